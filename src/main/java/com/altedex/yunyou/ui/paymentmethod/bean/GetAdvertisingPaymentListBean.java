/*
 * Response model for a list of payment accounts. Each entry has an id, name, account text, phone
 * and a selection flag that the client sets.
 */
package com.altedex.yunyou.ui.paymentmethod.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * The user's receiving accounts of one payment type.
 */
public class GetAdvertisingPaymentListBean extends BaseHttpModel {

    /**
     * This is null when the reply has no data field. The getter returns the list itself, so
     * changes made through it affect this model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String account;
        private String phone;
        /**
         * The select flag starts as false and has the entry's only setter. The dialog adapter uses
         * it to choose between the selected and unselected icons.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
