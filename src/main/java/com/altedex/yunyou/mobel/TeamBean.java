/*
 * Models a team response: a BaseModel subclass whose data is one Team summary, which in turn holds
 * a list of TeamUsersBean entries. The summary and each entry share the field names teamActivity,
 * authStatusCount, invitationCount and userCount, so the same kinds of figures appear at two
 * levels. All three types are plain holders whose setters store values exactly as given. Nothing
 * recomputes a Team figure from its list of entries.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class TeamBean extends BaseModel {


    /**
     * Null until it is set, so check getData before reading Team fields.
     */
    private Team data;

    public Team getData() {
        return data;
    }

    public void setData(Team data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with new TeamBean.Team() without a TeamBean instance.
     */
    public static class Team{


        /**
         * inviteHeadImage and invitePhone are plain strings with no format check.
         */
        private String inviteHeadImage;
        private String invitePhone;
        /**
         * These counters are ints that are independent of teamUsers. For example, userCount may be
         * 12 while teamUsers.size() is 10, because nothing here ties the two together.
         */
        private int invitationCount;
        private int authStatusCount; //实名认证-->初级未认证
        /**
         * teamActivity and villageActivity are doubles kept side by side, and no ordering between
         * them is enforced.
         */
        private double teamActivity; //激活指数
        private int userCount;  //团队人数
        private double villageActivity; //总队激活指数
        /**
         * May be null or empty, so any iteration must guard against both.
         */
        private List<TeamUsersBean> teamUsers;

        public String getInviteHeadImage() {
            return inviteHeadImage;
        }

        public void setInviteHeadImage(String inviteHeadImage) {
            this.inviteHeadImage = inviteHeadImage;
        }

        public String getInvitePhone() {
            return invitePhone;
        }

        public void setInvitePhone(String invitePhone) {
            this.invitePhone = invitePhone;
        }

        public int getInvitationCount() {
            return invitationCount;
        }

        public void setInvitationCount(int invitationCount) {
            this.invitationCount = invitationCount;
        }

        public int getAuthStatusCount() {
            return authStatusCount;
        }

        public void setAuthStatusCount(int authStatusCount) {
            this.authStatusCount = authStatusCount;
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

        public double getVillageActivity() {
            return villageActivity;
        }

        public void setVillageActivity(double villageActivity) {
            this.villageActivity = villageActivity;
        }

        public List<TeamUsersBean> getTeamUsers() {
            return teamUsers;
        }

        public void setTeamUsers(List<TeamUsersBean> teamUsers) {
            this.teamUsers = teamUsers;
        }

        /**
         * Static nested inside Team, so it is referenced as TeamBean.Team.TeamUsersBean and needs
         * no outer instance.
         */
        public static class TeamUsersBean {

            private String headImage;
            private String realName;
            /**
             * activityStatus is a raw int whose codes are not interpreted anywhere in this class.
             */
            private int activityStatus;
            /**
             * activityTime and createTime are longs stored with no unit conversion, so any date
             * formatting happens in the caller.
             */
            private long activityTime;
            private long createTime;
            private double teamActivity; //激活指数
            private int authStatus; //实名认证  常规不用
            private String city;
            /**
             * These counters are separate from the identically named Team fields. Reading the
             * entry's value when the Team total is wanted, or the reverse, gives a different
             * figure.
             */
            private int authStatusCount; //未认证人数
            private int invitationCount;
            private int userCount;
            /**
             * userId is the only numeric identifier on an entry, and nothing here enforces
             * uniqueness across teamUsers.
             */
            private int userId;
            private int starLevel;
            /**
             * phone and realName are unvalidated strings.
             */
            private String phone;

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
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

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getTeamActivity() {
                return teamActivity;
            }

            public void setTeamActivity(double teamActivity) {
                this.teamActivity = teamActivity;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getAuthStatusCount() {
                return authStatusCount;
            }

            public void setAuthStatusCount(int authStatusCount) {
                this.authStatusCount = authStatusCount;
            }

            public int getInvitationCount() {
                return invitationCount;
            }

            public void setInvitationCount(int invitationCount) {
                this.invitationCount = invitationCount;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }



}
