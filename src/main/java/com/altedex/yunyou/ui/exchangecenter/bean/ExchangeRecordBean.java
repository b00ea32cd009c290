/*
 * Holds one response of exchange records as a list of DataBean rows. Each row is read-only except
 * for one client-side detail toggle.
 */
package com.altedex.yunyou.ui.exchangecenter.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * 积分兑换OTT记录: one page of exchange records.
 */
public class ExchangeRecordBean extends BaseHttpModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record. Every server value, amounts included, is kept as a String with a getter and no
     * setter, so it comes only from the parsed response.
     */
    public static class DataBean {

        private String id;
        private String coin;
        private String ott;
        private String createDate;
        private String reason;
        private String status;
        private String statusStr;
        /**
         * Starts false and is the only field with a setter, so a list can expand or collapse one
         * row's details without touching the server values.
         */
        private boolean showDetail;

        public String getId() {
            return id;
        }

        public String getCoin() {
            return coin;
        }

        public String getOtt() {
            return ott;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public boolean isShowDetail() {
            return showDetail;
        }

        public void setShowDetail(boolean showDetail) {
            this.showDetail = showDetail;
        }
    }
}
