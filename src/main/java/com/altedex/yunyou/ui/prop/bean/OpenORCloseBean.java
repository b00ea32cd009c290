package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * Whether trading is open ("1") and the notice shown when it is not.
 */
public class OpenORCloseBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status;
        private String description;

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }
    }
}
