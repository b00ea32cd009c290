/*
 * Models an order-detail response: a success flag plus one DataDTO that carries order status, shop
 * details, price strings, delivery info and two lists, one of goods lines and one of description
 * pairs. The nested DTOs are plain getter and setter holders with no logic, so each value is
 * stored as received and read back unchanged. Several fields are typed Object or boxed Boolean, so
 * callers must handle null and check the runtime type themselves. Prices mix types: payPrice is a
 * double while the other totals are strings that need parsing before any arithmetic.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

public class MineOrderDetailBean extends BaseHttpModel {

    /**
     * Boxed Boolean, so it may be null when unset; isSuccess returns it as is, and unboxing a null
     * throws NullPointerException.
     */
    private Boolean success;
    private DataDTO data;

    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Holds the order itself; its getters and setters read and write fields directly, with no
     * checks and no defaults beyond zero for ints and doubles and null for objects.
     */
    public static class DataDTO {
        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * shopId, orderStatus and recommendUid are primitive ints, so an unset value reads as 0
         * and cannot be told apart from a real 0.
         */
        private int shopId;
        private int orderStatus;
        /**
         * orderStatusStr is stored apart from orderStatus; nothing here derives one from the
         * other, so the two can disagree if set separately.
         */
        private String orderStatusStr;
        /**
         * These three totals are strings, unlike payPrice; compare or add them only after parsing,
         * and expect null when unset.
         */
        private String priceLogistics;
        private String discounTotalPrice;
        /**
         * payPrice is a double, so a value like 0.1 is a binary approximation; format it for
         * display instead of printing it raw.
         */
        private double payPrice;
        private String priceTotal;
        private DistributionInfoDTO distributionInfo;
        private int recommendUid;
        private String shopName;
        private String shopLogo;
        /**
         * The after-sale and recommender fields are typed Object, so any value stored here is held
         * untyped and must be checked with instanceof before a cast.
         */
        private Object afterSaleInfo;
        /**
         * logistics is a boxed Boolean; isLogistics can return null, and branching on that result
         * directly then throws NullPointerException.
         */
        private Boolean logistics;
        private Object afterSaleBtn;
        private Object afterSaleCancleBtn;
        private Object recommendUserBO;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Declared Object like the after-sale fields, so the order type has no fixed shape in this
         * class.
         */
        public Object getOrderType() {
            return orderType;
        }

        public void setOrderType(Object orderType) {
            this.orderType = orderType;
        }

        private Object orderType;
        private String logisticsUrl;
        private String shopPhone;
        /**
         * Both lists are null until set; nothing here replaces a missing list with an empty one,
         * so iterate only after a null check.
         */
        private List<OrderInfoDTO> orderInfo;
        private List<GoodsListDTO> goodsList;

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getPriceLogistics() {
            return priceLogistics;
        }

        public void setPriceLogistics(String priceLogistics) {
            this.priceLogistics = priceLogistics;
        }

        public String getDiscounTotalPrice() {
            return discounTotalPrice;
        }

        public void setDiscounTotalPrice(String discounTotalPrice) {
            this.discounTotalPrice = discounTotalPrice;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getPriceTotal() {
            return priceTotal;
        }

        public void setPriceTotal(String priceTotal) {
            this.priceTotal = priceTotal;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getLogisticsUrl() {
            return logisticsUrl;
        }

        public void setLogisticsUrl(String logisticsUrl) {
            this.logisticsUrl = logisticsUrl;
        }

        public Boolean isLogistics() {
            return logistics;
        }

        public void setLogistics(Boolean logistics) {
            this.logistics = logistics;
        }



        public DistributionInfoDTO getDistributionInfo() {
            return distributionInfo;
        }

        public void setDistributionInfo(DistributionInfoDTO distributionInfo) {
            this.distributionInfo = distributionInfo;
        }

        public int getRecommendUid() {
            return recommendUid;
        }

        public void setRecommendUid(int recommendUid) {
            this.recommendUid = recommendUid;
        }

        public Object getRecommendUserBO() {
            return recommendUserBO;
        }

        public void setRecommendUserBO(Object recommendUserBO) {
            this.recommendUserBO = recommendUserBO;
        }

        public Object getAfterSaleInfo() {
            return afterSaleInfo;
        }

        public void setAfterSaleInfo(Object afterSaleInfo) {
            this.afterSaleInfo = afterSaleInfo;
        }

        /**
         * This order-level button field is Object, while GoodsListDTO keeps its own afterSaleBtn
         * for each goods line as a Boolean; the two are separate values.
         */
        public Object getAfterSaleBtn() {
            return afterSaleBtn;
        }

        public void setAfterSaleBtn(Object afterSaleBtn) {
            this.afterSaleBtn = afterSaleBtn;
        }

        public Object getAfterSaleCancleBtn() {
            return afterSaleCancleBtn;
        }

        public void setAfterSaleCancleBtn(Object afterSaleCancleBtn) {
            this.afterSaleCancleBtn = afterSaleCancleBtn;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference show up
         * in this object.
         */
        public List<GoodsListDTO> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListDTO> goodsList) {
            this.goodsList = goodsList;
        }

        public List<OrderInfoDTO> getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(List<OrderInfoDTO> orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * Delivery details for the order: method, address, phone, recipient name and remark as
         * strings, with serveDate and seatNo typed Object.
         */
        public static class DistributionInfoDTO {
            private String distributionMethod;
            private String distributionAddress;
            private String distributionPhone;
            private String distributionUserName;
            private String remark;

            public String getDistributionMethod() {
                return distributionMethod;
            }

            public void setDistributionMethod(String distributionMethod) {
                this.distributionMethod = distributionMethod;
            }

            public String getDistributionUserName() {
                return distributionUserName;
            }

            public void setDistributionUserName(String distributionUserName) {
                this.distributionUserName = distributionUserName;
            }

            public String getDistributionPhone() {
                return distributionPhone;
            }

            public void setDistributionPhone(String distributionPhone) {
                this.distributionPhone = distributionPhone;
            }

            public String getDistributionAddress() {
                return distributionAddress;
            }

            public void setDistributionAddress(String distributionAddress) {
                this.distributionAddress = distributionAddress;
            }

            /**
             * serveDate is held as Object, so no date type or format is enforced here.
             */
            public Object getServeDate() {
                return serveDate;
            }

            public void setServeDate(Object serveDate) {
                this.serveDate = serveDate;
            }

            /**
             * seatNo is likewise Object and holds whatever value was stored, a number, a string or
             * null.
             */
            public Object getSeatNo() {
                return seatNo;
            }

            public void setSeatNo(Object seatNo) {
                this.seatNo = seatNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            private Object serveDate;
            private Object seatNo;

        }

        /**
         * One goods line of the order: ids as ints, name, spec, image, count and price as strings,
         * plus a status and two button flags for this line alone.
         */
        public static class GoodsListDTO {
            /**
             * goodsId and goodsSpecId read 0 when unset.
             */
            private int goodsId;
            private int goodsSpecId;
            private String goodsSpecName;
            /**
             * goodsNum and goodsPrice are strings; multiply them only after parsing, since string
             * values cannot be used in arithmetic directly.
             */
            private String goodsNum;
            private String goodsImg;
            private String goodsName;
            private String goodsPrice;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsSpecId() {
                return goodsSpecId;
            }

            public void setGoodsSpecId(int goodsSpecId) {
                this.goodsSpecId = goodsSpecId;
            }

            /**
             * Boxed Boolean, so null is possible and must be handled apart from false before
             * unboxing.
             */
            public Boolean isAfterSaleBtn() {
                return afterSaleBtn;
            }

            public void setAfterSaleBtn(Boolean afterSaleBtn) {
                this.afterSaleBtn = afterSaleBtn;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsSpecName() {
                return goodsSpecName;
            }

            public void setGoodsSpecName(String goodsSpecName) {
                this.goodsSpecName = goodsSpecName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            /**
             * goodsStatus is Object while goodsStatusStr is a string; nothing ties the two
             * together, so they can disagree.
             */
            public Object getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(Object goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public String getGoodsStatusStr() {
                return goodsStatusStr;
            }

            public void setGoodsStatusStr(String goodsStatusStr) {
                this.goodsStatusStr = goodsStatusStr;
            }

            /**
             * Same null rule as isAfterSaleBtn.
             */
            public Boolean isAfterSaleCancleBtn() {
                return afterSaleCancleBtn;
            }

            public void setAfterSaleCancleBtn(Boolean afterSaleCancleBtn) {
                this.afterSaleCancleBtn = afterSaleCancleBtn;
            }

            private Object goodsStatus;
            private String goodsStatusStr;
            private Boolean afterSaleBtn;
            private Boolean afterSaleCancleBtn;
        }

        /**
         * One description entry held as two strings, desc and descValue; entries keep whatever
         * order the orderInfo list has.
         */
        public static class OrderInfoDTO {
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getDescValue() {
                return descValue;
            }

            public void setDescValue(String descValue) {
                this.descValue = descValue;
            }

            private String descValue;
        }
    }
}
