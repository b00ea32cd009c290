/*
 * Holds a parsed logistics response as a data object with a shipper code and a list of traces,
 * each a station text and a time string.
 */
package com.altedex.yunyou.ui.order.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * The logistics traces of one order (older form of LogisticsBean).
 */
public class ViewLogisticsBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String shipperCode;
        /**
         * Null when the response has no traces key; the order is whatever the response gives,
         * since nothing here sorts it.
         */
        private List<TracesBean> traces;

        public String getShipperCode() {
            return shipperCode;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {

            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
