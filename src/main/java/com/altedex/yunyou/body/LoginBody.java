/*
 * Immutable login request holding the account, password, validation code and a uuid, all fixed by
 * the constructor.
 */
package com.altedex.yunyou.body;

public class LoginBody {

    private String account;
    private String password;
    private String validateCode;
    private String uuid;

    /**
     * All four arguments are strings, so each call must keep the order account, password, code,
     * uuid, because a swap still compiles.
     */
    public LoginBody(String account, String password, String validateCode, String uuid) {
        this.account = account;
        this.password = password;
        this.validateCode = validateCode;
        this.uuid = uuid;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getUuid() {
        return uuid;
    }
}
