/*
 * Holds one three-level region choice as plain mutable id and name pairs, all Strings. Every field
 * stays null until its setter runs, so a choice that stops early leaves the lower levels null.
 */
package com.altedex.yunyou.ui.mine.bean;

/**
 * The province, city and county chosen in AreaSelectedDialog.
 */
public class SelectedAddressBean {

    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * The third level is named county here but area in ReceiveAddressBody, so copying a choice
     * there maps countyId to setAreaId and countyName to setAreaName.
     */
    private String countyId;
    private String countyName;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
