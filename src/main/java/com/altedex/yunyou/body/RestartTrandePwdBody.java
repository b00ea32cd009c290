package com.altedex.yunyou.body;

/**
 * Reset of the trade password by SMS: the check sends the code and the phone, the reset the new
 * trade password.
 */
public class RestartTrandePwdBody {

    private String validateCode;
    private String phone;
    private String tradePassword;

    public RestartTrandePwdBody(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public RestartTrandePwdBody(String validateCode, String phone) {
        this.validateCode = validateCode;
        this.phone = phone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getTradePassword() {
        return tradePassword;
    }
}
