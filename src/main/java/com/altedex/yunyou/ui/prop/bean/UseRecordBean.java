/*
 * Models a JSON response of usage records. Jackson maps the top-level "data" key into DataDTO,
 * which holds an int "title" and a "data" array, and Jackson maps each element of that array into
 * a DataDto record. Each record is a flat set of fields, each tied to its JSON key by
 * @JsonProperty, with a plain getter and setter and no logic between them. Data moves one way
 * only, from the parsed JSON through these getters to the caller. The three levels implement
 * Serializable, and no method here validates, converts or derives any value.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the "data" object to what BaseHttpModel declares, and nothing here checks that the
 * object arrived.
 */
public class UseRecordBean extends BaseHttpModel implements Serializable {

    @JsonProperty("data")
    private DataDTO data;

    /**
     * Returns null when the response had no "data" key or sent it as JSON null, so callers must
     * check before reading title or the record list.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given object reference as is, so later changes made through that reference are
     * visible here.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Payload that nests the record list under the same key name as its parent. Reaching the first
     * record therefore reads as getData().getData().get(0), which throws if either level is null
     * or the list is empty.
     */
    public static class DataDTO  implements Serializable{
        /**
         * title : 5
         * data : [{"detilId":0,"userId":0,"advertisingId":0,"usedCount":0,"cumCount":0,"remainCount":0,"addActivityLevel":0,"activateTime":1602740091305,"expireTime":"2020-12-31 09:00:00","addCount":0,"addDayCount":0,"auditInfo":"123","auditTime":"2020-12-31 09:00:00","advertImage":"123","advertPlace":0,"jumpUrl":"123","jumpType":0,"status":0,"passUserId":"1313","dr":0,"createTime":1602740091305,"updateTime":1602740091305}]
         */

        @JsonProperty("title")
        private int title;
        /**
         * Stays null when the key is missing, while an empty JSON array yields an empty list, so
         * callers should tell the two apart before iterating.
         */
        @JsonProperty("data")
        private List<DataDto> data;

        /**
         * title is a primitive int, so a missing key leaves it at 0, which cannot be told apart
         * from a 0 that was actually sent.
         */
        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        /**
         * Hands out the list reference itself, not a copy, so adding or removing items through it
         * changes this object's contents.
         */
        public List<DataDto> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference, so any later edits the caller makes to that list
         * appear here too.
         */
        public void setData(List<DataDto> data) {
            this.data = data;
        }

        /**
         * One record of the list. Its name differs from the enclosing DataDTO only in letter case,
         * so references and imports must spell it exactly. The sample block below lists keys only
         * up to updateTime, but the fields after it are mapped the same way and keep their Java
         * defaults (0, 0.0 or null) when a response omits them.
         */
        public static class DataDto  implements Serializable {

            /**
             * detilId : 0
             * userId : 0
             * advertisingId : 0
             * usedCount : 0
             * cumCount : 0
             * remainCount : 0
             * addActivityLevel : 0.0
             * activateTime : 1602740091305
             * expireTime : 2020-12-31 09:00:00
             * addCount : 0
             * addDayCount : 0
             * auditInfo : 123
             * auditTime : 2020-12-31 09:00:00
             * advertImage : 123
             * advertPlace : 0
             * jumpUrl : 123
             * jumpType : 0
             * status : 0
             * passUserId : 1313
             * dr : 0
             * createTime : 1602740091305
             * updateTime : 1602740091305
             */

            @JsonProperty("detilId")
            private int detilId;
            /**
             * Id and count fields are primitive int, so a record without one of these keys reads
             * as 0 rather than null, and a real zero looks the same.
             */
            @JsonProperty("userId")
            private int userId;
            @JsonProperty("advertisingId")
            private int advertisingId;
            @JsonProperty("usedCount")
            private int usedCount;
            @JsonProperty("cumCount")
            private int cumCount;
            /**
             * remainCount is not kept in step with usedCount or cumCount anywhere here; each of
             * the three is stored exactly as received.
             */
            @JsonProperty("remainCount")
            private int remainCount;
            /**
             * This is a boxed Double, unlike the primitive activityLevel further down, so it is
             * null when the key is absent. Its getter returns that null, and unboxing it into a
             * double throws NullPointerException.
             */
            @JsonProperty("addActivityLevel")
            private Double addActivityLevel;
            /**
             * activateTime, createTime, updateTime and outTime are read as long numbers, while
             * expireTime and auditTime stay as text. Nothing here converts between the two forms,
             * so comparing an expiry with an activation time needs parsing on the caller's side.
             */
            @JsonProperty("activateTime")
            private long activateTime;
            @JsonProperty("expireTime")
            private String expireTime;
            @JsonProperty("addCount")
            private int addCount;
            @JsonProperty("addDayCount")
            private int addDayCount;
            @JsonProperty("auditInfo")
            private String auditInfo;
            @JsonProperty("auditTime")
            private String auditTime;
            /**
             * advertImage and jumpUrl are plain strings held exactly as sent, with no format or
             * emptiness check before they are handed out.
             */
            @JsonProperty("advertImage")
            private String advertImage;
            @JsonProperty("advertPlace")
            private int advertPlace;
            @JsonProperty("jumpUrl")
            private String jumpUrl;
            /**
             * jumpType, advertPlace and status are bare ints; nothing in this type decides what
             * each value means, so that mapping lives wherever they are read.
             */
            @JsonProperty("jumpType")
            private int jumpType;
            @JsonProperty("status")
            private int status;
            /**
             * passUserId is text while userId is an int, so comparing the two needs an explicit
             * conversion by the caller.
             */
            @JsonProperty("passUserId")
            private String passUserId;
            @JsonProperty("dr")
            private int dr;
            @JsonProperty("createTime")
            private long createTime;
            @JsonProperty("updateTime")
            private long updateTime;
            /**
             * activityLevel is a primitive double, so an absent key gives 0.0, whereas
             * addActivityLevel above gives null in the same case.
             */
            @JsonProperty("activityLevel")
            private double activityLevel;
            /**
             * weight is numeric and weightName is text; the two are mapped independently and
             * nothing keeps them consistent.
             */
            @JsonProperty("weight")
            private int weight;
            @JsonProperty("weightName")
            private String weightName;
            @JsonProperty("advertisingLevel")
            private int advertisingLevel;
            @JsonProperty("advertisingName")
            private String advertisingName;
            @JsonProperty("logo")
            private String logo;
            @JsonProperty("integral")
            private int integral;
            @JsonProperty("contribution")
            private int contribution;
            @JsonProperty("validity")
            private int validity;
            @JsonProperty("rewardCount")
            private int rewardCount;
            @JsonProperty("showCount")
            private int showCount;
            /**
             * All six price fields are Strings, so the text is kept exactly as sent with no
             * rounding through floating point. Any arithmetic or ordering needs a parse first, for
             * example new BigDecimal(getBuyStartPrice()), which throws on null or non-numeric
             * text.
             */
            @JsonProperty("buyAveragePrice")
            private String buyAveragePrice;
            @JsonProperty("sellAveragePrice")
            private String sellAveragePrice;
            @JsonProperty("buyStartPrice")
            private String buyStartPrice;
            @JsonProperty("buyEndPrice")
            private String buyEndPrice;
            @JsonProperty("sellStartPrice")
            private String sellStartPrice;
            @JsonProperty("sellEndPrice")
            private String sellEndPrice;
            @JsonProperty("description")
            private String description;
            @JsonProperty("advertDescription")
            private String advertDescription;
            /**
             * iosBackPic and backPic are read from separate keys, and nothing here chooses between
             * them or falls back from one to the other.
             */
            @JsonProperty("iosBackPic")
            private String iosBackPic;
            @JsonProperty("backPic")
            private String backPic;
            /**
             * Like the other long time fields, outTime stays 0 when the key is missing, so 0 means
             * the value was not sent rather than a real instant.
             */
            @JsonProperty("outTime")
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

            public int getRemainCount() {
                return remainCount;
            }

            public void setRemainCount(int remainCount) {
                this.remainCount = remainCount;
            }

            public Double getAddActivityLevel() {
                return addActivityLevel;
            }

            public void setAddActivityLevel(Double addActivityLevel) {
                this.addActivityLevel = addActivityLevel;
            }

            public long getActivateTime() {
                return activateTime;
            }

            public void setActivateTime(long activateTime) {
                this.activateTime = activateTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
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

            public String getAuditInfo() {
                return auditInfo;
            }

            public void setAuditInfo(String auditInfo) {
                this.auditInfo = auditInfo;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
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

            public String getBuyStartPrice() {
                return buyStartPrice;
            }

            public void setBuyStartPrice(String buyStartPrice) {
                this.buyStartPrice = buyStartPrice;
            }

            public String getBuyEndPrice() {
                return buyEndPrice;
            }

            public void setBuyEndPrice(String buyEndPrice) {
                this.buyEndPrice = buyEndPrice;
            }

            public String getSellStartPrice() {
                return sellStartPrice;
            }

            public void setSellStartPrice(String sellStartPrice) {
                this.sellStartPrice = sellStartPrice;
            }

            public String getSellEndPrice() {
                return sellEndPrice;
            }

            public void setSellEndPrice(String sellEndPrice) {
                this.sellEndPrice = sellEndPrice;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAdvertDescription() {
                return advertDescription;
            }

            public void setAdvertDescription(String advertDescription) {
                this.advertDescription = advertDescription;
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

            public long getOutTime() {
                return outTime;
            }

            public void setOutTime(long outTime) {
                this.outTime = outTime;
            }
        }
    }
}
