/*
 * Carries the merchant application state: current and missing points and direct referrals as
 * Strings, the type and entryAudit flags, a reason string, and a list of rights, each with a name
 * and a picture URL.
 */
package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * 申请入驻: the user's progress towards becoming a merchant and the merchant rights.
 */
public class ApplySellerBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * There are no setters, so every value comes from the parsed response. The int flags stay 0
     * when absent, which for entryAudit is the new-user state.
     */
    public static class DataBean {

        private String coin; //可用积分
        private String count; //直推实名会员
        private String targetCoin; //还差积分
        private String targetCount; //还差直推实名会员
        private int type; //1 可以申请入驻
        private int entryAudit; //0新用户 1审核中 2审核通过 3未通过
        private String reason;
        private List<InterestsBean> interests;

        public String getCoin() {
            return coin;
        }

        public String getCount() {
            return count;
        }

        public String getTargetCoin() {
            return targetCoin;
        }

        public String getTargetCount() {
            return targetCount;
        }

        public int getType() {
            return type;
        }

        public int getEntryAudit() {
            return entryAudit;
        }

        public String getReason() {
            return reason;
        }

        public List<InterestsBean> getInterests() {
            return interests;
        }

        /**
         * One merchant right: a display name and a picture URL, both Strings.
         */
        public static class InterestsBean {

            private String name;
            private String pictureUrl;

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }
        }
    }
}
