/*
 * Holds the decoded body of a trade-detail response. The outer class carries one nested DataBean,
 * and DataBean carries each order field as a private member with a plain getter and setter. No
 * accessor validates, converts or derives anything, so each getter returns exactly what its setter
 * last stored. Fields that are never set keep Java defaults: null for String, List and BigDecimal,
 * and zero for int and long. The cancellation, feedback, pending and finished groups all sit side
 * by side in one object, and the class itself does not mark which group is filled.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adds only the data payload to whatever BaseHttpModel provides.
 */
public class TradeDetailBean extends BaseHttpModel {

    /**
     * Null until set, so callers chaining getData().getX() must check it first, since every
     * DataBean accessor is reached through this reference.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so instances need no enclosing TradeDetailBean and can be created, stored
     * or passed alone. It has only the implicit no-argument constructor, so every value arrives
     * through the setters.
     */
    public static class DataBean {
        //倒计时秒数
        private long deliverRemainTime;
        //订单取消
        private String cancelReason;
        /**
         * The name is held as text beside the numeric cancelType. Nothing keeps the two in step,
         * so updating one through its setter leaves the other unchanged.
         */
        private String cancelTypeName;
        private int cancelType;
        //问题反馈-问题类型
        private String questionReason;
        /**
         * Like the cancel pair, reason and questionType are independent fields, and setting one
         * never touches the other.
         */
        private String reason;
        private int questionType;
        private String reasonImg;
        private String phone;
        private String userName;

        private long payRemainTime;//剩余秒数
        /**
         * The setter stores the caller's list itself and the getter hands that same list back, so
         * a change made through either reference shows up in the bean. It stays null when no list
         * was set.
         */
        private List<String> paidImgList;
        private String weightName;
        private String backPic;
        private String iosBackPic;
        //待发货
        private String advertisingLogo;//广告logo
        private long paymentTime;//付款时间
        private String paymentAccount;
        private long orderTime;//下单时间
        private String orderSn;//订单编号
        //待公示
        private String validity;
        //待纠纷
        private long questionTime;
        //已完结
        private long finishTime;
        private String sellContent;
        /**
         * Prices and charges such as this one are Strings while totalMoney is a BigDecimal.
         * Arithmetic across them needs the text parsed first, and a null or non-numeric value
         * fails at that parse, not here.
         */
        private String unitPrice;
        private String activityLevel;
        private String advertisingName;
        private int toUid;
        private String toPhone;
        /**
         * BigDecimal keeps the exact decimal value, for example 12.50 with scale 2, where a double
         * could not hold 0.1 exactly. BigDecimal.equals treats 12.5 and 12.50 as different, so
         * compare amounts with compareTo.
         */
        private BigDecimal totalMoney;

        private int advertisingId;
        private String weight;
        private int sellId;
        /**
         * Both serviceChargeStr and serviceCharge are Strings with their own setters, and the bean
         * never derives one from the other.
         */
        private String serviceChargeStr;
        private String serviceCharge;
        private int tradeType;
        private int userId;
        private String showCount;
        /**
         * A zero here, as in the other long time fields, cannot be told apart from a value that
         * was never set, since long defaults to 0.
         */
        private long createTime;
        private String sellAmount;
        private String toUserName;
        private int version;
        private int dr;
        /**
         * A plain int with no range check, so any value the setter receives is kept.
         */
        private int status;

        public String getBackPic() {
            return backPic;
        }

        public void setBackPic(String backPic) {
            this.backPic = backPic;
        }

        public String getIosBackPic() {
            return iosBackPic;
        }

        public void setIosBackPic(String iosBackPic) {
            this.iosBackPic = iosBackPic;
        }

        public String getSellContent() {
            return sellContent;
        }

        public void setSellContent(String sellContent) {
            this.sellContent = sellContent;
        }

        public String getServiceChargeStr() {
            return serviceChargeStr;
        }

        public void setServiceChargeStr(String serviceChargeStr) {
            this.serviceChargeStr = serviceChargeStr;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getCancelType() {
            return cancelType;
        }

        public void setCancelType(int cancelType) {
            this.cancelType = cancelType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWeightName() {
            return weightName;
        }

        public void setWeightName(String weightName) {
            this.weightName = weightName;
        }

        /**
         * Returns the stored count as is. The bean never counts it down, so the value grows stale
         * from the moment it was set, and any running countdown has to happen outside this class.
         */
        public long getDeliverRemainTime() {
            return deliverRemainTime;
        }

        public void setDeliverRemainTime(long deliverRemainTime) {
            this.deliverRemainTime = deliverRemainTime;
        }

        public long getQuestionTime() {
            return questionTime;
        }

        public void setQuestionTime(long questionTime) {
            this.questionTime = questionTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        /**
         * Same as deliverRemainTime: the number is fixed at whatever was set and does not change
         * on its own.
         */
        public long getPayRemainTime() {
            return payRemainTime;
        }

        public void setPayRemainTime(long payRemainTime) {
            this.payRemainTime = payRemainTime;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCancelTypeName() {
            return cancelTypeName;
        }

        public void setCancelTypeName(String cancelTypeName) {
            this.cancelTypeName = cancelTypeName;
        }

        public String getReasonImg() {
            return reasonImg;
        }

        public void setReasonImg(String reasonImg) {
            this.reasonImg = reasonImg;
        }

        public String getQuestionReason() {
            return questionReason;
        }

        public void setQuestionReason(String questionReason) {
            this.questionReason = questionReason;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Returns the stored list reference, not a copy, so a caller that adds or removes items is
         * editing the bean's own list.
         */
        public List<String> getPaidImgList() {
            return paidImgList;
        }

        public void setPaidImgList(List<String> paidImgList) {
            this.paidImgList = paidImgList;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(long paymentTime) {
            this.paymentTime = paymentTime;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getAdvertisingLogo() {
            return advertisingLogo;
        }

        public void setAdvertisingLogo(String advertisingLogo) {
            this.advertisingLogo = advertisingLogo;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public void setPaymentAccount(String paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public void setAdvertisingName(String advertisingName) {
            this.advertisingName = advertisingName;
        }

        public int getToUid() {
            return toUid;
        }

        public void setToUid(int toUid) {
            this.toUid = toUid;
        }

        public String getToPhone() {
            return toPhone;
        }

        public void setToPhone(String toPhone) {
            this.toPhone = toPhone;
        }

        /**
         * May return null when the response had no amount, so callers must check before calling
         * BigDecimal methods on it.
         */
        public BigDecimal getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(BigDecimal totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getAdvertisingId() {
            return advertisingId;
        }

        public void setAdvertisingId(int advertisingId) {
            this.advertisingId = advertisingId;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getDr() {
            return dr;
        }

        public void setDr(int dr) {
            this.dr = dr;
        }

        public int getSellId() {
            return sellId;
        }

        public void setSellId(int sellId) {
            this.sellId = sellId;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getShowCount() {
            return showCount;
        }

        public void setShowCount(String showCount) {
            this.showCount = showCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getSellAmount() {
            return sellAmount;
        }

        public void setSellAmount(String sellAmount) {
            this.sellAmount = sellAmount;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getActivityLevel() {
            return activityLevel;
        }

        public void setActivityLevel(String activityLevel) {
            this.activityLevel = activityLevel;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
