/*
 * Holds a list of DataBean shops; each has a logo, a name and its own goodsInfo list of
 * GoodsInfoBean items, each with an image and a store price.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class HotShopBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String storeLogo;
        private String storeName;
        /**
         * goodsInfo has no initial value, so it is null rather than empty when the source omits
         * it, and loops over it need a null check.
         */
        private List<GoodsInfoBean> goodsInfo;

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public static class GoodsInfoBean {

            private String goodsImage;
            private double goodsStorePrice;

            public String getGoodsImage() {
                return goodsImage;
            }

            public double getGoodsStorePrice() {
                return goodsStorePrice;
            }
        }
    }
}
