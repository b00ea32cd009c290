package com.altedex.yunyou.mobel;

/**
 * The withdrawal contract the user signed; data is null while none is signed.
 */
public class SignUserInfoBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String idCardNo;

        public String getName() {
            return name;
        }

        public String getIdCardNo() {
            return idCardNo;
        }
    }
}
