/*
 * Models a paged result of spike goods in three levels: the outer object has a success flag and a
 * DataBeanX, DataBeanX has count, pages and a list of DataBean, and each DataBean holds one item's
 * display, price, sales and spike timing values. Callers reach an item through
 * getData().getData().get(i); each level is null until set, so a missing level makes that chain
 * throw NullPointerException. Every class here is a plain holder with no logic beyond getters and
 * setters.
 */
package com.altedex.yunyou.body;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * On top of whatever BaseHttpModel provides, this adds a success flag and the data wrapper.
 */
public class ShopSpikeGoodsBean extends BaseHttpModel {

    /**
     * A boolean field defaults to false, so an object whose success was never set reads as not
     * successful.
     */
    private boolean success;
    private DataBeanX data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ShopSpikeGoodsBean instance.
     */
    public static class DataBeanX {

        /**
         * count and pages are ints that default to 0; nothing here checks that pages agrees with
         * count or with the list size.
         */
        private int count;
        private int pages;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Same name as the outer data field but a different type: this is the list of items
         * itself.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One item; its fields mix types, with prices held as strings, spikeDiscount as a double
         * and several fields typed Object.
         */
        public static class DataBean {

            private int buttonType;
            /**
             * goodsType is a String while gsType below is an int; they are separate fields with
             * separate accessors.
             */
            private String goodsType;

            private int gsType;

            /**
             * starTime is separate from spikeBeginTime and spikeEndTime; each has its own
             * accessors and none is derived from another.
             */
            private String starTime;

            private String name;
            private String img;
            private String priceShop;
            private String priceDiscount;
            private int numSales;

            /**
             * Typed as Object, so the getter returns whatever value was stored and callers must
             * check its type before use.
             */
            private Object shopName;
            private Object isHot;
            private String virtualType;
            private int objId;

            public String getSpikeBeginTime() {
                return spikeBeginTime;
            }

            public void setSpikeBeginTime(String spikeBeginTime) {
                this.spikeBeginTime = spikeBeginTime;
            }

            public String getSpikeEndTime() {
                return spikeEndTime;
            }

            public void setSpikeEndTime(String spikeEndTime) {
                this.spikeEndTime = spikeEndTime;
            }

            /**
             * Begin and end times are kept as strings, so any parsing or comparison between them
             * happens outside this class.
             */
            private String spikeBeginTime;
            private String spikeEndTime;
            private String spikePrice;
            /**
             * spikeDiscount is a double and spikeProgress an int, unlike spikePrice, which is a
             * string; neither is computed from the prices here.
             */
            private double spikeDiscount;
            private int spikeProgress;

            private Object ptPrice;

            public Object getPtPrice() {
                return ptPrice;
            }

            public void setPtPrice(Object ptPrice) {
                this.ptPrice = ptPrice;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPriceShop() {
                return priceShop;
            }

            public void setPriceShop(String priceShop) {
                this.priceShop = priceShop;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }

            public void setPriceDiscount(String priceDiscount) {
                this.priceDiscount = priceDiscount;
            }

            public int getNumSales() {
                return numSales;
            }

            public void setNumSales(int numSales) {
                this.numSales = numSales;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public Object getIsHot() {
                return isHot;
            }

            public void setIsHot(Object isHot) {
                this.isHot = isHot;
            }

            public String getVirtualType() {
                return virtualType;
            }

            public void setVirtualType(String virtualType) {
                this.virtualType = virtualType;
            }

            public String getSpikePrice() {
                return spikePrice;
            }

            public void setSpikePrice(String spikePrice) {
                this.spikePrice = spikePrice;
            }

            public double getSpikeDiscount() {
                return spikeDiscount;
            }

            public void setSpikeDiscount(double spikeDiscount) {
                this.spikeDiscount = spikeDiscount;
            }

            public int getSpikeProgress() {
                return spikeProgress;
            }

            public void setSpikeProgress(int spikeProgress) {
                this.spikeProgress = spikeProgress;
            }

            public int getGsType() {
                return gsType;
            }

            public void setGsType(int gsType) {
                this.gsType = gsType;
            }

            public int getButtonType() {
                return buttonType;
            }

            public void setButtonType(int buttonType) {
                this.buttonType = buttonType;
            }

            public String getStarTime() {
                return starTime;
            }

            public void setStarTime(String starTime) {
                this.starTime = starTime;
            }

            public int getObjId() {
                return objId;
            }

            public void setObjId(int objId) {
                this.objId = objId;
            }
        }
    }
}
