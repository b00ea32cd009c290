/*
 * Response model for an exchange info request. It holds the inherited BaseHttpModel part plus a
 * data object carrying coin, exchangeOtt and an exchange URL, all kept as strings.
 */
package com.altedex.yunyou.ui.exchangecenter.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

public class GetInfoBean extends BaseHttpModel {
    /**
     * Stays null until setData is called, so callers must check it before reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String coin;
        private String exchangeOtt;
        private String exchangeUrl;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getExchangeOtt() {
            return exchangeOtt;
        }

        public void setExchangeOtt(String exchangeOtt) {
            this.exchangeOtt = exchangeOtt;
        }

        public String getExchangeUrl() {
            return exchangeUrl;
        }

        public void setExchangeUrl(String exchangeUrl) {
            this.exchangeUrl = exchangeUrl;
        }
    }

}
