/*
 * Response model for setting up the exchange screen. It carries the minimum and maximum coins per
 * exchange, the rule text, a proportion, a service charge value and the user's current coins.
 * Every value is a String, so any arithmetic, such as checking an entered amount against the
 * limits, needs the caller to parse it and to handle null or non-numeric text.
 */
package com.altedex.yunyou.ui.exchangecenter.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

public class InitializationBean extends BaseHttpModel {
    /**
     * Stays null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Minimum and maximum are independent strings, and nothing here checks that the minimum is
         * below the maximum.
         */
        private String exchangeCoinMin;
        private String exchangeCoinMax;
        private String excahangRules;
        private String proportion;
        private String serviceChange;
        private String userCoin;

        public String getExchangeCoinMin() {
            return exchangeCoinMin;
        }

        public void setExchangeCoinMin(String exchangeCoinMin) {
            this.exchangeCoinMin = exchangeCoinMin;
        }

        public String getExchangeCoinMax() {
            return exchangeCoinMax;
        }

        public void setExchangeCoinMax(String exchangeCoinMax) {
            this.exchangeCoinMax = exchangeCoinMax;
        }

        public String getExcahangRules() {
            return excahangRules;
        }

        public void setExcahangRules(String excahangRules) {
            this.excahangRules = excahangRules;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getServiceChange() {
            return serviceChange;
        }

        public void setServiceChange(String serviceChange) {
            this.serviceChange = serviceChange;
        }

        public String getUserCoin() {
            return userCoin;
        }

        public void setUserCoin(String userCoin) {
            this.userCoin = userCoin;
        }
    }

}
