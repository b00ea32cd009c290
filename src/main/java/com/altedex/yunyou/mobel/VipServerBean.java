/*
 * Carries contact details as a BaseModel response. data holds one VipServer with four string
 * fields, each stored exactly as given without format checks.
 */
package com.altedex.yunyou.mobel;

public class VipServerBean extends BaseModel {

    /**
     * Null until set, so getData().getPhone() throws NullPointerException when no payload was
     * supplied.
     */
    private VipServer data;

    public VipServer getData() {
        return data;
    }

    public void setData(VipServer data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so creating one with new needs an enclosing VipServerBean.
     */
    public class VipServer{
        private String rdPhone;
        private String trPhone;
        private String wxNumber;
        private String phone;

        public String getRdPhone() {
            return rdPhone;
        }

        public void setRdPhone(String rdPhone) {
            this.rdPhone = rdPhone;
        }

        public String getTrPhone() {
            return trPhone;
        }

        public void setTrPhone(String trPhone) {
            this.trPhone = trPhone;
        }

        public String getWxNumber() {
            return wxNumber;
        }

        public void setWxNumber(String wxNumber) {
            this.wxNumber = wxNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
