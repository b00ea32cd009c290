/*
 * Holds six String values, a partner id, prepay id, package value, nonce, timestamp and sign. It
 * has getters only and no BaseModel parent, so the values can be set only through reflection.
 */
package com.altedex.yunyou.mobel;

public class WxPayBean {

    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
