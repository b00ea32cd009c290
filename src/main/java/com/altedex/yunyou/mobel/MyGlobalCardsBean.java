/*
 * Wraps one DataBean describing cards: two int counts, a serial number, a long expiry time and two
 * lists, cardList of CardListBean and newList of NewListBean. The list entries each have their own
 * serialNumber and a showUseDes flag, and unlike the outer fields those flags can be changed after
 * parsing.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class MyGlobalCardsBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int gCardNotUseNum;
        private int registerTicketNum;
        private String serialNumber;
        private long expireTime;
        /**
         * Both lists stay null when the source omits them, since neither field has an initial
         * value.
         */
        private List<CardListBean> cardList;
        private List<NewListBean> newList;

        /**
         * The getter keeps the field's lowercase g, so it reads getgCardNotUseNum rather than
         * getGCardNotUseNum.
         */
        public int getgCardNotUseNum() {
            return gCardNotUseNum;
        }

        public int getRegisterTicketNum() {
            return registerTicketNum;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public List<CardListBean> getCardList() {
            return cardList;
        }

        public List<NewListBean> getNewList() {
            return newList;
        }

        public static class CardListBean {

            private String serialNumber;
            private String description;
            private boolean bindCard;
            private boolean showUseDes;

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getDescription() {
                return description;
            }

            public boolean isBindCard() {
                return bindCard;
            }

            /**
             * bindCard and showUseDes have setters, so list items can be flipped in place; the
             * flags live on the entry objects, so any holder of the same list sees the change.
             */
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

        public static class NewListBean {

            private String serialNumber;
            private int type;
            /**
             * isSend is a String, not a boolean, so it has to be compared as text.
             */
            private String isSend;
            private boolean showUseDes;

            public String getSerialNumber() {
                return serialNumber;
            }

            public int getType() {
                return type;
            }

            public String getIsSend() {
                return isSend;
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
