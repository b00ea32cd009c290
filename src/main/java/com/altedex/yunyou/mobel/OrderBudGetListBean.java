/*
 * Wraps one DataBean for an order: a service charge ratio and text, and goods, a list of shops
 * (GoodsBeanX), each holding its own goods list of GoodsBean items. Each item carries ids, names,
 * image, quantity, price as both double and String, a handleIntegral String, stock and a nested
 * GoodsSpecBean. Only the item quantity has a setter; everything else stays as parsed.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class OrderBudGetListBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * serviceChargeRatio is a double and serviceChargeContent its text; nothing here applies
         * the ratio to a price.
         */
        private double serviceChargeRatio;
        private String serviceChargeContent;
        /**
         * The name goods is used at two levels: here it lists shops, and inside GoodsBeanX it
         * lists the items of one shop, so callers walk getGoods() and then each shop's getGoods().
         */
        private List<GoodsBeanX> goods;

        public double getServiceChargeRatio() {
            return serviceChargeRatio;
        }

        public String getServiceChargeContent() {
            return serviceChargeContent;
        }

        public List<GoodsBeanX> getGoods() {
            return goods;
        }

        public static class GoodsBeanX {

            private int shopId;
            private String shopName;
            private String shopLogo;
            private List<GoodsBean> goods;

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {

                private int goodsId;
                private int goodsSpecId;
                private String goodsName;
                private String goodsImg;
                private String goodsSpecName;
                private int goodsNum;
                private double goodsPrice;
                private String goodsPriceStr;
                private String handleIntegral;
                /**
                 * stock is kept both on the item and on its nested spec; the two are parsed
                 * separately and nothing here keeps them in step.
                 */
                private int stock;
                /**
                 * GoodsSpecBean here names the nested class below, which shadows the package's
                 * top-level GoodsSpecBean, so this field holds only goodsId and stock.
                 */
                private GoodsSpecBean goodsSpec;

                public int getGoodsId() {
                    return goodsId;
                }

                public int getGoodsSpecId() {
                    return goodsSpecId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsSpecName() {
                    return goodsSpecName;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoodsPriceStr() {
                    return goodsPriceStr;
                }

                public String getHandleIntegral() {
                    return handleIntegral;
                }

                public int getStock() {
                    return stock;
                }

                public GoodsSpecBean getGoodsSpec() {
                    return goodsSpec;
                }

                public static class GoodsSpecBean {

                    private int goodsId;
                    private int stock;

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public int getStock() {
                        return stock;
                    }
                }
            }
        }
    }
}
