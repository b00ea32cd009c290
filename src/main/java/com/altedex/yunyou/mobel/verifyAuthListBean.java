/*
 * Reply whose single data object holds two int codes, type and skip, a long order id and a double
 * amount. All of these are read-only.
 */
package com.altedex.yunyou.mobel;

public class verifyAuthListBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int type;
        private int skip;
        /**
         * Kept as a long, so ids beyond the int range are held without loss.
         */
        private long orderId;
        private double money;

        public int getType() {
            return type;
        }

        public int getSkip() {
            return skip;
        }

        public long getOrderId() {
            return orderId;
        }

        public double getMoney() {
            return money;
        }
    }
}
