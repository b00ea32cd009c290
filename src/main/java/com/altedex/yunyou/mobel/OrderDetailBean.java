/*
 * Wraps one DataBean order record in the data field of a BaseHttpModel subclass. DataBean mixes
 * typed values (strings, longs, an int state) with Object-typed fields for single-item goods
 * values, and also carries a GoodsVoListBean list whose entries hold the same goods values as
 * typed strings and ints. Most getters return the field unchanged; the amount getters on both
 * classes return "0.00" when their string is null, so callers can show or parse them without a
 * null check.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

public class OrderDetailBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an OrderDetailBean instance; unset longs and
     * ints read 0, unset strings and Objects read null.
     */
    public static class DataBean {

        private String status;
        private String addressName;
        private String addressPhone;
        private String orderSn;
        /**
         * addTime and finnshedTime are longs passed through unchanged; no unit or formatting is
         * applied here.
         */
        private long addTime;
        private String orderAmount;
        private String orderPointscount;
        /**
         * orderState is a bare int; no constants or transitions are defined in this class, so any
         * value is accepted.
         */
        private int orderState;
        private long finnshedTime;
        /**
         * paymentTime, goodsDescription, storeName, goodsId, goodNum, goodsPrice, storeLogo and
         * goodsImage are typed Object, so whatever is assigned is kept as is; callers test the
         * runtime type before casting, since a cast to the wrong type throws ClassCastException.
         */
        private Object paymentTime;
        /**
         * surplusTime is a String, not a number, so any arithmetic on it needs parsing by the
         * caller.
         */
        private String surplusTime;
        private Object goodsDescription;
        private Object storeName;
        private Object goodsId;
        private Object goodNum;
        private Object goodsPrice;
        /**
         * goodsCoin is a String, unlike its neighbour goodsPrice, and its getter has no null
         * default.
         */
        private String goodsCoin;
        private Object storeLogo;
        private Object goodsImage;
        /**
         * Null until setGoodsVoList is called; getGoodsVoList gives no empty-list default, so
         * callers null-check before iterating.
         */
        private List<GoodsVoListBean> goodsVoList;
        private String shippingCode;//物流单号
        private String address;//地址
        private String autoSure;//自动确认收货
        /**
         * ynspikeOrder and ynvirtualOrder are Strings; nothing here maps them to booleans, so
         * callers compare the text themselves.
         */
        private String ynspikeOrder;
        private String ynvirtualOrder;
        /**
         * An int that reads 0 when never set; no other member here refers to it.
         */
        private int xianshiId;

        public String getYnspikeOrder() {
            return ynspikeOrder;
        }

        public void setYnspikeOrder(String ynspikeOrder) {
            this.ynspikeOrder = ynspikeOrder;
        }

        public String getYnvirtualOrder() {
            return ynvirtualOrder;
        }

        public void setYnvirtualOrder(String ynvirtualOrder) {
            this.ynvirtualOrder = ynvirtualOrder;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public void setAddressPhone(String addressPhone) {
            this.addressPhone = addressPhone;
        }

        public String getShippingCode() {
            return shippingCode;
        }

        public void setShippingCode(String shippingCode) {
            this.shippingCode = shippingCode;
        }

        public String getAutoSure() {
            return autoSure;
        }

        public void setAutoSure(String autoSure) {
            this.autoSure = autoSure;
        }

        public int getXianshiId() {
            return xianshiId;
        }

        public void setXianshiId(int xianshiId) {
            this.xianshiId = xianshiId;
        }

        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public Object getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(Object storeLogo) {
            this.storeLogo = storeLogo;
        }

        public Object getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(Object goodsImage) {
            this.goodsImage = goodsImage;
        }

        public Object getGoodsDescription() {
            return goodsDescription;
        }

        public void setGoodsDescription(Object goodsDescription) {
            this.goodsDescription = goodsDescription;
        }

        public Object getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public Object getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(Object goodNum) {
            this.goodNum = goodNum;
        }

        public Object getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(Object goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Returns the field as is, possibly null, unlike getOrderAmount and the GoodsVoListBean
         * coin getter.
         */
        public String getGoodsCoin() {
            return goodsCoin;
        }

        public void setGoodsCoin(String goodsCoin) {
            this.goodsCoin = goodsCoin;
        }


        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getOrderAmount() {
            // Replaces only null with the literal "0.00"; any other stored text, numeric or not,
            // is returned unchanged.
            return orderAmount == null ? "0.00" : orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderPointscount() {
            // Same null-to-"0.00" rule as getOrderAmount: a never-set points count returns "0.00",
            // while a stored "12" returns "12".
            return orderPointscount == null ? "0.00" : orderPointscount;
        }

        public void setOrderPointscount(String orderPointscount) {
            this.orderPointscount = orderPointscount;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public long getFinnshedTime() {
            return finnshedTime;
        }

        public void setFinnshedTime(long finnshedTime) {
            this.finnshedTime = finnshedTime;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(String surplusTime) {
            this.surplusTime = surplusTime;
        }

        public List<GoodsVoListBean> getGoodsVoList() {
            return goodsVoList;
        }

        public void setGoodsVoList(List<GoodsVoListBean> goodsVoList) {
            this.goodsVoList = goodsVoList;
        }

        /**
         * Static nested element type of goodsVoList and the typed counterpart of DataBean's Object
         * goods fields, with goodsId and goodNum as ints that read 0 when unset.
         */
        public static class GoodsVoListBean {
            private String goodsDescription;
            private int goodsId;
            private int goodNum;
            private String goodsPrice;
            private String goodsCoin;
            private String storeLogo;
            private String storeName;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            private String goodsImage;

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsDescription() {
                return goodsDescription;
            }

            public void setGoodsDescription(String goodsDescription) {
                this.goodsDescription = goodsDescription;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public String getGoodsPrice() {
                // Returns "0.00" when the price was never set or was set to null; otherwise
                // returns the stored string unchanged.
                return goodsPrice == null ? "0.00" : goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsCoin() {
                // Applies the same null-to-"0.00" rule to the coin value; DataBean.getGoodsCoin
                // does not.
                return goodsCoin == null ? "0.00" : goodsCoin;
            }

            public void setGoodsCoin(String goodsCoin) {
                this.goodsCoin = goodsCoin;
            }
        }
    }
}
