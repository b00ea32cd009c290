/*
 * Models a response whose payload is a list of TaskScroll records, each carrying counters, coin
 * amounts and reel details for one entry. TaskScrollBean extends BaseHttpModel and adds only the
 * data list. TaskScroll is a plain holder whose setters store values exactly as given, with no
 * checks between fields.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

public class TaskScrollBean extends BaseHttpModel {

    /**
     * Stays null until setData is called or a deserializer fills it, so callers that iterate it
     * must handle null as well as an empty list.
     */
    private List<TaskScroll> data;

    public List<TaskScroll> getData() {
        return data;
    }

    public void setData(List<TaskScroll> data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so creating one with new needs an enclosing instance,
     * as in bean.new TaskScroll().
     */
    public class TaskScroll{

        private String extend1;
        private String description;
        /**
         * The activity and coin amounts are doubles, so sums such as 0.1 + 0.2 give
         * 0.30000000000000004 and should be rounded or formatted before display.
         */
        private double activityLevel;   //激活指数
        private double dailyCoin;  //每次爆币奖励
        private double exchangeCoin;  //兑芯宝
        private int lockTime; //锁定时间 小时
        /**
         * maxCount and haveCount are independent ints, and nothing here keeps haveCount at or
         * below maxCount. A remaining count worked out as maxCount - haveCount can therefore go
         * negative, for example 3 - 5 = -2.
         */
        private int maxCount;  //可爆币次数
        private int haveCount;  //已爆币次数
        /**
         * reelId, reelLevel and reelName are stored separately, and no link between them is
         * enforced.
         */
        private int reelId;
        private int reelLevel;
        private String reelName;  //我的轮盘 上地 下地
        private double totalRewardsCoin; //总爆币
        private int rewardCount;

        public String getExtend1() {
            return extend1;
        }

        public void setExtend1(String extend1) {
            this.extend1 = extend1;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getHaveCount() {
            return haveCount;
        }

        public void setHaveCount(int haveCount) {
            this.haveCount = haveCount;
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

        public double getDailyCoin() {
            return dailyCoin;
        }

        public void setDailyCoin(double dailyCoin) {
            this.dailyCoin = dailyCoin;
        }

        public double getExchangeCoin() {
            return exchangeCoin;
        }

        public void setExchangeCoin(double exchangeCoin) {
            this.exchangeCoin = exchangeCoin;
        }

        public int getLockTime() {
            return lockTime;
        }

        public void setLockTime(int lockTime) {
            this.lockTime = lockTime;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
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

        public double getTotalRewardsCoin() {
            return totalRewardsCoin;
        }

        public void setTotalRewardsCoin(double totalRewardsCoin) {
            this.totalRewardsCoin = totalRewardsCoin;
        }
    }
}
