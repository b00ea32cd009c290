/*
 * Mutable holder for a saved payment account's type, id, account and name, filled through setters
 * before it is posted. Each field stays null until its setter runs, and the getters return exactly
 * the string that was set, with no checks.
 */
package com.altedex.yunyou.ui.prop.event;

/**
 * Posted by AddOrEditBankAndAlipayMethodActivity when a payment account was saved.
 */
public class UpdatePaymentEvent {

    private String paymentType;
    private String id;
    private String account;
    private String name;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
