/*
 * Wraps one DataBean holding a status String and a message String.
 */
package com.altedex.yunyou.mobel;

import com.google.gson.annotations.SerializedName;

public class IntegralGetStatusBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status;
        /**
         * Gson fills messageX from the JSON key message, so the Java name can differ from the key
         * without breaking parsing.
         */
        @SerializedName("message")
        private String messageX;

        public String getStatus() {
            return status;
        }

        public String getMessageX() {
            return messageX;
        }
    }
}
