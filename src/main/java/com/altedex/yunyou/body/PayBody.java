/*
 * Immutable payment request keyed by order number and pay type, with an int type and an optional
 * trade password and serial number.
 */
package com.altedex.yunyou.body;

public class PayBody {

    private String orderNo;
    private String payType;
    private String tradePassword;
    private String serialNumber;
    private int type;

    /**
     * This shorter form leaves tradePassword and serialNumber null, so their getters return null.
     */
    public PayBody(String orderNo, String payType, int type) {
        this.orderNo = orderNo;
        this.payType = payType;
        this.type = type;
    }

    /**
     * This full form sets all five fields, and it is the one to use when a trade password and
     * serial number go with the payment.
     */
    public PayBody(String orderNo, String payType, String tradePassword, String serialNumber, int type) {
        this.orderNo = orderNo;
        this.payType = payType;
        this.tradePassword = tradePassword;
        this.serialNumber = serialNumber;
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getType() {
        return type;
    }
}
