package com.altedex.yunyou.ui.prop.bean;

/**
 * One receiving account of a trade, sent and read as an element of the paymentAccount JSON array.
 */
public class PaymentAccountBean {

    private int type; //1 支付宝 2 银行卡
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userName;
        private String account;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
