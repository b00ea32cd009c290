/*
 * Holds a list of DataBean entries, each an item's image, name, sales count, store price and gold
 * count.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class HotProductsBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String goodsImage;
        private String goodsName;
        /**
         * salenum and goodsGoldnum are ints and goodsStorePrice a double, so absent values read as
         * 0 and 0.0 rather than null.
         */
        private int salenum;
        private double goodsStorePrice;
        private int goodsGoldnum;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getSalenum() {
            return salenum;
        }

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public int getGoodsGoldnum() {
            return goodsGoldnum;
        }
    }
}
