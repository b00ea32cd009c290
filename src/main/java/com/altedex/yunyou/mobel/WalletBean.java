/*
 * Holds five double amounts in BaseModel data: total, added income, yesterday's income, occupied
 * money and recharged money.
 */
package com.altedex.yunyou.mobel;

public class WalletBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Nothing here derives totalMoney from the other four amounts, so callers should show each
         * one as given rather than summing them.
         */
        private double totalMoney;
        private double addIncome;
        private double yesterdayIncome;
        private double occupyMoney;
        private double rechargeMoney;

        public double getTotalMoney() {
            return totalMoney;
        }

        public double getAddIncome() {
            return addIncome;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public double getOccupyMoney() {
            return occupyMoney;
        }

        public double getRechargeMoney() {
            return rechargeMoney;
        }
    }
}
