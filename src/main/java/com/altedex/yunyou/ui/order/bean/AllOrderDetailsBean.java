/*
 * Holds the parsed response for one order's detail: a top-level data object with order-level
 * values, the delivery contact, and a list of groups that each carry their own goods list. Only
 * setData exists; every nested field is private with a getter and no setter, so nothing in this
 * code fills them. Any key missing from the response leaves its field at null, 0 or false.
 */
package com.altedex.yunyou.ui.order.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one mall order.
 */
public class AllOrderDetailsBean extends BaseHttpModel {

    /**
     * Null until setData runs or the response supplies it; every other value is reached through
     * this object, so check it before chaining getters.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String orderNo;
        /**
         * Numeric codes are held as int, so an absent key reads as 0 and cannot be told apart from
         * a real 0.
         */
        private int orderStatus;
        private int virtualType;
        private String ynspikeOrder;
        /**
         * payPrice is the only money value kept as a number; the totals and charges below are
         * strings, so arithmetic on them needs parsing and a guard against null or non-numeric
         * text.
         */
        private double payPrice;
        private String priceTotalStr;
        private String integralTotal;
        private String goodsCharge;
        private String serviceCharge;
        private String serviceChargeStr;
        private String cancleMessage;
        private String createTime;
        private String payTime;
        private String autoConfirm;
        /**
         * Time values here are strings as received; this class parses and checks no format.
         */
        private String orderTimeLeft;
        private String logisticsName;
        private String logisticsTime;
        private String sign;
        /**
         * May be null when the response has no delivery block.
         */
        private DistributionInfoDTO distributionInfo;
        /**
         * Null, not empty, when the key is absent, so loops over it need a null check.
         */
        private List<OrderMallGoodsDetailBODTO> orderMallGoodsDetailBO;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getVirtualType() {
            return virtualType;
        }

        public String getYnspikeOrder() {
            return ynspikeOrder;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public String getPriceTotalStr() {
            return priceTotalStr;
        }

        public String getIntegralTotal() {
            return integralTotal;
        }

        public String getGoodsCharge() {
            return goodsCharge;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public String getServiceChargeStr() {
            return serviceChargeStr;
        }

        public String getCancleMessage() {
            return cancleMessage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getAutoConfirm() {
            return autoConfirm;
        }

        public String getOrderTimeLeft() {
            return orderTimeLeft;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsTime() {
            return logisticsTime;
        }

        public String getSign() {
            return sign;
        }

        public DistributionInfoDTO getDistributionInfo() {
            return distributionInfo;
        }

        public List<OrderMallGoodsDetailBODTO> getOrderMallGoodsDetailBO() {
            return orderMallGoodsDetailBO;
        }

        /**
         * The one Serializable nested type, so it alone can go into a Bundle or Intent as a
         * Serializable; DataDTO and the goods types cannot.
         */
        public static class DistributionInfoDTO implements Serializable {

            private String distributionUserName;
            private String distributionPhone;
            private String distributionAddress;

            public String getDistributionUserName() {
                return distributionUserName;
            }

            public String getDistributionPhone() {
                return distributionPhone;
            }

            public String getDistributionAddress() {
                return distributionAddress;
            }
        }

        public static class OrderMallGoodsDetailBODTO {

            private int shopId;
            private String shopName;
            private String shopLogo;
            /**
             * Holds this group's goods and follows the same null-when-absent rule as the outer
             * list.
             */
            private List<GoodsListDTO> goodsList;

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public List<GoodsListDTO> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListDTO {

                private String goodsName;
                private String goodsImg;
                /**
                 * Quantity, price and point values are strings, so any summing must parse them
                 * first.
                 */
                private String goodsNum;
                private String goodsPrice;
                private String goodsSpecName;
                private String goodsStatusStr;
                private String singleGoodsIntegral;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoodsSpecName() {
                    return goodsSpecName;
                }

                public String getGoodsStatusStr() {
                    return goodsStatusStr;
                }

                public String getSingleGoodsIntegral() {
                    return singleGoodsIntegral;
                }
            }
        }
    }
}
