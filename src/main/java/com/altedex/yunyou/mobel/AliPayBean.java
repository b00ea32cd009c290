/*
 * Server answer whose data holds a QR code link and an expiry time, both as read-only strings.
 */
package com.altedex.yunyou.mobel;

public class AliPayBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String source_qr_code_url;
        /**
         * The expiry is kept as the raw string, and no parsing of it happens here.
         */
        private String expire_time;

        public String getSource_qr_code_url() {
            return source_qr_code_url;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }
}
