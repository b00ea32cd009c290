/*
 * Carries a user-profile response: the inherited base model sits alongside a single nested User
 * record reached through getData and setData. isNull reports whether that record is present, so a
 * caller that consults it before reading fields avoids dereferencing a missing record. User is a
 * plain mutable holder: every field is private with a matching getter and setter, and no method
 * computes, validates or links fields. Only User implements Serializable here, so a User can go
 * through Java serialization on its own while this outer wrapper does not declare it.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;

/**
 * @Description: 用户信息
 */
public class UserInfoBean extends BaseHttpModel {
    /**
     * The single payload slot; it stays null until setData is called with a non-null value, and
     * isNull and getData both read it.
     */
    private User data;

    /**
     * Returns the stored reference directly, so changes made through the returned User show up in
     * this bean too; null comes back when no record was ever set.
     */
    public User getData() {
        return data;
    }

    /**
     * Stores the reference as given with no copy; passing null returns the bean to the state where
     * isNull reports true.
     */
    public void setData(User data) {
        this.data = data;
    }

    /**
     * True exactly when data is null; an empty User object with every field at its default still
     * counts as present, for example a User whose userId is 0 and account is null gives false
     * here.
     */
    @Override
    public boolean isNull() {
        return null == data;
    }


    /**
     * Static nested type, so it can be created without an outer UserInfoBean; it is a different
     * class from the identically shaped User in UserSettingBean, so moving data between the two
     * means copying each field.
     */
    public static class User implements Serializable {
        /**
         * Unset fields keep Java defaults: 0 for int, 0.0 for double and null for String, so a
         * caller cannot tell from a 0 here whether the value was sent as 0 or never set.
         */
        private int title;
        private String account;
        /**
         * Amount-like fields such as this one, basicsActivity, contribution, goldCoin,
         * serviceCharge, todayCoin and privateCoin are held as double rather than int.
         */
        private double additionActivity;
        private String alipayPhone;
        private int authStatus;
        private double basicsActivity;
        private double contribution;
        private double goldCoin;
        private String headImage;
        private String idCardMember;
        private String inviteCode;
        /**
         * Held as a plain String like every other text field; nothing here transforms or checks
         * the value.
         */
        private String password;
        private String phone;
        private String realName;
        private double serviceCharge;
        private int shareCount;
        private int starLevel;
        private double todayCoin;
        private int tradeCoinCount;
        private String tradePassword;
        private int userId;
        private int userLevel;
        private int watchCount;
        private int underwayReelCount;
        private int historyAcceleratorCount;
        /**
         * Flags such as isSkipAuth, isPartner and isHaveClub are ints, not booleans, so any
         * integer is accepted; no code here gives meaning to particular values.
         */
        private int isSkipAuth;
        private String token;
        private double privateCoin;
        private String wxNumber;
        private String userName;
        private int bindCount;
        /**
         * Name kept as declared; the accessors getGander and setGander mirror it exactly.
         */
        private int gander;
        private int isPartner;
        private String appCode;
        private int isHaveClub;

        /**
         * Accessors are not in field-declaration order; each one touches only its own field, so
         * their order has no effect.
         */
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

        /**
         * Returns the token exactly as last set, or null if never set.
         */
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
         * With int storage, an absent id and an id of 0 are indistinguishable.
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

        /**
         * Last accessor; adding or removing fields in User changes the default serialization
         * identity, since no serialVersionUID is declared.
         */
        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }
    }
}
