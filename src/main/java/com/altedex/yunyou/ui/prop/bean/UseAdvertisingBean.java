/*
 * Holds the decoded body of an advert-usage response. The outer bean carries one DataBean, which
 * holds its own createTime plus two nested records, useBean and advertBean. Every class in this
 * chain implements Serializable and every nested class is static, so the three levels can travel
 * through Java object serialization as one graph. All accessors are plain field reads and writes
 * with no checks or conversion. Several fields share names with TradeDetailBean but differ in type
 * here (validity, showCount, weight and activityLevel), so values cannot be copied between the two
 * beans without converting.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;

/**
 * Declares Serializable itself as well as extending BaseHttpModel. None of these classes declares
 * a serialVersionUID, so Java computes one from each class's structure. Adding, removing or
 * retyping a field therefore changes that number, and earlier serialized instances then fail to
 * read back with InvalidClassException.
 */
public class UseAdvertisingBean extends BaseHttpModel implements Serializable {

    /**
     * Null until set, and also null after deserializing an instance that had none.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so serializing it neither needs nor captures an outer UseAdvertisingBean. Every
     * field it holds must stay Serializable, as UseBeanBean and AdvertBeanBean are, or writing it
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Separate from the createTime fields inside useBean and advertBean. The three are
         * independent longs, and the bean never copies one into another.
         */
        private long createTime;
        /**
         * Either nested reference may be null. The getters return whatever was last set and never
         * build a default object.
         */
        private UseBeanBean useBean;
        private AdvertBeanBean advertBean;

        public UseBeanBean getUseBean() {
            return useBean;
        }

        public void setUseBean(UseBeanBean useBean) {
            this.useBean = useBean;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public AdvertBeanBean getAdvertBean() {
            return advertBean;
        }

        public void setAdvertBean(AdvertBeanBean advertBean) {
            this.advertBean = advertBean;
        }

        /**
         * Nothing in this class reads useBean, so the advert record and the usage record are
         * linked only by sitting in the same DataBean.
         */
        public static class AdvertBeanBean implements Serializable{

            private long createTime;
            private String advertisingName;
            private String logo;
            private int contribution;
            private int validity;
            private int showCount;
            /**
             * Average prices are kept as text, so callers must parse them before doing arithmetic,
             * and null or malformed text fails at that parse.
             */
            private String sellAveragePrice;
            /**
             * The price bounds mix types: buyStartPrice is a double while buyEndPrice,
             * sellStartPrice and sellEndPrice are ints. Comparing a start with an end widens the
             * int, so buyStartPrice 1.5 against buyEndPrice 3 compares 1.5 with 3.0. A fractional
             * value cannot be stored in the three int bounds at all.
             */
            private double buyStartPrice;
            private int buyEndPrice;
            private int sellEndPrice;
            private int dr;
            private int version;
            private int advertisingLevel;
            private String buyAveragePrice;
            private int integral;
            private int weight;
            private int rewardCount;
            private int sellStartPrice;
            private long updateTime;
            private String weightName;
            /**
             * A double, unlike the String activityLevel in TradeDetailBean, so fractional values
             * survive. Decimal fractions such as 0.1 are held only approximately, though, so
             * compare with a tolerance rather than ==.
             */
            private double activityLevel;
            private String description;
            private int status;
            /**
             * Two independent image references that the bean never chooses between, so the caller
             * decides which one to read.
             */
            private String iosBackPic;
            private String backPic;
            /**
             * Defaults to 0 when not set, which the bean cannot tell apart from a real 0.
             */
            private int exchangeId;

            /**
             * A plain read with no fallback. Code that treats 0 as "no exchange" depends on the
             * default, not on anything this class enforces.
             */
            public int getExchangeId() {
                return exchangeId;
            }

            public void setExchangeId(int exchangeId) {
                this.exchangeId = exchangeId;
            }

            public double getActivityLevel() {
                return activityLevel;
            }

            public void setActivityLevel(double activityLevel) {
                this.activityLevel = activityLevel;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getWeightName() {
                return weightName;
            }

            public void setWeightName(String weightName) {
                this.weightName = weightName;
            }

            public int getAdvertisingLevel() {
                return advertisingLevel;
            }

            public void setAdvertisingLevel(int advertisingLevel) {
                this.advertisingLevel = advertisingLevel;
            }

            public String getAdvertisingName() {
                return advertisingName;
            }

            public void setAdvertisingName(String advertisingName) {
                this.advertisingName = advertisingName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getContribution() {
                return contribution;
            }

            public void setContribution(int contribution) {
                this.contribution = contribution;
            }

            public int getValidity() {
                return validity;
            }

            public void setValidity(int validity) {
                this.validity = validity;
            }

            public int getRewardCount() {
                return rewardCount;
            }

            public void setRewardCount(int rewardCount) {
                this.rewardCount = rewardCount;
            }

            public int getShowCount() {
                return showCount;
            }

            public void setShowCount(int showCount) {
                this.showCount = showCount;
            }

            public String getBuyAveragePrice() {
                return buyAveragePrice;
            }

            public void setBuyAveragePrice(String buyAveragePrice) {
                this.buyAveragePrice = buyAveragePrice;
            }

            public String getSellAveragePrice() {
                return sellAveragePrice;
            }

            public void setSellAveragePrice(String sellAveragePrice) {
                this.sellAveragePrice = sellAveragePrice;
            }

            public double getBuyStartPrice() {
                return buyStartPrice;
            }

            public void setBuyStartPrice(double buyStartPrice) {
                this.buyStartPrice = buyStartPrice;
            }

            public int getBuyEndPrice() {
                return buyEndPrice;
            }

            public void setBuyEndPrice(int buyEndPrice) {
                this.buyEndPrice = buyEndPrice;
            }

            public int getSellStartPrice() {
                return sellStartPrice;
            }

            public void setSellStartPrice(int sellStartPrice) {
                this.sellStartPrice = sellStartPrice;
            }

            public int getSellEndPrice() {
                return sellEndPrice;
            }

            public void setSellEndPrice(int sellEndPrice) {
                this.sellEndPrice = sellEndPrice;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getDr() {
                return dr;
            }

            public void setDr(int dr) {
                this.dr = dr;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getIosBackPic() {
                return iosBackPic;
            }

            public void setIosBackPic(String iosBackPic) {
                this.iosBackPic = iosBackPic;
            }

            public String getBackPic() {
                return backPic;
            }

            public void setBackPic(String backPic) {
                this.backPic = backPic;
            }
        }

        /**
         * Static and Serializable like its sibling. Its numeric fields are primitives, so unset
         * ones read 0, while its four String fields (advertImage, passUserId, jumpUrl,
         * advertDescription) read null.
         */
        public static class UseBeanBean implements Serializable{

            /**
             * Counts such as usedCount, remainCount, cumCount, addCount and addDayCount are stored
             * independently. No setter updates the others, so any relation between them holds only
             * if whatever fills the bean keeps it.
             */
            private int usedCount;
            private int detilId;
            private String advertImage;
            private int remainCount;
            private long activateTime;
            private int advertisingId;
            private long auditInfo;
            private int advertPlace;
            private long auditTime;
            /**
             * A double, so it can carry a fraction. It is kept apart from
             * AdvertBeanBean.activityLevel, and neither value is ever added to the other here.
             */
            private double addActivityLevel;
            private int status;
            /**
             * Held as a String while userId is an int, so comparing the two needs a conversion.
             * Integer.parseInt on a null or non-numeric value throws NumberFormatException.
             */
            private String passUserId;
            private int dr;
            private String jumpUrl;
            private long createTime;
            private long updateTime;
            /**
             * jumpType and jumpUrl are set separately, and the bean does not check that a URL is
             * present for any particular type.
             */
            private int jumpType;
            private int addCount;
            private String advertDescription;
            /**
             * Time values are raw longs with no unit or ordering checks. expireTime and outTime
             * are separate fields, and neither is derived from activateTime.
             */
            private long expireTime;
            private int userId;
            private int cumCount;
            private int addDayCount;
            private long outTime;

            public int getDetilId() {
                return detilId;
            }

            public void setDetilId(int detilId) {
                this.detilId = detilId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getAdvertisingId() {
                return advertisingId;
            }

            public void setAdvertisingId(int advertisingId) {
                this.advertisingId = advertisingId;
            }

            public int getUsedCount() {
                return usedCount;
            }

            public void setUsedCount(int usedCount) {
                this.usedCount = usedCount;
            }

            public int getCumCount() {
                return cumCount;
            }

            public void setCumCount(int cumCount) {
                this.cumCount = cumCount;
            }

            /**
             * Returns the stored number only. It is not recomputed from usedCount or cumCount, so
             * it can disagree with them if they were set inconsistently.
             */
            public int getRemainCount() {
                return remainCount;
            }

            public void setRemainCount(int remainCount) {
                this.remainCount = remainCount;
            }

            public double getAddActivityLevel() {
                return addActivityLevel;
            }

            public void setAddActivityLevel(double addActivityLevel) {
                this.addActivityLevel = addActivityLevel;
            }

            public long getActivateTime() {
                return activateTime;
            }

            public void setActivateTime(long activateTime) {
                this.activateTime = activateTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public String getAdvertImage() {
                return advertImage;
            }

            public void setAdvertImage(String advertImage) {
                this.advertImage = advertImage;
            }

            public int getAdvertPlace() {
                return advertPlace;
            }

            public void setAdvertPlace(int advertPlace) {
                this.advertPlace = advertPlace;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public int getAddCount() {
                return addCount;
            }

            public void setAddCount(int addCount) {
                this.addCount = addCount;
            }

            public int getAddDayCount() {
                return addDayCount;
            }

            public void setAddDayCount(int addDayCount) {
                this.addDayCount = addDayCount;
            }

            /**
             * Returns the stored long unchanged; like the other long fields, it reads 0 when never
             * set.
             */
            public long getAuditInfo() {
                return auditInfo;
            }

            public void setAuditInfo(long auditInfo) {
                this.auditInfo = auditInfo;
            }

            public long getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(long auditTime) {
                this.auditTime = auditTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPassUserId() {
                return passUserId;
            }

            public void setPassUserId(String passUserId) {
                this.passUserId = passUserId;
            }

            public int getDr() {
                return dr;
            }

            public void setDr(int dr) {
                this.dr = dr;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getAdvertDescription() {
                return advertDescription;
            }

            public void setAdvertDescription(String advertDescription) {
                this.advertDescription = advertDescription;
            }

            public long getOutTime() {
                return outTime;
            }

            /**
             * Stores the value without comparing it to expireTime or activateTime, so out-of-order
             * times are accepted as given.
             */
            public void setOutTime(long outTime) {
                this.outTime = outTime;
            }
        }
    }
}
