/*
 * Holds a list of MineTaskScroll records in data, on a BaseHttpModel subclass from the
 * cn.droidlover.xdroidmvp.net package. Each record carries timestamps, ids, levels, lock durations
 * and several coin amounts as doubles, and every getter returns the stored value unchanged. No
 * totals or remaining amounts are derived here: residualRewardsCoin and totalRewardsCoin are each
 * set on their own. data is null until setData is called, and getData applies no empty-list
 * default.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

public class MineTaskScrollBean extends BaseHttpModel {
    private List<MineTaskScroll> data;

    public List<MineTaskScroll> getData() {
        return data;
    }

    public void setData(List<MineTaskScroll> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a standalone instance needs an enclosing MineTaskScrollBean.
     */
    public class MineTaskScroll {

        /**
         * createTime and updateTime are longs stored as given; no unit is assumed or converted
         * here.
         */
        private long createTime;
        private long updateTime;
        private String acrossGet;
        private int rewardCount;
        /**
         * activityLevel, exchangeCoin, gainCoin and the two rewards totals are doubles and can
         * hold fractional amounts; the int counters beside them cannot.
         */
        private double activityLevel;
        private double exchangeCoin;
        private double gainCoin;
        private int gainWays;
        /**
         * lockResidualTime and lockTime are ints with no unit or relation enforced; the class
         * never compares them.
         */
        private int lockResidualTime;
        private int lockTime;
        private int reelId;
        private int reelLevel;
        private String reelName;
        private double residualRewardsCoin;
        private double totalRewardsCoin;
        private int urId;
        private int userId;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getAcrossGet() {
            return acrossGet;
        }

        public void setAcrossGet(String acrossGet) {
            this.acrossGet = acrossGet;
        }

        public int getRewardCount() {
            return rewardCount;
        }

        public void setRewardCount(int rewardCount) {
            this.rewardCount = rewardCount;
        }

        public double getActivityLevel() {
            return activityLevel;
        }

        public void setActivityLevel(double activityLevel) {
            this.activityLevel = activityLevel;
        }

        public double getExchangeCoin() {
            return exchangeCoin;
        }

        public void setExchangeCoin(double exchangeCoin) {
            this.exchangeCoin = exchangeCoin;
        }

        public double getGainCoin() {
            return gainCoin;
        }

        /**
         * Takes an int and stores it in the double field; Java widens it on assignment, so
         * setGainCoin(5) makes getGainCoin return 5.0, and no fractional value can be set through
         * this method.
         */
        public void setGainCoin(int gainCoin) {
            this.gainCoin = gainCoin;
        }

        public int getGainWays() {
            return gainWays;
        }

        public void setGainWays(int gainWays) {
            this.gainWays = gainWays;
        }

        public int getLockResidualTime() {
            return lockResidualTime;
        }

        public void setLockResidualTime(int lockResidualTime) {
            this.lockResidualTime = lockResidualTime;
        }

        public int getLockTime() {
            return lockTime;
        }

        public void setLockTime(int lockTime) {
            this.lockTime = lockTime;
        }

        public int getReelId() {
            return reelId;
        }

        public void setReelId(int reelId) {
            this.reelId = reelId;
        }

        public int getReelLevel() {
            return reelLevel;
        }

        public void setReelLevel(int reelLevel) {
            this.reelLevel = reelLevel;
        }

        public String getReelName() {
            return reelName;
        }

        public void setReelName(String reelName) {
            this.reelName = reelName;
        }

        public double getResidualRewardsCoin() {
            return residualRewardsCoin;
        }

        public void setResidualRewardsCoin(double residualRewardsCoin) {
            this.residualRewardsCoin = residualRewardsCoin;
        }

        public double getTotalRewardsCoin() {
            return totalRewardsCoin;
        }

        public void setTotalRewardsCoin(double totalRewardsCoin) {
            this.totalRewardsCoin = totalRewardsCoin;
        }

        public int getUrId() {
            return urId;
        }

        public void setUrId(int urId) {
            this.urId = urId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
