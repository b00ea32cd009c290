/*
 * Maps one page of the user's prop trades, each showing both sides of the trade, the amounts and
 * the time of each step. The status code in the field comment decides which step times are
 * meaningful. Money is split across two types: the unit price is text while the total is a
 * BigDecimal.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the user's prop trades.
 */
public class TradeListBean extends BaseHttpModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int sellId;
        private int tradeType;
        private int status; //1 已下单 2 已付款 3 已完成 4 已取消 5 已冻结
        private String advertisingName;
        private String advertisingLogo;
        private String unitPrice;
        /**
         * A BigDecimal keeps the total exact for sums and formatting, unlike the text unitPrice
         * beside it.
         */
        private BigDecimal totalMoney;
        private int sellAmount;
        /**
         * user fields describe one side of the trade and the toUser fields the other, so a row can
         * show both names and avatars.
         */
        private String userName;
        private String userLogo;
        private String toUserName;
        private String toLogo;
        /**
         * The step times are primitive longs; a time the reply leaves out stays 0, so a screen
         * must check for 0 before formatting it.
         */
        private long orderTime;
        private long paymentTime;
        private long finishTime;
        private long questionTime;

        public int getSellId() {
            return sellId;
        }

        public int getTradeType() {
            return tradeType;
        }

        public int getStatus() {
            return status;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public String getAdvertisingLogo() {
            return advertisingLogo;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public BigDecimal getTotalMoney() {
            return totalMoney;
        }

        public int getSellAmount() {
            return sellAmount;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToLogo() {
            return toLogo;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public long getQuestionTime() {
            return questionTime;
        }
    }
}
