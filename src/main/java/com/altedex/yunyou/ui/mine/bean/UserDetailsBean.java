/*
 * Models the current user's detail response: a single User object with identity, login flags,
 * message and order counters, points data and a list of region records. isNull is overridden to
 * answer true exactly when no User is present. All nested types are plain holders; primitive
 * fields read as 0 or false when not set, so absence and a real zero look alike. Only
 * RegionRecordBean implements Serializable; User itself does not.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;
import java.util.List;

public class UserDetailsBean extends BaseHttpModel {

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    /**
     * data is null until set; isNull below reports exactly that case.
     */
    private User data;

    /**
     * User holds every user field directly; none of its getters computes or checks anything.
     */
    public static class User {

        /**
         * thirdLoginSuccess is a primitive boolean, so an unset value reads false rather than
         * null.
         */
        public boolean isThirdLoginSuccess() {
            return thirdLoginSuccess;
        }

        public void setThirdLoginSuccess(boolean thirdLoginSuccess) {
            this.thirdLoginSuccess = thirdLoginSuccess;
        }

        private boolean thirdLoginSuccess;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(int settleStatus) {
            this.settleStatus = settleStatus;
        }

        /**
         * serviceIng is a primitive boolean, so an unset value reads false.
         */
        public boolean isServiceIng() {
            return serviceIng;
        }

        public void setServiceIng(boolean serviceIng) {
            this.serviceIng = serviceIng;
        }

        /**
         * sessionKey and token are kept as plain strings with no expiry or format checks in this
         * class.
         */
        public String getSessionKey() {
            return sessionKey;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public boolean isFirstLogin() {
            return firstLogin;
        }

        public void setFirstLogin(boolean firstLogin) {
            this.firstLogin = firstLogin;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /**
         * cityId and areaId here are separate from the ids inside each RegionRecordBean; nothing
         * in this class keeps them in agreement.
         */
        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        /**
         * Returns the stored list reference, or null when no regions were set.
         */
        public List<RegionRecordBean> getRegionRecord() {
            return regionRecord;
        }

        public void setRegionRecord(List<RegionRecordBean> regionRecord) {
            this.regionRecord = regionRecord;
        }

        public int getNewRecommend() {
            return newRecommend;
        }

        public void setNewRecommend(int newRecommend) {
            this.newRecommend = newRecommend;
        }

        public int getWmOrderNum() {
            return wmOrderNum;
        }

        public void setWmOrderNum(int wmOrderNum) {
            this.wmOrderNum = wmOrderNum;
        }

        public int getTgOrderNum() {
            return tgOrderNum;
        }

        public void setTgOrderNum(int tgOrderNum) {
            this.tgOrderNum = tgOrderNum;
        }

        public int getHotelOrderNum() {
            return hotelOrderNum;
        }

        public void setHotelOrderNum(int hotelOrderNum) {
            this.hotelOrderNum = hotelOrderNum;
        }

        /**
         * The three message counters are independent ints; no total is computed here, so any sum
         * must be computed by the caller.
         */
        public int getOrderMsgNum() {
            return orderMsgNum;
        }

        public void setOrderMsgNum(int orderMsgNum) {
            this.orderMsgNum = orderMsgNum;
        }

        public int getSysMsgNum() {
            return sysMsgNum;
        }

        public void setSysMsgNum(int sysMsgNum) {
            this.sysMsgNum = sysMsgNum;
        }

        public int getEasyMsgNum() {
            return easyMsgNum;
        }

        public void setEasyMsgNum(int easyMsgNum) {
            this.easyMsgNum = easyMsgNum;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        /**
         * The three wx-prefixed identifiers are strings that may be null when unset; check before
         * use.
         */
        public String getWxUnionid() {
            return wxUnionid;
        }

        public void setWxUnionid(String wxUnionid) {
            this.wxUnionid = wxUnionid;
        }

        public String getWxSmallOpenId() {
            return wxSmallOpenId;
        }

        public void setWxSmallOpenId(String wxSmallOpenId) {
            this.wxSmallOpenId = wxSmallOpenId;
        }

        public String getWxPublicOpenId() {
            return wxPublicOpenId;
        }

        public void setWxPublicOpenId(String wxPublicOpenId) {
            this.wxPublicOpenId = wxPublicOpenId;
        }

        public String getRecommendPhone() {
            return recommendPhone;
        }

        public void setRecommendPhone(String recommendPhone) {
            this.recommendPhone = recommendPhone;
        }

        public String getRecommendNickName() {
            return recommendNickName;
        }

        public void setRecommendNickName(String recommendNickName) {
            this.recommendNickName = recommendNickName;
        }

        public String getRecommendCodePhone() {
            return recommendCodePhone;
        }

        public void setRecommendCodePhone(String recommendCodePhone) {
            this.recommendCodePhone = recommendCodePhone;
        }

        public String getRecommendCodeUid() {
            return recommendCodeUid;
        }

        public void setRecommendCodeUid(String recommendCodeUid) {
            this.recommendCodeUid = recommendCodeUid;
        }

        /**
         * The five goods order counters are stored separately; none is derived from another, so
         * their sum need not match any order total here.
         */
        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getWaitSendCount() {
            return waitSendCount;
        }

        public void setWaitSendCount(int waitSendCount) {
            this.waitSendCount = waitSendCount;
        }

        public int getWaitReceiveCount() {
            return waitReceiveCount;
        }

        public void setWaitReceiveCount(int waitReceiveCount) {
            this.waitReceiveCount = waitReceiveCount;
        }

        public int getWaitEvaluateCount() {
            return waitEvaluateCount;
        }

        public void setWaitEvaluateCount(int waitEvaluateCount) {
            this.waitEvaluateCount = waitEvaluateCount;
        }

        public int getCancleCount() {
            return cancleCount;
        }

        public void setCancleCount(int cancleCount) {
            this.cancleCount = cancleCount;
        }

        public int getIntegralCount() {
            return integralCount;
        }

        public void setIntegralCount(int integralCount) {
            this.integralCount = integralCount;
        }

        public String getMemberRoleName() {
            return memberRoleName;
        }

        public void setMemberRoleName(String memberRoleName) {
            this.memberRoleName = memberRoleName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * uid is an int, so an unset uid reads 0 and cannot be told from a real id of 0.
         */
        private int uid;
        private String phone;
        /**
         * settleStatus reads 0 when unset, which lies outside the four listed codes, so an unset
         * value matches none of them.
         */
        private int settleStatus;//1申请中 2已审核 3已拒绝 4未申请
        private boolean serviceIng;//是否服务中
        private String sessionKey;
        private String token;
        /**
         * firstLogin and recommend are primitive booleans and read false when unset.
         */
        private boolean firstLogin;
        private String nickName;
        private String headImg;
        /**
         * cityId and areaId are ints and read 0 when no value was set.
         */
        private int cityId;
        private int areaId;
        /**
         * regionRecord is null until set; iterate only after a null check.
         */
        private List<RegionRecordBean> regionRecord;
        private int newRecommend;//最新推荐(本周新增数量)
        private int wmOrderNum;//美食订单数量
        private int tgOrderNum;//商品订单数量
        private int hotelOrderNum;//酒店订单数量
        private int orderMsgNum;//订单消息数量
        private int sysMsgNum;//系统消息数量
        private int easyMsgNum;//简易消息数量
        private boolean recommend;//是否推荐
        private String wxUnionid;//微信公众号 账号unionId
        private String wxSmallOpenId;//微信小程序 openId
        private String wxPublicOpenId;//微信公众号openId
        /**
         * The recommender phone and nickname are null when unset, not empty strings.
         */
        private String recommendPhone;//推荐人手机号(如果有)
        private String recommendNickName;//推荐人昵称(如果有)
        private String recommendCodePhone;//推荐码手机号
        private String recommendCodeUid;//推荐码(用于申请新零售服务)

        private int waitPayCount;//商品待付款订单数量
        private int waitSendCount;//商品待发货订单数量
        private int waitReceiveCount;//商品待收货订单数量
        private int waitEvaluateCount;//商品待评价订单数量
        private int cancleCount;//商品取消订单数量

        /**
         * integralCount and nextLevelRequireIntegral are stored separately; no progress or
         * remaining value is computed in this class.
         */
        private int integralCount; //积分记录


        /**
         * nextLevelRequireIntegral is an int like integralCount, so arithmetic between the two
         * stays in int; it is not updated when integralCount changes.
         */
        public int getNextLevelRequireIntegral() {
            return nextLevelRequireIntegral;
        }

        public void setNextLevelRequireIntegral(int nextLevelRequireIntegral) {
            this.nextLevelRequireIntegral = nextLevelRequireIntegral;
        }

        private int nextLevelRequireIntegral; //下一等级需要积分

        /**
         * memberRoleName is a display string; no level number is stored beside it in this class.
         */
        private String memberRoleName; //会员等级名字

        /**
         * provinceId : 310000
         * provinceName : 上海
         * cityId : 310100
         * cityName : 上海市
         * areaId : 310101
         * areaName : 黄浦区
         */

        public static class RegionRecordBean implements Serializable {
            /**
             * A region record with ids and names for province, city and area; it implements
             * Serializable, so it can travel through Java serialization, for example as a Bundle
             * extra, with all six fields included.
             */
            private int provinceId;
            private String provinceName;
            private int cityId;
            private String cityName;
            /**
             * provinceId, cityId and areaId are ints that read 0 when unset, while the names stay
             * null.
             */
            private int areaId;
            private String areaName;

            public int getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }

    /**
     * Answers true only when data is null; a User whose fields are all empty still counts as
     * present.
     */
    @Override
    public boolean isNull() {
        return data == null;
    }
}
