/*
 * Holds an account, a coin count, a notice, a service charge and a trade password, all as strings,
 * plus an optional validateCode and uuid. Two constructors decide whether that last pair is
 * filled, and every field can be replaced afterward through its setter.
 */
package com.altedex.yunyou.body;

public class RebateBody {

    /**
     * In this five-argument form validateCode and uuid are not assigned and stay null, so callers
     * that need them must use the seven-argument constructor or the setters.
     */
    public RebateBody(String account, String coinCount, String notice, String serviceCharge, String tradePassword) {
        this.account = account;
        this.coinCount = coinCount;
        this.notice = notice;
        this.serviceCharge = serviceCharge;
        this.tradePassword = tradePassword;
    }

    /**
     * Sets the same five fields in the same order, then validateCode and uuid; since every
     * parameter is a String, the compiler cannot catch arguments passed in the wrong order.
     */
    public RebateBody(String account, String coinCount, String notice, String serviceCharge, String tradePassword, String validateCode, String uuid) {
        this.account = account;
        this.coinCount = coinCount;
        this.notice = notice;
        this.serviceCharge = serviceCharge;
        this.tradePassword = tradePassword;
        this.validateCode = validateCode;
        this.uuid = uuid;
    }

    private String validateCode;

    private String uuid;

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private String account;

    private String coinCount;

    private String notice;

    private String serviceCharge;

    private String tradePassword;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}
