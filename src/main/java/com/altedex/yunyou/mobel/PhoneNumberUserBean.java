/*
 * Carries one user's profile as a response body. The outer class adds a data slot on top of
 * BaseModel, and the nested DataBean holds the user's identity, verification state, balances,
 * counters and team figures as plain fields. Every accessor only reads or assigns its field, with
 * no validation, conversion or copying, so the object is filled field by field and read back
 * unchanged. No method depends on another or on call order. A field never set keeps its Java
 * default: null for references and 0 for int.
 */
package com.altedex.yunyou.mobel;

public class PhoneNumberUserBean extends BaseModel {

    /**
     * Stays null until setData is called, and nothing here creates a DataBean, so callers must
     * check for null before reaching into the user record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes made to that DataBean through another
     * reference show up here too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance; each field is private
     * and reached only through its paired getter and setter below.
     */
    public static class DataBean {

        /**
         * The identity strings here are kept exactly as supplied; this class does no trimming,
         * formatting or null checking on any of them.
         */
        private String account;
        /**
         * An int id reads 0 before setUserId is called, so here an unset id can't be told apart
         * from an explicit 0.
         */
        private int userId;
        private String userName;
        private String realName;
        private String phone;
        /**
         * The token string is held as is and returned unchanged by getToken.
         */
        private String token;
        /**
         * wxOpenId and wxNumber are typed Object, so their runtime class is whatever was assigned;
         * check with instanceof before casting either one.
         */
        private Object wxOpenId;
        private Object wxNumber;
        private String headImage;
        /**
         * Stored as a bare int with no range check; this class defines no meaning for its values.
         */
        private int gander;
        private String idCardMember;//身份证
        /**
         * Kept apart from phone; no method compares the two or copies one into the other.
         */
        private String alipayPhone;
        /**
         * setAuthStatus accepts any int, so values outside 0 to 2 are stored without complaint,
         * and readers switching on the listed states need a branch for anything else.
         */
        private int authStatus;             //账户状态 0:未认证 1：审核中  2：已认证
        private String inviteCode;
        /**
         * Held as a String, not a boolean, so callers decide what counts as set; null and an empty
         * string are different values here.
         */
        private String tradePassword; //是否设置交易密码
        /**
         * userLevel and starLevel are separate ints, and no bounds are checked on either.
         */
        private int userLevel;
        private int contribution;
        /**
         * Charges, coin balances and activity figures are ints, so only whole numbers from
         * -2147483648 to 2147483647 fit, and a fractional amount such as 1.5 can't be held.
         */
        private int serviceCharge;
        private int basicsActivity;
        private int additionActivity; //附加券
        private int starLevel;
        private int goldCoin;
        private int todayCoin;
        /**
         * The counters from here on are independent ints; no method keeps any of them consistent
         * with another, such as a total against its parts.
         */
        private int watchCount;
        private int shareCount;
        private int tradeCoinCount;
        private int contributionCount;
        private int tradeSuccessCount;
        private int underwayReelCount;
        private int globalServiceCharge;
        /**
         * city and cityNum have separate setters that never sync, so a caller changing one must
         * update the other itself.
         */
        private String city;
        private int cityNum;
        /**
         * isPartner and isHaveClub are ints rather than booleans, so any number can be stored and
         * callers must compare against the values they expect.
         */
        private int isPartner;
        private int isHaveClub;
        private String appCode;
        /**
         * The team and village activity figures are stored one by one; none is computed from the
         * others here.
         */
        private int teamActivityAdd;
        private int validActivityAdd;
        private int teamActivity;
        private int villageActivity;
        private int teamUserCount;
        private int giveCount;
        private int bindCount;
        private int privateCoin;
        private int isSkipAuth; //是否可以跳过身份认证 0无  1有
        /**
         * Typed Object like wxOpenId, so getUserStatus returns it uncast and the caller must check
         * its class before use.
         */
        private Object userStatus;

        public Object getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(Object userStatus) {
            this.userStatus = userStatus;
        }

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

        /**
         * Returns the raw code; the 0, 1 and 2 meanings exist only in the field comment, so any
         * display text must be mapped by the caller.
         */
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

        public int getCityNum() {
            return cityNum;
        }

        public void setCityNum(int cityNum) {
            this.cityNum = cityNum;
        }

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
         * Returns the raw int, so callers compare it to a number rather than treating it as a
         * boolean.
         */
        public int getIsSkipAuth() {
            return isSkipAuth;
        }

        /**
         * Like setAuthStatus, this accepts any int, not just the 0 and 1 listed on the field.
         */
        public void setIsSkipAuth(int isSkipAuth) {
            this.isSkipAuth = isSkipAuth;
        }
    }
}
