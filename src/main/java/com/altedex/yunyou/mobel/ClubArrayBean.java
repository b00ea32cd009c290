/*
 * Extends BaseModel with a list of ClubArray rows, each holding a club's id, name, image string,
 * member count and a double activity level.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ClubArrayBean extends BaseModel{

    /**
     * Declared without an access modifier, so classes in this package can read or replace the list
     * directly, bypassing getData and setData.
     */
    List<ClubArray> data;

    public List<ClubArray> getData() {
        return data;
    }

    public void setData(List<ClubArray> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each ClubArray needs an enclosing ClubArrayBean, created as
     * outerBean.new ClubArray(), and keeps a hidden reference to it.
     */
    public class ClubArray{

        private double activityLevel;
        private int clubId;
        private String clubName;
        private String headImage;
        private int userCount;

        public double getActivityLevel() {
            return activityLevel;
        }

        public void setActivityLevel(double activityLevel) {
            this.activityLevel = activityLevel;
        }

        public int getClubId() {
            return clubId;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public String getClubName() {
            return clubName;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }


}
