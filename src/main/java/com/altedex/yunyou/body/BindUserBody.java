/*
 * Has the same five String fields and setters as BindCardBody, so either can carry the holder's
 * name, ID card number, bank account, bank name and bank URI. A field left unset stays null.
 */
package com.altedex.yunyou.body;

/**
 * Request body of wallet/bindByUser: the card holder and the card (number, bank, bank logo).
 */
public class BindUserBody {

    private String name;
    /**
     * The ID number is kept as a String, so its characters are sent as entered, with no numeric
     * conversion.
     */
    private String idCardNo;
    private String bankAccount;
    private String bankName;
    private String bankUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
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
}
