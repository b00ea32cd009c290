/*
 * Server answer wrapping an order number and a pay amount in a Serializable inner class.
 */
package com.altedex.yunyou.mobel;

import java.io.Serializable;

public class AuthenticationBean extends BaseModel {

    private Authentication data;

    public Authentication getData() {
        return data;
    }

    public void setData(Authentication data) {
        this.data = data;
    }

    public static class Authentication implements Serializable {

        private long orderNo;
        private double pricePay;

        public long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public double getPricePay() {
            return pricePay;
        }

        public void setPricePay(double pricePay) {
            this.pricePay = pricePay;
        }

        /**
         * setOrderId and setMoney write the same fields as setOrderNo and setPricePay, so
         * whichever setter runs last decides the value; for example, setOrderNo(5) followed by
         * setOrderId(7) leaves getOrderNo() at 7.
         */
        public void setOrderId(long orderId) {
            this.orderNo = orderId;
        }

        public void setMoney(double money) {
            this.pricePay = money;
        }
    }
}
