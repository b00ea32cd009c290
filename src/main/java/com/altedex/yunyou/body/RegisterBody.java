/*
 * Immutable registration request holding the account, password, validation code and invite code,
 * all set by the constructor.
 */
package com.altedex.yunyou.body;

public class RegisterBody {

    private String validateCode;
    private String inviteCode;
    private String password;
    private String account;

    /**
     * The four string arguments come in the order code, invite, password, account, so a swapped
     * pair still compiles.
     */
    public RegisterBody(String validateCode, String inviteCode, String password, String account) {
        this.validateCode = validateCode;
        this.inviteCode = inviteCode;
        this.password = password;
        this.account = account;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getPassword() {
        return password;
    }

    public String getAccount() {
        return account;
    }
}
