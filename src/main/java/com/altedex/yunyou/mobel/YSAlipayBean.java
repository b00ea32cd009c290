/*
 * Payment response built on BaseHttpModel whose data field holds an AliPayBean.DataBean. It also
 * declares its own nested DataBean with string fields for amount, QR code URLs, trade status, bank
 * type and expiry. Every value there stays a string, with no parsing or validation.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

public class YSAlipayBean extends BaseHttpModel {

    /**
     * The type comes from AliPayBean, so the fields reachable through getData are those that
     * AliPayBean.DataBean declares, not those of the nested class below.
     */
    private AliPayBean.DataBean data;

    public AliPayBean.DataBean getData() {
        return data;
    }

    public void setData(AliPayBean.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a YSAlipayBean instance.
     */
    public static class DataBean {

        /**
         * total_amount and expire_time are strings, so arithmetic or time comparison needs parsing
         * first; for example, "12.50" must be converted before it can be added to anything.
         */
        private String total_amount;
        private String qr_code_url;
        private String trade_status;
        private String bank_type;
        private String expire_time;
        private String source_qr_code_url;

        public String getSource_qr_code_url() {
            return source_qr_code_url;
        }

        public void setSource_qr_code_url(String source_qr_code_url) {
            this.source_qr_code_url = source_qr_code_url;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTrade_status() {
            return trade_status;
        }

        public void setTrade_status(String trade_status) {
            this.trade_status = trade_status;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }
    }
}
