/*
 * Response model that wraps one payment account, as a name and an account string, in the data
 * field of the shared HTTP model.
 */
package com.altedex.yunyou.ui.paymentmethod.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * One receiving account of the user.
 */
public class GetAdvertisingPaymentBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The entry has getters only, so nothing here sets name or account. Either one stays null when
     * the reply leaves it out.
     */
    public static class DataBean {

        private String name;
        private String account;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }
    }
}
