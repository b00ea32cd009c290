/*
 * Wraps one locatType string, given to the only constructor and changeable through the setter;
 * there is no no-argument constructor.
 */
package com.altedex.yunyou.body;

public class BannerBody {

    public BannerBody(String locatType) {
        this.locatType = locatType;
    }

    private String locatType;

    public String getLocatType() {
        return locatType;
    }

    public void setLocatType(String locatType) {
        this.locatType = locatType;
    }
}
