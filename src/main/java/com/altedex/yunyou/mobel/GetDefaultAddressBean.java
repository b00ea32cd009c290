/*
 * Wraps one DataBean carrying a stored address: its int objId, receiver name, phone, region,
 * street address and a default flag.
 */
package com.altedex.yunyou.mobel;

public class GetDefaultAddressBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int objId;
        private String receiveName;
        private String phone;
        private String region;
        private String address;
        private boolean isDefault;

        public int getObjId() {
            return objId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        /**
         * The getter is named isIsDefault because the boolean field itself is named isDefault and
         * the is prefix is added again in front of it.
         */
        public boolean isIsDefault() {
            return isDefault;
        }
    }
}
