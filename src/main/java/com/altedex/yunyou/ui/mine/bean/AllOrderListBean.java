/*
 * Models one page of mall orders as a reply wrapper whose data holds a second data list, so rows
 * are reached through getData().getData(). Each row carries its shop, totals, logistics text and a
 * list of goods, and each good has an id, a name and an image. Nothing below the top level has a
 * setter.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * One page of the user's mall orders.
 */
public class AllOrderListBean extends BaseHttpModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * May be null when absent, and so may goodsData below, so check both before iterating.
         */
        private List<DataDto> data;

        public List<DataDto> getData() {
            return data;
        }

        public static class DataDto {

            private String orderNo;
            /**
             * Boxed, so it is null when absent. Comparing it with an int literal then unboxes it
             * and throws NullPointerException, so check for null or compare with equals.
             */
            private Integer orderStatus; //1001 待支付 1201 待发货 1301 待收货 1401 已完成 1002 已取消
            private int shopId;
            private String shopName;
            private String shopLogo;
            private String total;
            /**
             * The payable amount is a double while total is a String, so the two cannot be
             * compared or summed without parsing total first.
             */
            private double pricePay1;
            private String goodsIntegrarl;
            /**
             * A primitive int, so an absent value reads as 0 rather than null.
             */
            private int virtualType;
            private String ynspikeOrder;
            private String logisticsName;
            private String logisticsTime;
            private List<GoodsDataDTO> goodsData;

            public String getOrderNo() {
                return orderNo;
            }

            public Integer getOrderStatus() {
                return orderStatus;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public String getTotal() {
                return total;
            }

            public double getPricePay1() {
                return pricePay1;
            }

            public String getGoodsIntegrarl() {
                return goodsIntegrarl;
            }

            public int getVirtualType() {
                return virtualType;
            }

            public String getYnspikeOrder() {
                return ynspikeOrder;
            }

            public String getLogisticsName() {
                return logisticsName;
            }

            public String getLogisticsTime() {
                return logisticsTime;
            }

            public List<GoodsDataDTO> getGoodsData() {
                return goodsData;
            }

            public static class GoodsDataDTO {

                private int goodsId;
                private String goodsName;
                private String goodsImg;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }
            }
        }
    }
}
