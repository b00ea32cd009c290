package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 交易协议: whether the user accepted the trade rules (status 1) and their text.
 */
public class InitTradeContractBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int status;
        private String contract;

        public int getStatus() {
            return status;
        }

        public String getContract() {
            return contract;
        }
    }
}
