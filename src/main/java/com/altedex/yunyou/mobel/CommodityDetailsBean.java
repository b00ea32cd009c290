/*
 * Wraps one DataBean holding an item's image, its store price as a double and a gold count as an
 * int.
 */
package com.altedex.yunyou.mobel;

public class CommodityDetailsBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exposes getters only; a field absent from the source stays null or zero.
     */
    public static class DataBean {

        private String goodsImage;
        private double goodsStorePrice;
        private int goodsGoldnum;

        public String getGoodsImage() {
            return goodsImage;
        }

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public int getGoodsGoldnum() {
            return goodsGoldnum;
        }
    }
}
