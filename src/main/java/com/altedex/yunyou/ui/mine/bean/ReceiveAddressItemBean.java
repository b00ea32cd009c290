/*
 * Mirrors the reply for a single receive address, split into province, city and area ids and
 * names, plus receiver, phone, street text and the default flag. Every nested field has only a
 * getter.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * One receive address.
 */
public class ReceiveAddressItemBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Ids are ints here but Strings in ReceiveAddressBody and SelectedAddressBean, so editing
         * an address means converting each id, for example with String.valueOf, before filling
         * those beans.
         */
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int areaId;
        private String areaName;
        private String receiveName;
        private String phone;
        private String address;
        private boolean isDefault;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Reads the isDefault field, which reads false when the value is absent.
         */
        public boolean isIsDefault() {
            return isDefault;
        }
    }
}
