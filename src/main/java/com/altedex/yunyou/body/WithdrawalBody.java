/*
 * Mutable withdrawal request holding the account, bankName, bankUri, an amount and a password, all
 * filled through setters.
 */
package com.altedex.yunyou.body;

public class WithdrawalBody {

    private String account;
    /**
     * bankName and bankUri match the fields of BankInfoBean.DataBean, so a bank picked from that
     * list can be copied straight in.
     */
    private String bankName;
    private String bankUri;
    /**
     * money is a double, so an amount like 0.1 is held inexactly, and an unset amount is 0.0.
     */
    private double money;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUri() {
        return bankUri;
    }

    public void setBankUri(String bankUri) {
        this.bankUri = bankUri;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
