/*
 * Server answer holding one page of balance records under data.results. Each record has an amount,
 * the balance after it, a creation time string and two int flags.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class BalancelBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * There is no setter, so results is null until it is filled when the answer is read.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            /**
             * afterBalance and money are doubles, so sums of them can drift by tiny fractions.
             */
            private double afterBalance;
            private String createTime;
            /**
             * isNotecase and status are raw ints, and this class gives their values no meaning.
             */
            private int isNotecase;
            private double money;
            private String sourceState;
            private int status;

            public double getAfterBalance() {
                return afterBalance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsNotecase() {
                return isNotecase;
            }

            public double getMoney() {
                return money;
            }

            public String getSourceState() {
                return sourceState;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
