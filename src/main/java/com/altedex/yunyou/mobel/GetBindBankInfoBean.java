/*
 * Extends BaseHttpModel with one DataBean of three bank-related Strings. Both classes are marked
 * Serializable, so the whole object can be written with Java serialization.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;

/**
 * Inherited fields are serialized only if BaseHttpModel is itself Serializable; otherwise the
 * first non-serializable superclass needs an accessible no-arg constructor.
 */
public class GetBindBankInfoBean extends BaseHttpModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it is serialized along with its parent; without an explicit
     * serialVersionUID, changing its members changes the computed one.
     */
    public static class DataBean implements Serializable{

        private String bankAccount;
        private String bankUri;
        private String bankName;

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankUri() {
            return bankUri;
        }

        public void setBankUri(String bankUri) {
            this.bankUri = bankUri;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
