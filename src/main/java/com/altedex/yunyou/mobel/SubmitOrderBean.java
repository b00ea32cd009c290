/*
 * Holds an order number, a double price, a long remainingTime and a String goodsIntegral inside
 * BaseModel data, all readable only through getters.
 */
package com.altedex.yunyou.mobel;

public class SubmitOrderBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        private double price;
        /**
         * Stored as a long, so values beyond the int range fit; it stays 0 when unset.
         */
        private long remainingTime;
        private String goodsIntegral;

        public String getOrderNo() {
            return orderNo;
        }

        public double getPrice() {
            return price;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public String getGoodsIntegral() {
            return goodsIntegral;
        }
    }
}
