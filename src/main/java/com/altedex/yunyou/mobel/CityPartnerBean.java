/*
 * Models a BaseModel subclass holding one CityPartner: a city's summary figures kept as Strings
 * plus a list of TeamUsersBean members. Each TeamUsersBean carries per-member numbers in int, long
 * and double fields and a boolean selection flag. Both nested classes are static and expose plain
 * getters and setters with no checks. The outer bean, its summary and its list are separate
 * objects linked only by references.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class CityPartnerBean extends BaseModel{

    /**
     * Null until setData runs; getData hands back the same CityPartner reference.
     */
    private CityPartner data;

    public CityPartner getData() {
        return data;
    }

    public void setData(CityPartner data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a CityPartnerBean instance.
     */
    public static class CityPartner {

        private String city;
        /**
         * Counts and activity figures here are Strings, while TeamUsersBean keeps same-named
         * values as int and double; parse them before any arithmetic, and expect a parse failure
         * on non-numeric text.
         */
        private String authStatusCount;
        private String additionActivity;
        private String teamActivity;
        private String userCount;
        /**
         * The list is stored by reference; setTeamUsers does not copy it, and a never-set list
         * reads back as null.
         */
        private List<TeamUsersBean> teamUsers;

        public String getAdditionActivity() {
            return additionActivity;
        }

        public void setAdditionActivity(String additionActivity) {
            this.additionActivity = additionActivity;
        }

        public String getAuthStatusCount() {
            return authStatusCount;
        }

        public void setAuthStatusCount(String authStatusCount) {
            this.authStatusCount = authStatusCount;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTeamActivity() {
            return teamActivity;
        }

        public void setTeamActivity(String teamActivity) {
            this.teamActivity = teamActivity;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }

        public List<TeamUsersBean> getTeamUsers() {
            return teamUsers;
        }

        public void setTeamUsers(List<TeamUsersBean> teamUsers) {
            this.teamUsers = teamUsers;
        }

        /**
         * Static nested row type for one team member; its fields are not declared in one block,
         * because userId and isCheck sit between the accessors further down.
         */
        public static class TeamUsersBean {

            private String city;
            private int authStatusCount;
            /**
             * createTime and activityTime are long, unlike the int counters, so values beyond
             * 2147483647 fit; both read as 0 when unset.
             */
            private long createTime;
            private String headImage;
            private String realName;
            /**
             * A double, unlike the String teamActivity in CityPartner, so it holds fractions but
             * comparisons are subject to rounding error.
             */
            private double teamActivity;
            private int authStatus;

            private int starLevel;
            private int activityStatus;

            private String phone;
            private int userCount;
            private int invitationCount;
            private long activityTime;

            public int getInvitationCount() {
                return invitationCount;
            }

            public void setInvitationCount(int invitationCount) {
                this.invitationCount = invitationCount;
            }

            private int userId;
            /**
             * Boolean flag defaulting to false; its accessors are isCheck and setCheck, the
             * JavaBean naming for a boolean property called check.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * The parameter is named check and the field isCheck, so the assignment needs no this
             * qualifier.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public int getActivityStatus() {
                return activityStatus;
            }

            public void setActivityStatus(int activityStatus) {
                this.activityStatus = activityStatus;
            }

            public long getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(long activityTime) {
                this.activityTime = activityTime;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getAuthStatusCount() {
                return authStatusCount;
            }

            public void setAuthStatusCount(int authStatusCount) {
                this.authStatusCount = authStatusCount;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public double getTeamActivity() {
                return teamActivity;
            }

            public void setTeamActivity(double teamActivity) {
                this.teamActivity = teamActivity;
            }

            public int getUserCount() {
                return userCount;
            }

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }
        }
    }


}
