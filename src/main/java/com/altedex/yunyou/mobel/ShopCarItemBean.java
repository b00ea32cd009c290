/*
 * Holds a store name and logo with getters only, and declares a nested GoodsListBean with a
 * quantity, a double store price and an int gold count.
 */
package com.altedex.yunyou.mobel;

public class ShopCarItemBean {

    private String storeName;
    private String storeLogo;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public static class GoodsListBean {

        private int goodsNum;
        /**
         * Price is a double while goodsGoldnum is an int, so arithmetic that mixes them widens the
         * int to double.
         */
        private double goodsStorePrice;
        private int goodsGoldnum;

        public int getGoodsNum() {
            return goodsNum;
        }

        public double getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public int getGoodsGoldnum() {
            return goodsGoldnum;
        }
    }
}
