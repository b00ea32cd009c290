/*
 * Mirrors a reply in three parts: the intruction text, useGlonalCard with a serial number and an
 * expiry time, and the cards list. Only the card rows can change after parsing, through two
 * boolean flags; every other field has only a getter.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * 全球景点通: the cards of the user and the one bound now.
 */
public class AllWorldCardBean extends BaseHttpModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String intruction;
        /**
         * Null when the reply has no such object, so check it before reading serialNumber or
         * expireTime.
         */
        private UseGlonalCardDTO useGlonalCard;
        private List<CardsDTO> cards;

        public String getIntruction() {
            return intruction;
        }

        public UseGlonalCardDTO getUseGlonalCard() {
            return useGlonalCard;
        }

        public List<CardsDTO> getCards() {
            return cards;
        }

        public static class UseGlonalCardDTO {

            private String serialNumber;
            private String expireTime;

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getExpireTime() {
                return expireTime;
            }
        }

        public static class CardsDTO {

            private String serialNumber;
            private String description;
            /**
             * A primitive int, so an absent value reads as 0.
             */
            private int sourceReal;
            /**
             * Kept as text, so any arithmetic on days needs parsing first.
             */
            private String outDayNum;
            /**
             * bindCard and showUseDes are the only fields with setters, which lets callers flip a
             * row's state in place. Both start false when absent.
             */
            private boolean bindCard;
            private boolean showUseDes;

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getDescription() {
                return description;
            }

            public int getSourceReal() {
                return sourceReal;
            }

            public String getOutDayNum() {
                return outDayNum;
            }

            public boolean isBindCard() {
                return bindCard;
            }

            public void setBindCard(boolean bindCard) {
                this.bindCard = bindCard;
            }

            public boolean isShowUseDes() {
                return showUseDes;
            }

            public void setShowUseDes(boolean showUseDes) {
                this.showUseDes = showUseDes;
            }
        }
    }
}
