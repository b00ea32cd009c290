/*
 * Carries a coin-detail reply: a BaseModel whose data object holds an overall and a daily coin
 * total, both strings, and a list of coin records. Each record keeps its amounts as strings,
 * beside a long creation time and two separate integer codes, tradeType and type. No nested value
 * has a setter.
 */
package com.altedex.yunyou.mobel.taskcenter;

import com.altedex.yunyou.mobel.BaseModel;

import java.util.List;

public class IntegralDetailBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both totals are strings, so null, empty or non-numeric text reaches the caller
         * unchanged.
         */
        private String allCoin;
        private String todyCoin;
        private List<WcoinRecordsBean> wcoinRecords;

        public String getAllCoin() {
            return allCoin;
        }

        public String getTodyCoin() {
            return todyCoin;
        }

        public List<WcoinRecordsBean> getWcoinRecords() {
            return wcoinRecords;
        }

        public static class WcoinRecordsBean {

            private String notice;
            private long createTime;
            private String actualTradeCount;
            private String afterTradeCount;
            /**
             * tradeType and type are independent ints. An absent value reads as 0, which a caller
             * cannot tell apart from a real code of 0.
             */
            private int tradeType;
            private int type;

            public String getNotice() {
                return notice;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getActualTradeCount() {
                return actualTradeCount;
            }

            public String getAfterTradeCount() {
                return afterTradeCount;
            }

            public int getTradeType() {
                return tradeType;
            }

            public int getType() {
                return type;
            }
        }
    }
}
