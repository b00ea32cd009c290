/*
 * Maps one page of the user's published sale and purchase offers. Each offer keeps prices and the
 * remaining time as server text, and carries its receiving accounts as one JSON string that must
 * be parsed into PaymentAccountBean entries.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * One page of the trades the user published.
 */
public class MineIssueBean extends BaseHttpModel {

    /**
     * The page is a bare array under data; an empty page is an empty list, and the field stays
     * null if the reply has no data key.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int sellId;
        private int tradeType; //0 售 1 求
        private String advertisingName;
        private String advertisingLogo;
        private String backPic;
        /**
         * Price and total stay text, so a screen can show them exactly as sent without rounding.
         */
        private String unitPrice;
        private String totalMoney;
        private int sellAmount;
        private String remainTime;
        private String paymentAccount; //JSON array of PaymentAccountBean

        public int getSellId() {
            return sellId;
        }

        public int getTradeType() {
            return tradeType;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public String getAdvertisingLogo() {
            return advertisingLogo;
        }

        public String getBackPic() {
            return backPic;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getSellAmount() {
            return sellAmount;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }
    }
}
