/*
 * Models a response whose data object carries an int sell flag (isCanSell) together with a broad
 * set of user, activity, count and bank fields. The outer class only wraps one DataBean in its
 * data field and inherits everything else from BaseHttpModel. DataBean is a plain property holder:
 * each private field has a getter and a setter that read or write it directly, with no validation,
 * conversion or derived values. Number-like values are split between primitives, which read as 0
 * or 0.0 when never set, and Strings, which read as null when never set. Callers therefore parse
 * the String ones themselves.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 是否能交易界面跳转
 */

public class IsCanSellBean extends BaseHttpModel {

    /**
     * code : 0
     * msg : success
     * msg_id : UXtRwjeBNUypPg2
     * ver : 1.0.0
     * data : {}
     */

    private DataBean data;

    /**
     * Returns null until setData runs or a parser fills the field, for example when the response
     * has no data key, so check it before reading any DataBean value.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole nested object; nothing from the previous DataBean is merged or kept.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can be instantiated on its own without an enclosing IsCanSellBean. Its
     * members are plain fields with pass-through accessors, and there are no mapping annotations,
     * so any name-based JSON binding matches keys to these field or property names; renaming one
     * changes which key fills it.
     */
    public static class DataBean {

        /**
         * A double, unlike the String teamActivityAdd and villageActivity beside it, so it reads
         * 0.0 when absent rather than null.
         */
        private double teamActivity;

        /**
         * String-typed, so any arithmetic on it needs parsing, and the caller must handle a null
         * or non-numeric value.
         */
        private String privateCoin;

        private String basicsActivity;

        private String villageActivity;

        /**
         * Primitive int, so a missing value reads as 0, exactly like an explicit 0; code branching
         * on getIsCanSell cannot tell the two apart.
         */
        private int isCanSell;

        private String teamActivityAdd;

        private String validActivityAdd;

        private String account;

        /**
         * Kept as text and returned by getSellCountStr exactly as set, with no formatting applied
         * here.
         */
        private String sellCountStr;
        /**
         * Primitive int with a 0 default. StarTeacherBean spells its field upgrade in lower case,
         * so under name-based binding the two are separate properties.
         */
        private int upGrade;


        /**
         * title and titleDate are both plain Strings; titleDate is never parsed into a date type,
         * so any date handling happens in the caller.
         */
        private String title;
        private String titleDate;



        /**
         * A String, so status checks must be string comparisons such as
         * "1".equals(getUserStatus()), which also copes with null.
         */
        private String userStatus;

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }


        /**
         * Reads userId, which is declared further down; Java gives fields class-wide scope, so
         * declaration order does not affect compilation or behaviour.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }


        /**
         * token :
         * wxOpenId : null
         * wxNumber : null
         * headImage :
         * gander : 0
         * idCardMember :
         * alipayPhone :
         * authStatus : 0
         * userLevel : 0
         * contribution : 0
         * serviceCharge : 0.0
         * additionActivity : 0.0
         * starLevel : 0
         * goldCoin : 0.0
         * todayCoin : 0.0
         * watchCount : 0
         * shareCount : 0
         * tradeCoinCount : 0
         * contributionCount : 1~3
         * tradeSuccessCount : 0
         * underwayReelCount : 0
         * globalServiceCharge : 0.0全球矿场邀请码
         * city :
         * cityNum : null
         * isPartner : 0
         */

        private int userId;
        /**
         * userName, realName and phone are independent text fields; nothing in this bean keeps
         * them consistent with each other.
         */
        private String userName;
        private String realName;
        private String phone;
        /**
         * Stored and returned as given; the bean checks neither for null nor for the empty value
         * shown in the sample.
         */
        private String token;

        /**
         * wxOpenId and wxNumber are typed Object, so whatever value a parser supplies is kept
         * untyped. Callers must check its runtime type, or null as in the sample, before casting.
         */
        private Object wxOpenId;
        private Object wxNumber;
        private String headImage;
        private int gander;
        private String idCardMember;
        private String alipayPhone;
        /**
         * gander and authStatus are ints and read 0 when unset, so an absent value and a real 0
         * look the same.
         */
        private int authStatus;
        private String inviteCode;
        /**
         * Held as a plain String and exposed unchanged through getTradePassword and
         * setTradePassword.
         */
        private String tradePassword;
        /**
         * userLevel and starLevel are Strings here, while StarTeacherRecordBean.DataBean holds
         * starLevel as an int, so a value moved between the two needs conversion.
         */
        private String userLevel;
        private String contribution;
        /**
         * serviceCharge and additionActivity are doubles, but globalServiceCharge is a String, so
         * code that combines them must parse the String first.
         */
        private double serviceCharge;
        private double additionActivity;
        private String starLevel;
        /**
         * goldCoin is a String while todayCoin below is a double. Adding them needs
         * Double.parseDouble, which turns "12.5" into 12.5 but throws NumberFormatException on
         * non-numeric text and NullPointerException on null.
         */
        private String goldCoin;
        private double todayCoin;
        private String watchCount;
        private String shareCount;
        private String tradeCoinCount;
        /**
         * The count fields from watchCount to underwayReelCount are all Strings, so a value such
         * as the sample's 1~3 for contributionCount can be held here, which an int field could not
         * hold.
         */
        private String contributionCount;
        private String tradeSuccessCount;
        private String underwayReelCount;
        private String globalServiceCharge;
        private String city;
        private String cityNum;
        /**
         * isPartner and isHaveClub are String flags, unlike the int isCanSell, so tests on them
         * compare text rather than numbers.
         */
        private String isPartner;
        private String isHaveClub;
        private String appCode;
        /**
         * The three wx-prefixed ids here (wxPublicOpenId, wxSmallOpenId, wxUnionid) are Strings,
         * in contrast to the Object-typed wxOpenId and wxNumber above.
         */
        private String wxPublicOpenId;

        /**
         * Reads wxSmallOpenId, which is declared just after this pair of accessors; its position
         * among the fields has no effect.
         */
        public String getWxSmallOpenId() {
            return wxSmallOpenId;
        }

        public void setWxSmallOpenId(String wxSmallOpenId) {
            this.wxSmallOpenId = wxSmallOpenId;
        }

        private String wxSmallOpenId;


        public String getWxPublicOpenId() {
            return wxPublicOpenId;
        }

        public void setWxPublicOpenId(String wxPublicOpenId) {
            this.wxPublicOpenId = wxPublicOpenId;
        }

        public String getWxUnionid() {
            return wxUnionid;
        }

        public void setWxUnionid(String wxUnionid) {
            this.wxUnionid = wxUnionid;
        }

        private String wxUnionid;

        /**
         * teamUserCount, bindCount, giveCount and historyAcceleratorCount are text, so they read
         * as null rather than 0 when the response omits them.
         */
        private String teamUserCount;

        private String bindCount;
        private String giveCount;

        private String historyAcceleratorCount;

        /**
         * A String flag, so checks must compare text, and it is null when absent.
         */
        private String isSkipAuth;

        /**
         * These three use snake_case, unlike the rest, and their accessors keep the underscore
         * (getBank_account and so on). Under name-based binding, renaming a field or an accessor
         * changes which key is read.
         */
        private String bank_account;
        private String bank_name;
        private String bank_phone;


        public String getSellCountStr() {
            return sellCountStr;
        }

        public void setSellCountStr(String sellCountStr) {
            this.sellCountStr = sellCountStr;
        }


        public int getIsCanSell() {
            return isCanSell;
        }

        /**
         * Code that builds a DataBean by hand, for example in a test, must call this explicitly,
         * because otherwise getIsCanSell returns the default 0.
         */
        public void setIsCanSell(int isCanSell) {
            this.isCanSell = isCanSell;
        }

        public String getTitleDate() {
            return titleDate;
        }

        public void setTitleDate(String titleDate) {
            this.titleDate = titleDate;
        }


        public int getUpGrade() {
            return upGrade;
        }

        public void setUpGrade(int upGrade) {
            this.upGrade = upGrade;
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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Returns the stored Object as is; use an instanceof check before casting, since its type
         * depends on the parsed input.
         */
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

        public int getGander() {
            return gander;
        }

        public void setGander(int gander) {
            this.gander = gander;
        }

        public String getIdCardMember() {
            return idCardMember;
        }

        public void setIdCardMember(String idCardMember) {
            this.idCardMember = idCardMember;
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

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getTradePassword() {
            return tradePassword;
        }

        public void setTradePassword(String tradePassword) {
            this.tradePassword = tradePassword;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }



        public String getContribution() {
            return contribution;
        }

        public void setContribution(String contribution) {
            this.contribution = contribution;
        }

        /**
         * Returns the primitive double, which is 0.0 if the field was never set.
         */
        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getBasicsActivity() {
            return basicsActivity;
        }

        public void setBasicsActivity(String basicsActivity) {
            this.basicsActivity = basicsActivity;
        }

        public double getAdditionActivity() {
            return additionActivity;
        }

        public void setAdditionActivity(double additionActivity) {
            this.additionActivity = additionActivity;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(String goldCoin) {
            this.goldCoin = goldCoin;
        }

        public double getTodayCoin() {
            return todayCoin;
        }

        public void setTodayCoin(double todayCoin) {
            this.todayCoin = todayCoin;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getTradeCoinCount() {
            return tradeCoinCount;
        }

        public void setTradeCoinCount(String tradeCoinCount) {
            this.tradeCoinCount = tradeCoinCount;
        }

        public String getContributionCount() {
            return contributionCount;
        }

        public void setContributionCount(String contributionCount) {
            this.contributionCount = contributionCount;
        }

        public String getTradeSuccessCount() {
            return tradeSuccessCount;
        }

        public void setTradeSuccessCount(String tradeSuccessCount) {
            this.tradeSuccessCount = tradeSuccessCount;
        }

        public String getUnderwayReelCount() {
            return underwayReelCount;
        }

        public void setUnderwayReelCount(String underwayReelCount) {
            this.underwayReelCount = underwayReelCount;
        }

        public String getGlobalServiceCharge() {
            return globalServiceCharge;
        }

        public void setGlobalServiceCharge(String globalServiceCharge) {
            this.globalServiceCharge = globalServiceCharge;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityNum() {
            return cityNum;
        }

        public void setCityNum(String cityNum) {
            this.cityNum = cityNum;
        }

        public String getIsPartner() {
            return isPartner;
        }

        public void setIsPartner(String isPartner) {
            this.isPartner = isPartner;
        }

        public String getIsHaveClub() {
            return isHaveClub;
        }

        public void setIsHaveClub(String isHaveClub) {
            this.isHaveClub = isHaveClub;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getTeamActivityAdd() {
            return teamActivityAdd;
        }

        public void setTeamActivityAdd(String teamActivityAdd) {
            this.teamActivityAdd = teamActivityAdd;
        }

        public String getValidActivityAdd() {
            return validActivityAdd;
        }

        public void setValidActivityAdd(String validActivityAdd) {
            this.validActivityAdd = validActivityAdd;
        }


        /**
         * Returns a primitive double. teamActivityAdd and villageActivity are Strings, so code
         * that mixes these values must parse or format them explicitly.
         */
        public double getTeamActivity() {
            return teamActivity;
        }

        public void setTeamActivity(double teamActivity) {
            this.teamActivity = teamActivity;
        }


        public String getVillageActivity() {
            return villageActivity;
        }

        public void setVillageActivity(String villageActivity) {
            this.villageActivity = villageActivity;
        }

        public String getTeamUserCount() {
            return teamUserCount;
        }

        public void setTeamUserCount(String teamUserCount) {
            this.teamUserCount = teamUserCount;
        }

        public String getGiveCount() {
            return giveCount;
        }

        public void setGiveCount(String giveCount) {
            this.giveCount = giveCount;
        }

        public String getBindCount() {
            return bindCount;
        }

        public void setBindCount(String bindCount) {
            this.bindCount = bindCount;
        }

        /**
         * Unparsed String; it is null when the response omits it.
         */
        public String getPrivateCoin() {
            return privateCoin;
        }

        public void setPrivateCoin(String privateCoin) {
            this.privateCoin = privateCoin;
        }
        public String getIsSkipAuth() {
            return isSkipAuth;
        }

        public void setIsSkipAuth(String isSkipAuth) {
            this.isSkipAuth = isSkipAuth;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        public String getHistoryAcceleratorCount() {
            return historyAcceleratorCount;
        }

        public void setHistoryAcceleratorCount(String historyAcceleratorCount) {
            this.historyAcceleratorCount = historyAcceleratorCount;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_phone() {
            return bank_phone;
        }

        public void setBank_phone(String bank_phone) {
            this.bank_phone = bank_phone;
        }
    }
}
