/*
 * Wraps a BaseModel reply around a list of rebate records. Each record is read-only and mixes user
 * display fields with a coin count kept as text, a long creation time, an int trade type and a
 * double charge.
 */
package com.altedex.yunyou.mobel.taskcenter;

import com.altedex.yunyou.mobel.BaseModel;

import java.util.List;

public class RebateRecordBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String account;
        private String notice;
        private String coinCount;
        /**
         * A raw long with no formatting applied here; an absent value reads as 0.
         */
        private long createTime;
        private String headImage;
        private int tradeType;
        /**
         * A double while coinCount is text, so the two amounts need different handling. An absent
         * charge reads as 0.0.
         */
        private double serviceCharge;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getNotice() {
            return notice;
        }

        public String getCoinCount() {
            return coinCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getTradeType() {
            return tradeType;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }
    }
}
