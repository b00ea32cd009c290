/*
 * Holds goods in BaseModel data as a shopGoodsRes list. Each entry gives an id, image,
 * description, sales count, a double store price and an int gold count.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ShopMerchandiseBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until filled; treat a null data or a null list like an empty one before binding
         * rows.
         */
        private List<ShopGoodsResBean> shopGoodsRes;

        public List<ShopGoodsResBean> getShopGoodsRes() {
            return shopGoodsRes;
        }

        public static class ShopGoodsResBean {

            private int goodsId;
            private String goodsImage;
            private String goodsDescription;
            private int salenum;
            /**
             * A double, so a value such as 0.1 is not exact; format it for display rather than
             * printing the raw value.
             */
            private double goodsStorePrice;
            private int goodsGoldnum;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsDescription() {
                return goodsDescription;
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
}
