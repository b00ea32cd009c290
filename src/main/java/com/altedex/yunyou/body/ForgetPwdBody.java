/*
 * Immutable request body for resetting a forgotten password, holding the account, the new password
 * and the validation code, all set by the constructor.
 */
package com.altedex.yunyou.body;

public class ForgetPwdBody {

    private String validateCode;
    private String password;
    private String account;

    /**
     * The arguments come in the order code, password, account, and all are strings, so a swapped
     * pair still compiles.
     */
    public ForgetPwdBody(String validateCode, String password, String account) {
        this.validateCode = validateCode;
        this.password = password;
        this.account = account;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getPassword() {
        return password;
    }

    public String getAccount() {
        return account;
    }
}
