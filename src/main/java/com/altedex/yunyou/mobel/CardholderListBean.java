/*
 * Server answer with a page of card cases under data.results, each case having an id, a logo, a
 * name and a count.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class CardholderListBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * The fields have getters only and are filled when the answer is read, so results stays
         * null if it is absent.
         */
        public static class ResultsBean {

            private int cardCaseId;
            private String cardLogo;
            private String cardName;
            /**
             * count is an int, so it defaults to 0 when the answer gives none.
             */
            private int count;

            public int getCardCaseId() {
                return cardCaseId;
            }

            public String getCardLogo() {
                return cardLogo;
            }

            public String getCardName() {
                return cardName;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
