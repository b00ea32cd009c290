/*
 * Models a response whose data is a list of record entries, each a DataBean with level, count,
 * reward, fee, time and type values. The outer class only holds that list, and DataBean's
 * accessors pass values through unchanged. Number-like values are split between ints (starLevel,
 * type, userStarLevel, lockType) and Strings, and time stays text, so ordering or arithmetic on
 * the String values needs parsing by the caller.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;
import java.util.List;

/**
 * 导推记录
 */
public class StarTeacherRecordBean extends BaseHttpModel {


    /**
     * levelName : string
     * invitationCount : 0
     * teamActivity : 0
     * validActivity : 0
     * rewardCount : 0
     * rewardName : string
     * serviceCharge : 0
     * time : 2020-09-02 00:00
     */

    private List<DataBean> data;


    /**
     * Returns the list as stored, which is null when data is absent, so guard before iterating it
     * or reading its size; an empty list and a missing one are different cases.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Implements Serializable on its own, so single entries can go through Java serialization even
     * though the outer bean does not implement Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Typed Object, so its runtime type depends on the parsed input, and callers must check it
         * before casting.
         */
        private Object starId;
        /**
         * An int here, while levelName and rewardLevel are Strings. Comparing starLevel with a
         * String level needs Integer.parseInt first, which throws NumberFormatException on
         * non-numeric text.
         */
        private int starLevel;
        private String levelName;
        private String invitationCount;
        private String teamActivity;
        private String validActivity;
        private String rewardCount;
        private String rewardLevel;
        private String rewardName;
        private String serviceCharge;
        /**
         * Kept as the raw text shown in the sample. Sorting records by it matches chronological
         * order only while every entry uses the same zero-padded format.
         */
        private String time;
        private int type;

        public Object getStarId() {
            return starId;
        }

        public void setStarId(Object starId) {
            this.starId = starId;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        /**
         * userStarLevel and lockType are declared after the accessors above but are ordinary
         * fields, and both read 0 when the response omits them.
         */
        private int userStarLevel;
        private int lockType;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getInvitationCount() {
            return invitationCount;
        }

        public void setInvitationCount(String invitationCount) {
            this.invitationCount = invitationCount;
        }

        public String getTeamActivity() {
            return teamActivity;
        }

        public void setTeamActivity(String teamActivity) {
            this.teamActivity = teamActivity;
        }

        public String getValidActivity() {
            return validActivity;
        }

        public void setValidActivity(String validActivity) {
            this.validActivity = validActivity;
        }

        public String getRewardCount() {
            return rewardCount;
        }

        public void setRewardCount(String rewardCount) {
            this.rewardCount = rewardCount;
        }

        public String getRewardLevel() {
            return rewardLevel;
        }

        public void setRewardLevel(String rewardLevel) {
            this.rewardLevel = rewardLevel;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserStarLevel() {
            return userStarLevel;
        }

        public void setUserStarLevel(int userStarLevel) {
            this.userStarLevel = userStarLevel;
        }

        public int getLockType() {
            return lockType;
        }

        public void setLockType(int lockType) {
            this.lockType = lockType;
        }
    }
}
