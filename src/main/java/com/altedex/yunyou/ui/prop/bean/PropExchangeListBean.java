/*
 * Maps one page of advertising props offered for exchange. The list sits one level down, under
 * data.results, so a caller reads getData().getResults(). Integral, contribution and activity
 * level come as text, while the show, reward and validity counts come as ints.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * One page of the advertising props on offer.
 */
public class PropExchangeListBean extends BaseHttpModel {

    /**
     * Null when the reply has no data object, so getData() must be checked before getResults() is
     * called.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private List<ResultsDTO> results;

        public List<ResultsDTO> getResults() {
            return results;
        }

        public static class ResultsDTO {

            private int exchangeId;
            private String advertisingName;
            private String logo;
            private String backPic;
            /**
             * Cost fields stay text, so decimals are shown as the server formats them.
             */
            private String integral;
            private String contribution;
            private String weightName;
            private String activityLevel;
            private int showCount;
            private int rewardCount;
            /**
             * Primitive counts keep 0 when the reply leaves them out, so an absent value can't be
             * told apart from a real zero.
             */
            private int validity;

            public int getExchangeId() {
                return exchangeId;
            }

            public String getAdvertisingName() {
                return advertisingName;
            }

            public String getLogo() {
                return logo;
            }

            public String getBackPic() {
                return backPic;
            }

            public String getIntegral() {
                return integral;
            }

            public String getContribution() {
                return contribution;
            }

            public String getWeightName() {
                return weightName;
            }

            public String getActivityLevel() {
                return activityLevel;
            }

            public int getShowCount() {
                return showCount;
            }

            public int getRewardCount() {
                return rewardCount;
            }

            public int getValidity() {
                return validity;
            }
        }
    }
}
