/*
 * Holds a response wrapper whose only payload is one nested User record of account, balance, count
 * and profile values, each reached through a plain getter and setter. The outer class adds a
 * single field on top of BaseModel and answers the inherited emptiness check by testing that
 * payload for null. Both classes implement Serializable, so a whole wrapper, user included, can be
 * written out and read back with standard Java serialization. No method checks or converts a
 * value, and no call order is required.
 */
package com.altedex.yunyou.mobel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared in either class, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it, and bytes written before such a change then
 * fail to read back with InvalidClassException.
 */
public class UserBean extends BaseModel implements Serializable {

    /**
     * Null until set, and the only state isNull looks at, so a wrapper whose User was never filled
     * reports itself empty whatever BaseModel itself holds.
     */
    private User data;

    public User getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy and no null check, so later changes made through
     * that User show through getData, and passing null makes isNull true again.
     */
    public void setData(User data) {
        this.data = data;
    }

    /**
     * Returns true only when no User is attached; it does not look inside the User, so a User
     * whose fields are all zero or null still counts as present.
     */
    @Override
    public boolean isNull() {
        return data == null;
    }

    /**
     * Static so it can be built and serialized without an outer instance; it must itself stay
     * Serializable, because serializing a UserBean with a non-null data field would otherwise
     * throw NotSerializableException.
     */
    public static class User implements Serializable {

        /**
         * Primitive fields default to 0 or 0.0 and object fields to null, so a number that was
         * never set cannot be told apart from a real zero by reading this class.
         */
        private int userId;
        private String password;
        private String tradePassword;
        private String phone;
        private String userName;
        /**
         * Amounts are held as double, so decimal sums such as 0.1 + 0.2 come out as
         * 0.30000000000000004 and need rounding before display or equality checks.
         */
        private double goldCoin;
        private double todayCoin;
        private double privateCoin;
        private String token;
        private double additionActivity;
        private double basicsActivity;
        private double contribution;
        private int shareCount;
        private double serviceCharge;
        private String wxNumber;
        private String account;
        private String alipayPhone;
        private String realName;
        private int userLevel;
        private int tradeCoinCount;
        /**
         * Status-like values are bare ints with no constants or range check here; whatever the
         * setter receives is kept.
         */
        private int authStatus;
        private String headImage;
        private String inviteCode;
        private String idCardMember;
        private int starLevel;
        private int watchCount;
        //俱乐部
        private int isHaveClub;
        private String appCode;
        private int entryAudit;
        private int title;
        private int historyAcceleratorCount;
        private int underwayReelCount;
        private int isSkipAuth;
        //性别
        private int gander;
        private int bindCount;
        private int isPartner;

        /**
         * Each getter returns the field as it stands and each setter overwrites it without
         * validation, so negatives, nulls and empty strings all pass through unchanged.
         */
        public int getEntryAudit() {
            return entryAudit;
        }

        public void setEntryAudit(int entryAudit) {
            this.entryAudit = entryAudit;
        }

        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public int getHistoryAcceleratorCount() {
            return historyAcceleratorCount;
        }

        public void setHistoryAcceleratorCount(int historyAcceleratorCount) {
            this.historyAcceleratorCount = historyAcceleratorCount;
        }

        public int getUnderwayReelCount() {
            return underwayReelCount;
        }

        public void setUnderwayReelCount(int underwayReelCount) {
            this.underwayReelCount = underwayReelCount;
        }

        public int getIsSkipAuth() {
            return isSkipAuth;
        }

        public void setIsSkipAuth(int isSkipAuth) {
            this.isSkipAuth = isSkipAuth;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public double getPrivateCoin() {
            return privateCoin;
        }

        public void setPrivateCoin(double privateCoin) {
            this.privateCoin = privateCoin;
        }

        public String getWxNumber() {
            return wxNumber;
        }

        public void setWxNumber(String wxNumber) {
            this.wxNumber = wxNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getBindCount() {
            return bindCount;
        }

        public void setBindCount(int bindCount) {
            this.bindCount = bindCount;
        }

        public int getGander() {
            return gander;
        }

        public void setGander(int gander) {
            this.gander = gander;
        }

        public int getIsPartner() {
            return isPartner;
        }

        public void setIsPartner(int isPartner) {
            this.isPartner = isPartner;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public int getIsHaveClub() {
            return isHaveClub;
        }

        public void setIsHaveClub(int isHaveClub) {
            this.isHaveClub = isHaveClub;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public double getAdditionActivity() {
            return additionActivity;
        }

        public void setAdditionActivity(double additionActivity) {
            this.additionActivity = additionActivity;
        }

        public String getAlipayPhone() {
            return alipayPhone;
        }

        public void setAlipayPhone(String alipayPhone) {
            this.alipayPhone = alipayPhone;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public double getBasicsActivity() {
            return basicsActivity;
        }

        public void setBasicsActivity(double basicsActivity) {
            this.basicsActivity = basicsActivity;
        }

        public double getContribution() {
            return contribution;
        }

        public void setContribution(double contribution) {
            this.contribution = contribution;
        }

        public double getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(double goldCoin) {
            this.goldCoin = goldCoin;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getIdCardMember() {
            return idCardMember;
        }

        public void setIdCardMember(String idCardMember) {
            this.idCardMember = idCardMember;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public double getTodayCoin() {
            return todayCoin;
        }

        public void setTodayCoin(double todayCoin) {
            this.todayCoin = todayCoin;
        }

        public int getTradeCoinCount() {
            return tradeCoinCount;
        }

        public void setTradeCoinCount(int tradeCoinCount) {
            this.tradeCoinCount = tradeCoinCount;
        }

        public String getTradePassword() {
            return tradePassword;
        }

        public void setTradePassword(String tradePassword) {
            this.tradePassword = tradePassword;
        }

        /**
         * Held as an int, so an id above 2147483647 cannot be stored here.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public int getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }

    }


}
