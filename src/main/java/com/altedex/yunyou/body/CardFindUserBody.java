/*
 * Request body with a single account field, null until set.
 */
package com.altedex.yunyou.body;

public class CardFindUserBody {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
