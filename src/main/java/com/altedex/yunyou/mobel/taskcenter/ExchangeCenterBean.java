/*
 * Wraps a BaseModel reply around a list of exchange entries. Each entry is five read-only strings,
 * including a link and a status, and only the list has a setter.
 */
package com.altedex.yunyou.mobel.taskcenter;

import com.altedex.yunyou.mobel.BaseModel;

import java.util.List;

public class ExchangeCenterBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String describe;
        private String url;
        /**
         * Status is free text rather than an int, so callers compare string values and must treat
         * null as its own case.
         */
        private String status;
        private String str;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public String getStr() {
            return str;
        }
    }
}
