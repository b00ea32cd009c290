/*
 * Wraps one DataBean whose only value is an int type, read through getData().getType(); it is 0
 * when absent.
 */
package com.altedex.yunyou.mobel;

public class PayOrderStatus extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int type;

        public int getType() {
            return type;
        }
    }
}
