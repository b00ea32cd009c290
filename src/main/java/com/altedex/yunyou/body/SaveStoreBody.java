/*
 * Mutable request body describing a store to save: store name, user name and phone, afterDesc and
 * afterPhone, product text and image, business license and a sign value. Each field is a string
 * set through its own setter. Nothing here checks presence or format, so any field left unset
 * stays null.
 */
package com.altedex.yunyou.body;

public class SaveStoreBody {

    private String afterDesc;
    private String afterPhone;
    private String businessLicense;
    private String productDesc;
    private String productImage;
    /**
     * sign is an opaque string here, and this class neither builds nor checks it.
     */
    private String sign;
    private String storeName;
    private String userName;
    /**
     * The setters below only assign, with no trimming, checking or copying, so the last call for a
     * field wins.
     */
    private String userPhone;

    public String getAfterDesc() {
        return afterDesc;
    }

    public void setAfterDesc(String afterDesc) {
        this.afterDesc = afterDesc;
    }

    public String getAfterPhone() {
        return afterPhone;
    }

    public void setAfterPhone(String afterPhone) {
        this.afterPhone = afterPhone;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
