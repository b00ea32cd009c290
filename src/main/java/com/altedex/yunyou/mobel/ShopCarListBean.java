/*
 * Models a cart in three levels: BaseModel's data is a DataBeanX, its own data list holds one
 * DataBean per store, and each store holds a GoodsBean list. Stores and goods each carry a
 * selected flag, and goods carry a settable quantity. Apart from the top-level data, these are the
 * only values this code lets callers change. Each goods item also refers to three promotion
 * objects of the same shape, an id and an isShowEd int.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ShopCarListBean extends BaseModel {

    /**
     * Reach the stores with getData().getData(); either level may be null, so check both before
     * iterating.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Has no setter, so the list is replaced only through reflection; its elements can still
         * be edited in place.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int objId;
            private String name;
            private String logo;
            /**
             * Starts false and is not linked to the goods' own flags: setting it leaves every
             * GoodsBean untouched, so select-all logic must loop over getGoods itself.
             */
            private boolean selected;
            private List<GoodsBean> goods;

            public int getObjId() {
                return objId;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {

                /**
                 * A long, unlike the store's int objId; casting it down to int would drop the high
                 * bits of any value above Integer.MAX_VALUE.
                 */
                private long objId;
                private long goodsSpecId;
                private String name;
                private String img;
                private String goodsSpecName;
                /**
                 * A String, so totals need parsing; a null or non-numeric value makes
                 * Double.parseDouble or new BigDecimal throw.
                 */
                private String pricePay;
                /**
                 * The quantity is not bounded by stock here, so code that raises it must compare
                 * with getStock itself; with stock 3 and goodsNum 3, no further increment fits.
                 */
                private int goodsNum;
                private int stock;
                private int isCollage;
                private int isShowEd;
                private String isShowEdText;
                private int pingtuanId;
                /**
                 * Each of the three promotion references stays null until assigned, so check it
                 * before calling its getters.
                 */
                private FullBean full;
                private SeckillBean seckill;
                private AmountLessBean amountLess;
                private boolean selected;

                public long getObjId() {
                    return objId;
                }

                public long getGoodsSpecId() {
                    return goodsSpecId;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getGoodsSpecName() {
                    return goodsSpecName;
                }

                public String getPricePay() {
                    return pricePay;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public int getStock() {
                    return stock;
                }

                public int getIsCollage() {
                    return isCollage;
                }

                public int getIsShowEd() {
                    return isShowEd;
                }

                public String getIsShowEdText() {
                    return isShowEdText;
                }

                public int getPingtuanId() {
                    return pingtuanId;
                }

                public FullBean getFull() {
                    return full;
                }

                public SeckillBean getSeckill() {
                    return seckill;
                }

                public AmountLessBean getAmountLess() {
                    return amountLess;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                /**
                 * FullBean, SeckillBean and AmountLessBean share identical fields but are distinct
                 * types, so shared handling must read each one's values separately.
                 */
                public static class FullBean {

                    private int id;
                    private int isShowEd;

                    public int getId() {
                        return id;
                    }

                    public int getIsShowEd() {
                        return isShowEd;
                    }
                }

                public static class SeckillBean {

                    private int id;
                    private int isShowEd;

                    public int getId() {
                        return id;
                    }

                    public int getIsShowEd() {
                        return isShowEd;
                    }
                }

                public static class AmountLessBean {

                    private int id;
                    private int isShowEd;

                    public int getId() {
                        return id;
                    }

                    public int getIsShowEd() {
                        return isShowEd;
                    }
                }
            }
        }
    }
}
