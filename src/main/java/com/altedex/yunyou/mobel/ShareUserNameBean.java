/*
 * Wraps a list of ShareUserName records in the data field of BaseModel. Each record pairs an
 * investor side and a manager side, each with a name, an account and a double proportion. It also
 * holds three double coin amounts and int account, user-type and relation-status codes. Records
 * have getters only, so their fields change only through reflection, while setData can replace the
 * whole list.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ShareUserNameBean extends BaseModel {

    /**
     * Null until set, so callers must check before iterating; an empty list just yields no rows.
     */
    private List<ShareUserName> data;

    public List<ShareUserName> getData() {
        return data;
    }

    public void setData(List<ShareUserName> data) {
        this.data = data;
    }

    public static class ShareUserName {

        private int accountId;
        private int userType;
        private int relationStatus;
        private String investorName;
        private String investorAccount;
        /**
         * Proportions are doubles, so a sum of them can carry binary rounding error; compare
         * against a tolerance rather than with ==.
         */
        private double investorProportion;
        private String managerName;
        private String managerAccount;
        private double managerProportion;
        private double managerCoin;
        private double investCoin;
        private double privateCoin;

        public int getAccountId() {
            return accountId;
        }

        public int getUserType() {
            return userType;
        }

        public int getRelationStatus() {
            return relationStatus;
        }

        public String getInvestorName() {
            return investorName;
        }

        public String getInvestorAccount() {
            return investorAccount;
        }

        public double getInvestorProportion() {
            return investorProportion;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getManagerAccount() {
            return managerAccount;
        }

        public double getManagerProportion() {
            return managerProportion;
        }

        public double getManagerCoin() {
            return managerCoin;
        }

        public double getInvestCoin() {
            return investCoin;
        }

        public double getPrivateCoin() {
            return privateCoin;
        }
    }
}
