/*
 * Models a team response: one Team object carrying the inviter's image and phone, aggregate counts
 * and activity values, and a list of member records. Member entries repeat several of the
 * team-level counter names for each person and also carry a boolean check flag that has no
 * counterpart in the totals. All classes are plain holders without logic, so nothing here
 * recomputes totals from the member list; the counts in Team and the size of teamUsers can differ.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

public class MineTeamBean extends BaseHttpModel {

    public Team getData() {
        return data;
    }

    public void setData(Team data) {
        this.data = data;
    }

    /**
     * data is null until set; read Team fields only after checking it.
     */
    private Team data;

    /**
     * Team-level summary; counts are ints and activity values are doubles, all reading 0 when
     * unset.
     */
    public static class Team {
        private String inviteHeadImage;
        private String invitePhone;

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

        /**
         * teamActivity and villageActivity are doubles; display them through formatting, since raw
         * doubles can print long fractions.
         */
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

        /**
         * Returns the stored list reference, or null when none was set; it is not copied.
         */
        public List<TeamUsersBean> getTeamUsers() {
            return teamUsers;
        }

        public void setTeamUsers(List<TeamUsersBean> teamUsers) {
            this.teamUsers = teamUsers;
        }

        /**
         * These counters are stored independently; invitationCount is not derived from teamUsers,
         * so it may not equal the list size.
         */
        private int invitationCount;
        private int authStatusCount;
        private double teamActivity;
        private int userCount;
        private double villageActivity;
        private List<TeamUsersBean> teamUsers;

        /**
         * One team member. authStatusCount, invitationCount, teamActivity and userCount share
         * names with Team's totals but are held separately in each member object.
         */
        public static class TeamUsersBean {
            private int activityStatus;
            /**
             * activityTime and createTime are longs, so values beyond int range fit; their unit is
             * not fixed by this class.
             */
            private long activityTime;
            private int authStatus;
            private int authStatusCount;
            private String city;
            private long createTime;
            private String headImage;
            private int invitationCount;
            private String phone;
            private String realName;
            private int starLevel;
            private double teamActivity;
            private int userCount;
            /**
             * userId is an int and reads 0 when unset, so an unset id and an id of 0 look the
             * same.
             */
            private int userId;
            /**
             * isCheck starts false and changes only through setCheck; because the field name
             * already begins with is, the accessor pair is isCheck and setCheck rather than
             * isIsCheck.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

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

            /**
             * authStatus is a raw int code; this class defines no named values for it.
             */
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

            public int getInvitationCount() {
                return invitationCount;
            }

            public void setInvitationCount(int invitationCount) {
                this.invitationCount = invitationCount;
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

            public int getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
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
        }
    }
}
