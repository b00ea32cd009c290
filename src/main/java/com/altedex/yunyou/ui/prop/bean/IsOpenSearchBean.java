/*
 * Maps the reply that says whether trade search is open; the status is read as text, so callers
 * compare it with "1" and not as a number.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * Whether the trade search is open ("1").
 */
public class IsOpenSearchBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
