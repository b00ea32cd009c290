/*
 * Server answer carrying one club's details: id, name, creator, head image, activity level,
 * address, introduction, map coordinates and two int flags, isJoin and isCreateUser. The inner
 * class is Serializable, and all its fields are read-only here.
 */
package com.altedex.yunyou.mobel;

import java.io.Serializable;

public class ClubInfoBean extends BaseModel {

    private ClubInfo data;

    public ClubInfo getData() {
        return data;
    }

    public void setData(ClubInfo data) {
        this.data = data;
    }

    public static class ClubInfo implements Serializable {

        private int clubId;
        private String clubName;
        private String createName;
        private String headImage;
        private int activityLevel;
        private String address;
        private String introduce;
        /**
         * isJoin and isCreateUser are ints, not booleans, and this class gives their values no
         * meaning.
         */
        private int isJoin;
        private int isCreateUser;
        /**
         * latitude and longitude are doubles that default to 0.0 when no value is set, and 0.0,
         * 0.0 is itself a real map point, so it cannot mark a missing location.
         */
        private double latitude;
        private double longitude;

        public int getClubId() {
            return clubId;
        }

        public String getClubName() {
            return clubName;
        }

        public String getCreateName() {
            return createName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getActivityLevel() {
            return activityLevel;
        }

        public String getAddress() {
            return address;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public int getIsCreateUser() {
            return isCreateUser;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
