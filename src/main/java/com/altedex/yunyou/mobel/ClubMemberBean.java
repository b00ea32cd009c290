/*
 * Holds a response whose data is a list of ClubMember entries, each a record of a member's
 * picture, name, level, activity figure and creation time.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ClubMemberBean extends BaseModel {

    private List<ClubMember> data;

    public List<ClubMember> getData() {
        return data;
    }

    public void setData(List<ClubMember> data) {
        this.data = data;
    }

    /**
     * Has getters only, so each entry keeps the values it was parsed with; an absent field reads
     * as null, 0 or 0.0.
     */
    public static class ClubMember {

        private String headImage;
        private String realName;
        private int userLevel;
        private double basicsActivity;
        private long createTime;

        public String getHeadImage() {
            return headImage;
        }

        public String getRealName() {
            return realName;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public double getBasicsActivity() {
            return basicsActivity;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
