/*
 * Mutable holder for nine values that callers fill through setters and read back through getters.
 * No setter checks its input, so null or empty values pass through unchanged. Every field starts
 * null until its setter is called. The picture list is stored and returned by reference, not
 * copied, so later changes to the caller's list show through.
 */
package com.altedex.yunyou.ui.home.body;

import java.util.List;

public class AddBusinessBody {

    private String hotelName;
    private String licenseImg;
    private String dutyName;
    private String dutyPhone;
    private String productDescription;
    /**
     * One String per picture; setProductPicture keeps the given list itself, and getProductPicture
     * hands out that same list.
     */
    private List<String> productPicture;
    private String afterSalesDescription;
    private String afterSalesPhone;
    /**
     * Kept as a plain String with no format check.
     */
    private String signature;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public void setDutyPhone(String dutyPhone) {
        this.dutyPhone = dutyPhone;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it also changes this body's
     * contents.
     */
    public List<String> getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(List<String> productPicture) {
        this.productPicture = productPicture;
    }

    public String getAfterSalesDescription() {
        return afterSalesDescription;
    }

    public void setAfterSalesDescription(String afterSalesDescription) {
        this.afterSalesDescription = afterSalesDescription;
    }

    public String getAfterSalesPhone() {
        return afterSalesPhone;
    }

    public void setAfterSalesPhone(String afterSalesPhone) {
        this.afterSalesPhone = afterSalesPhone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
