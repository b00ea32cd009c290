/*
 * Response model whose data holds the user's contact fields, a service charge, two text blocks and
 * two lists. Each advertising entry has buy and sell price bounds, two averages as text, a held
 * amount and an integral value.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * 发布交易初始化: the user's contact, the fee rate and the advertising levels on offer.
 */
public class InitTradeBean extends BaseHttpModel {

    /**
     * This is null when the reply has no data field, so callers must check it before reading the
     * nested lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * serviceCharge is a primitive double. It starts at 0.0 and cannot be null, so a missing
         * value reads as zero.
         */
        private double serviceCharge;
        private String explainStr;
        private String userName;
        private String phone;
        private String sellContent;
        /**
         * Both lists come back as stored, with no copy and no null guard.
         */
        private List<AdDictBean> adDict;
        private List<PaymentBean> payment;

        public double getServiceCharge() {
            return serviceCharge;
        }

        public String getExplainStr() {
            return explainStr;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSellContent() {
            return sellContent;
        }

        public List<AdDictBean> getAdDict() {
            return adDict;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class AdDictBean {

            /**
             * exchangeId is text while advertisingLevel is an int, so each entry carries two
             * identifiers of different types.
             */
            private String exchangeId;
            private String advertisingName;
            private int advertisingLevel;
            private String logo;
            /**
             * holdAmount is an int and reads 0 when the reply leaves it out.
             */
            private int holdAmount;
            /**
             * The bounds and integral are doubles, so a reply value such as 0.1 is held as the
             * nearest double. The two averages stay strings and are not parsed here.
             */
            private double sellStartPrice;
            private double sellEndPrice;
            private double buyStartPrice;
            private double buyEndPrice;
            private double integral;
            private String buyAveragePrice;
            private String sellAveragePrice;

            public String getExchangeId() {
                return exchangeId;
            }

            public String getAdvertisingName() {
                return advertisingName;
            }

            public int getAdvertisingLevel() {
                return advertisingLevel;
            }

            public String getLogo() {
                return logo;
            }

            public int getHoldAmount() {
                return holdAmount;
            }

            public double getSellStartPrice() {
                return sellStartPrice;
            }

            public double getSellEndPrice() {
                return sellEndPrice;
            }

            public double getBuyStartPrice() {
                return buyStartPrice;
            }

            public double getBuyEndPrice() {
                return buyEndPrice;
            }

            public double getIntegral() {
                return integral;
            }

            public String getBuyAveragePrice() {
                return buyAveragePrice;
            }

            public String getSellAveragePrice() {
                return sellAveragePrice;
            }
        }

        /**
         * PaymentBean declares no fields, so a payment list tells only how many entries there are.
         */
        public static class PaymentBean {
        }
    }
}
