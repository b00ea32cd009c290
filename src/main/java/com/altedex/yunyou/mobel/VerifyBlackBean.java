/*
 * Holds an int type, an int check status and a message string in BaseModel data.
 */
package com.altedex.yunyou.mobel;

import com.google.gson.annotations.SerializedName;

public class VerifyBlackBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int type;
        private int checkStatus;
        /**
         * Gson fills this field from the JSON key "message"; the Java field name can change
         * freely, but the annotation value must stay the same as that key.
         */
        @SerializedName("message")
        private String messageX;

        public int getType() {
            return type;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getMessageX() {
            return messageX;
        }
    }
}
