/*
 * Holds a list of DataBean entries, each describing one item by id, image, name, sales count and
 * store price.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class CommodityListBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * There are no setters, so each entry keeps the values it was parsed with, and an absent field
     * stays null or 0.
     */
    public static class DataBean {

        private int goodsId;
        private String goodsImage;
        private String goodsName;
        private int salenum;
        private double goodsStorePrice;

        public int getGoodsId() {
            return goodsId;
        }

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
    }
}
