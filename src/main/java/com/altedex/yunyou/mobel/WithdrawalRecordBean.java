/*
 * Holds withdrawal records in BaseModel data as a size and a results list. Each result has a
 * double amount, three extend strings, creation time text, a bank name, an account and a bank URI.
 * It also has an int status, a description and a showFailReason flag.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class WithdrawalRecordBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Sent beside results and not computed from it, so it need not equal results.size().
         */
        private int size;
        private List<ResultsBean> results;

        public int getSize() {
            return size;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private double money;
            private String extend1;
            private String extend2;
            private String extend3;
            /**
             * Kept as text, so sorting by it depends on the string format the value uses.
             */
            private String createTime;
            private String bankName;
            private String account;
            private String bankUri;
            private int status;
            private String description;
            /**
             * The only settable field in a record; it starts false and is not derived from status
             * here, so callers set it row by row, for example after checking getStatus.
             */
            private boolean showFailReason;

            public double getMoney() {
                return money;
            }

            public String getExtend1() {
                return extend1;
            }

            public String getExtend2() {
                return extend2;
            }

            public String getExtend3() {
                return extend3;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getBankName() {
                return bankName;
            }

            public String getAccount() {
                return account;
            }

            public String getBankUri() {
                return bankUri;
            }

            public int getStatus() {
                return status;
            }

            public String getDescription() {
                return description;
            }

            public boolean isShowFailReason() {
                return showFailReason;
            }

            public void setShowFailReason(boolean showFailReason) {
                this.showFailReason = showFailReason;
            }
        }
    }
}
