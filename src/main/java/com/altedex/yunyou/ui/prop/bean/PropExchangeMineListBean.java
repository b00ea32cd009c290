/*
 * Maps the user's own advertising props together with three counters used for the published, sold
 * and bought figures. Both the outer and the inner level hold a field named data, so the prop list
 * is read as getData().getData(). Each prop carries its past exchange records, and each record
 * holds the integral and contribution that one resolve of that prop gave.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * The user's advertising props and the counts of published, sold and bought ones.
 */
public class PropExchangeMineListBean extends BaseHttpModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * The three counters arrive with the list in one reply, so the figures and the list always
         * come from the same response.
         */
        private int count0;
        private int count1;
        private int count2;
        /**
         * Same key name as the outer field, one level deeper; this one is the list of props.
         */
        private List<DataDto> data;

        public int getCount0() {
            return count0;
        }

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
        }

        public List<DataDto> getData() {
            return data;
        }

        public static class DataDto {

            private String advertisingName;
            private int advertisingLevel;
            private String logo;
            private String backPic;
            private int weight;
            private String weightName;
            private int allAmount;
            private int amount;
            private int rewardCount;
            private int validity;
            /**
             * A prop with no exchanges may give an empty list or null, depending on the reply.
             */
            private List<AdvertisingExchangeRecordsDTO> advertisingExchangeRecords;

            public String getAdvertisingName() {
                return advertisingName;
            }

            public int getAdvertisingLevel() {
                return advertisingLevel;
            }

            public String getLogo() {
                return logo;
            }

            public String getBackPic() {
                return backPic;
            }

            public int getWeight() {
                return weight;
            }

            public String getWeightName() {
                return weightName;
            }

            public int getAllAmount() {
                return allAmount;
            }

            public int getAmount() {
                return amount;
            }

            public int getRewardCount() {
                return rewardCount;
            }

            public int getValidity() {
                return validity;
            }

            public List<AdvertisingExchangeRecordsDTO> getAdvertisingExchangeRecords() {
                return advertisingExchangeRecords;
            }

            public static class AdvertisingExchangeRecordsDTO {

                /**
                 * Same key name as the advertisingId that ResolveAdBody sends.
                 */
                private int advertisingId;
                /**
                 * Resolve results stay text, keeping the server's decimal form.
                 */
                private String resolveIntegral;
                private String resolveContribution;

                public int getAdvertisingId() {
                    return advertisingId;
                }

                public String getResolveIntegral() {
                    return resolveIntegral;
                }

                public String getResolveContribution() {
                    return resolveContribution;
                }
            }
        }
    }
}
