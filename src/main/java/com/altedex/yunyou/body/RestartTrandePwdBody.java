package com.altedex.yunyou.body;

public class RestartTrandePwdBody {

    private String validateCode;
    private String phone;

    public RestartTrandePwdBody(String validateCode) {
        this.validateCode = validateCode;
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
}
