/*
 * Wraps one DataBean with an image address and a costPrice double, read through getData().
 */
package com.altedex.yunyou.mobel;

public class SecKillDetailsBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String image;
        /**
         * costPrice is a primitive double, so it reads as 0.0 when absent.
         */
        private double costPrice;

        public String getImage() {
            return image;
        }

        public double getCostPrice() {
            return costPrice;
        }
    }
}
