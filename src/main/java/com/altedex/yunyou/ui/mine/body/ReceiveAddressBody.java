/*
 * Collects an address to send: receiver, phone, province, city and area ids and names, street text
 * and a default flag, all of them mutable. The ids are Strings, unlike the int ids in
 * ReceiveAddressItemBean, so values taken from there must be converted before they are set.
 */
package com.altedex.yunyou.ui.mine.body;

public class ReceiveAddressBody {

    /**
     * Only fields that have had their setter called hold values; the rest stay null, and isDefault
     * stays false.
     */
    private String objId;
    private String receiveName;
    private String phone;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String address;
    private boolean isDefault;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The setter is named setDefault and the getter isDefault while the field is isDefault, so
     * code that goes by JavaBeans property names sees a property called default.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
