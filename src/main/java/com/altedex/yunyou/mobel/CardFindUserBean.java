/*
 * Models a response that extends BaseHttpModel and holds one DataBean with a user's profile:
 * identity and contact strings, a token, counters, activity figures and flags kept as ints. The
 * outer bean only stores and returns the DataBean reference. Every DataBean field has a matching
 * plain getter and setter with no checks or conversions. Fields typed Object are left untyped, so
 * readers must test and cast them before use.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

public class CardFindUserBean extends BaseHttpModel{

    /**
     * Stays null until setData is called, so callers of getData must handle a missing profile.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a CardFindUserBean instance and holds no
     * reference to one.
     */
    public static class DataBean {

        /**
         * String fields read as null when never assigned, while the int fields read as 0; a 0
         * therefore cannot be told apart from a value that was never set.
         */
        private String account;
        private int additionActivity;
        /**
         * Declared as Object rather than a concrete type, so any kind of value can be stored;
         * callers must check its runtime type before casting.
         */
        private Object alipayPhone;
        private String appCode;
        private int authStatus;
        /**
         * Activity figures, like the counters after them, are ints; an unset value reads as 0 and
         * no range is enforced.
         */
        private int basicsActivity;
        private int bindCount;
        private String city;
        /**
         * Object, like alipayPhone, gander, idCardMember, userStatus, wxNumber and wxOpenId; a
         * caller that casts must be ready for null or an unexpected class.
         */
        private Object cityNum;
        private int contribution;
        private int contributionCount;
        private Object gander;
        private int giveCount;
        private int globalServiceCharge;
        /**
         * Coin amounts here are whole ints, so fractional amounts cannot be held and arithmetic on
         * them overflows past 2147483647.
         */
        private int goldCoin;
        private String headImage;
        private Object idCardMember;
        private String inviteCode;
        /**
         * Flags such as isHaveClub, isPartner and isSkipAuth are ints, not booleans, so readers
         * compare numbers; nothing here limits them to two values.
         */
        private int isHaveClub;
        private int isPartner;
        private int isSkipAuth;
        private String phone;
        private int privateCoin;
        private String realName;
        private int serviceCharge;
        private int shareCount;
        /**
         * Level-style ints such as userLevel and starLevel accept any int; this class defines no
         * allowed range.
         */
        private int starLevel;
        private int teamActivity;
        private int teamActivityAdd;
        private int teamUserCount;
        private int todayCoin;
        private String token;
        private int tradeCoinCount;
        /**
         * Stored and returned unchanged as a String; this class applies no transformation to it.
         */
        private String tradePassword;
        private int tradeSuccessCount;
        private int underwayReelCount;
        /**
         * An int id, so it holds at most 2147483647 and reads as 0 when absent.
         */
        private int userId;
        private int userLevel;
        private String userName;
        private Object userStatus;
        private int validActivityAdd;
        private int villageActivity;
        private int watchCount;
        private Object wxNumber;
        private Object wxOpenId;

        /**
         * Each getter returns its field as stored and each setter overwrites it with no checks,
         * starting here with the Object-typed status.
         */
        public Object getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(Object userStatus) {
            this.userStatus = userStatus;
        }

        /**
         * Returns the primitive, so a missing id surfaces as 0 rather than null.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns the stored reference unchanged, or null when setToken was never called.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Object getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(Object wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public Object getWxNumber() {
            return wxNumber;
        }

        public void setWxNumber(Object wxNumber) {
            this.wxNumber = wxNumber;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public Object getGander() {
            return gander;
        }

        public void setGander(Object gander) {
            this.gander = gander;
        }

        public Object getIdCardMember() {
            return idCardMember;
        }

        public void setIdCardMember(Object idCardMember) {
            this.idCardMember = idCardMember;
        }

        public Object getAlipayPhone() {
            return alipayPhone;
        }

        public void setAlipayPhone(Object alipayPhone) {
            this.alipayPhone = alipayPhone;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        /**
         * Returns the stored String reference as is; the setter replaces it without checking for
         * null or format.
         */
        public String getTradePassword() {
            return tradePassword;
        }

        public void setTradePassword(String tradePassword) {
            this.tradePassword = tradePassword;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public int getContribution() {
            return contribution;
        }

        public void setContribution(int contribution) {
            this.contribution = contribution;
        }

        public int getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(int serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public int getBasicsActivity() {
            return basicsActivity;
        }

        public void setBasicsActivity(int basicsActivity) {
            this.basicsActivity = basicsActivity;
        }

        public int getAdditionActivity() {
            return additionActivity;
        }

        public void setAdditionActivity(int additionActivity) {
            this.additionActivity = additionActivity;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public int getTodayCoin() {
            return todayCoin;
        }

        public void setTodayCoin(int todayCoin) {
            this.todayCoin = todayCoin;
        }

        public int getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getTradeCoinCount() {
            return tradeCoinCount;
        }

        public void setTradeCoinCount(int tradeCoinCount) {
            this.tradeCoinCount = tradeCoinCount;
        }

        public int getContributionCount() {
            return contributionCount;
        }

        public void setContributionCount(int contributionCount) {
            this.contributionCount = contributionCount;
        }

        public int getTradeSuccessCount() {
            return tradeSuccessCount;
        }

        public void setTradeSuccessCount(int tradeSuccessCount) {
            this.tradeSuccessCount = tradeSuccessCount;
        }

        public int getUnderwayReelCount() {
            return underwayReelCount;
        }

        public void setUnderwayReelCount(int underwayReelCount) {
            this.underwayReelCount = underwayReelCount;
        }

        public int getGlobalServiceCharge() {
            return globalServiceCharge;
        }

        public void setGlobalServiceCharge(int globalServiceCharge) {
            this.globalServiceCharge = globalServiceCharge;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getCityNum() {
            return cityNum;
        }

        public void setCityNum(Object cityNum) {
            this.cityNum = cityNum;
        }

        /**
         * Named getIsPartner rather than isPartner because the field is an int, not a boolean.
         */
        public int getIsPartner() {
            return isPartner;
        }

        public void setIsPartner(int isPartner) {
            this.isPartner = isPartner;
        }

        public int getIsHaveClub() {
            return isHaveClub;
        }

        public void setIsHaveClub(int isHaveClub) {
            this.isHaveClub = isHaveClub;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public int getTeamActivityAdd() {
            return teamActivityAdd;
        }

        public void setTeamActivityAdd(int teamActivityAdd) {
            this.teamActivityAdd = teamActivityAdd;
        }

        public int getValidActivityAdd() {
            return validActivityAdd;
        }

        public void setValidActivityAdd(int validActivityAdd) {
            this.validActivityAdd = validActivityAdd;
        }

        public int getTeamActivity() {
            return teamActivity;
        }

        public void setTeamActivity(int teamActivity) {
            this.teamActivity = teamActivity;
        }

        public int getVillageActivity() {
            return villageActivity;
        }

        public void setVillageActivity(int villageActivity) {
            this.villageActivity = villageActivity;
        }

        public int getTeamUserCount() {
            return teamUserCount;
        }

        public void setTeamUserCount(int teamUserCount) {
            this.teamUserCount = teamUserCount;
        }

        public int getGiveCount() {
            return giveCount;
        }

        public void setGiveCount(int giveCount) {
            this.giveCount = giveCount;
        }

        public int getBindCount() {
            return bindCount;
        }

        public void setBindCount(int bindCount) {
            this.bindCount = bindCount;
        }

        public int getPrivateCoin() {
            return privateCoin;
        }

        public void setPrivateCoin(int privateCoin) {
            this.privateCoin = privateCoin;
        }

        /**
         * Last accessor pair; as with the other int flags, any int value passes through unchanged.
         */
        public int getIsSkipAuth() {
            return isSkipAuth;
        }

        public void setIsSkipAuth(int isSkipAuth) {
            this.isSkipAuth = isSkipAuth;
        }
    }
}
