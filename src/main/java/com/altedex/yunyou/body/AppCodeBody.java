/*
 * Request body of an app code, a validation code and an account. All three are fixed in the
 * constructor and have only getters.
 */
package com.altedex.yunyou.body;

public class AppCodeBody {

    private String appCode;
    private String validateCode;
    private String account;

    public AppCodeBody(String appCode, String validateCode, String account) {
        this.appCode = appCode;
        this.validateCode = validateCode;
        this.account = account;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getAccount() {
        return account;
    }
}
