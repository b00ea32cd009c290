/*
 * Server answer whose data is a list of entries, each a bankName with its bankUri, both read-only.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

/**
 * The banks a card can be bound for.
 */
public class BankInfoBean extends BaseModel {

    /**
     * Only a getter exists, so data stays null until it is filled when the answer is read.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bankName;
        private String bankUri;

        public String getBankName() {
            return bankName;
        }

        public String getBankUri() {
            return bankUri;
        }
    }
}
