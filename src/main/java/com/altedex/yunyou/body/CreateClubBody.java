/*
 * Request body for a new club: address, name, head image, introduction and position. All six
 * Strings are fixed by the constructor and have only getters.
 */
package com.altedex.yunyou.body;

public class CreateClubBody {

    private String address;
    private String clubName;
    private String headImage;
    private String introduce;
    /**
     * Unlike ClubBody's doubles, the coordinates here are Strings, so callers format them and any
     * text passes unchecked.
     */
    private String latitude;
    private String longitude;

    /**
     * The two coordinate Strings come last, latitude before longitude; swapping them still
     * compiles.
     */
    public CreateClubBody(String address, String clubName, String headImage, String introduce, String latitude, String longitude) {
        this.address = address;
        this.clubName = clubName;
        this.headImage = headImage;
        this.introduce = introduce;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getClubName() {
        return clubName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
