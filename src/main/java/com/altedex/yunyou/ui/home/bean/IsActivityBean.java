package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * Whether the user holds the global view card: status "1" yes, "0" no (then cardCaseId is offered).
 */
public class IsActivityBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status;
        private String cardCaseId;

        public String getStatus() {
            return status;
        }

        public String getCardCaseId() {
            return cardCaseId;
        }
    }
}
