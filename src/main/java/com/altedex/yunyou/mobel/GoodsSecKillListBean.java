/*
 * Holds a two-level payload: getData() returns a DataBeanX whose getData() returns the list of
 * DataBean entries. Each entry carries an item's id, name, image, three price texts, a progress
 * value, two int type codes, a start time and a current status.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class GoodsSecKillListBean extends BaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int objId;
            private String name;
            private String img;
            /**
             * The three prices are Strings, whereas spikeProgress is a double; only the progress
             * can be used in arithmetic without parsing.
             */
            private String priceShop;
            private String priceDiscount;
            private String spikePrice;
            private double spikeProgress;
            private int gsType;
            private int buttonType;
            private String starTime;
            private int currentStatus;

            public int getObjId() {
                return objId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getPriceShop() {
                return priceShop;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }

            public String getSpikePrice() {
                return spikePrice;
            }

            public double getSpikeProgress() {
                return spikeProgress;
            }

            public int getGsType() {
                return gsType;
            }

            public int getButtonType() {
                return buttonType;
            }

            public String getStarTime() {
                return starTime;
            }

            public int getCurrentStatus() {
                return currentStatus;
            }

            /**
             * currentStatus is the only field with a setter, so an entry's status can be changed
             * in place after parsing while every other field stays as received.
             */
            public void setCurrentStatus(int currentStatus) {
                this.currentStatus = currentStatus;
            }
        }
    }
}
