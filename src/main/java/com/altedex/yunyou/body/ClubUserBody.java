/*
 * Request body pairing a club id with a real name, both fixed by the constructor.
 */
package com.altedex.yunyou.body;

public class ClubUserBody {

    private String clubId;
    private String realName;

    public ClubUserBody(String clubId, String realName) {
        this.clubId = clubId;
        this.realName = realName;
    }

    public String getClubId() {
        return clubId;
    }

    public String getRealName() {
        return realName;
    }
}
