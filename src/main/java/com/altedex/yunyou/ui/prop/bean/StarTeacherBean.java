/*
 * Models a response whose data object holds three target values, current values, totals whose
 * names end in All, a star level and an int upgrade field. The outer class wraps one DataBean, and
 * both classes implement Serializable, so the whole object can go through Java serialization.
 * DataBean's accessors store and return values unchanged. Every field except upgrade is a String,
 * so numeric comparisons need parsing by the caller.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;

/**
 * 导推
 */
public class StarTeacherBean extends BaseHttpModel implements Serializable {

    /**
     * targetNumber : 0
     * invitNumber : 0
     * villageActivity : 0
     * teamActivity : 0
     * invitNumberAll : 0
     * villageActivityAll : 0
     * teamActivityAll : 0
     */

    private DataBean data;

    /**
     * Null until data is set or parsed, so check it before reading any field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must implement Serializable too, because serializing the outer bean writes this field, and a
     * non-serializable type there would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String targetNumber;
        private String targetVillageActivity;
        private String targetTeamActivity;

        /**
         * Reads starLevel, which is declared after this pair of accessors; Java field scope makes
         * the order irrelevant.
         */
        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        private String starLevel;

        private String invitNumber;
        private String villageActivity;
        private String teamActivity;
        private String invitNumberAll;
        private String villageActivityAll;
        private String teamActivityAll;

        /**
         * The only primitive field. It reads 0 when unset, so an absent value and an explicit 0
         * are indistinguishable.
         */
        private int upgrade;

        /**
         * Returned as raw text. "10".compareTo("9") is negative, so parse both values to numbers
         * before comparing a count against its target.
         */
        public String getTargetNumber() {
            return targetNumber;
        }

        public void setTargetNumber(String targetNumber) {
            this.targetNumber = targetNumber;
        }

        public String getTargetVillageActivity() {
            return targetVillageActivity;
        }

        public void setTargetVillageActivity(String targetVillageActivity) {
            this.targetVillageActivity = targetVillageActivity;
        }

        public String getTargetTeamActivity() {
            return targetTeamActivity;
        }

        public void setTargetTeamActivity(String targetTeamActivity) {
            this.targetTeamActivity = targetTeamActivity;
        }


        public String getInvitNumber() {
            return invitNumber;
        }

        public void setInvitNumber(String invitNumber) {
            this.invitNumber = invitNumber;
        }

        public String getVillageActivity() {
            return villageActivity;
        }

        public void setVillageActivity(String villageActivity) {
            this.villageActivity = villageActivity;
        }

        public String getTeamActivity() {
            return teamActivity;
        }

        public void setTeamActivity(String teamActivity) {
            this.teamActivity = teamActivity;
        }

        public String getInvitNumberAll() {
            return invitNumberAll;
        }

        public void setInvitNumberAll(String invitNumberAll) {
            this.invitNumberAll = invitNumberAll;
        }

        public String getVillageActivityAll() {
            return villageActivityAll;
        }

        public void setVillageActivityAll(String villageActivityAll) {
            this.villageActivityAll = villageActivityAll;
        }

        public String getTeamActivityAll() {
            return teamActivityAll;
        }

        public void setTeamActivityAll(String teamActivityAll) {
            this.teamActivityAll = teamActivityAll;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }
    }
}
