/*
 * Wraps one DataBean of three int counts: title, remainingTicket and remainingCard.
 */
package com.altedex.yunyou.mobel;

public class MyCardNumBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * title is an int, not text, so it is read as a number like the two remaining counts.
         */
        private int title;
        private int remainingTicket;
        private int remainingCard;

        public int getTitle() {
            return title;
        }

        public int getRemainingTicket() {
            return remainingTicket;
        }

        public int getRemainingCard() {
            return remainingCard;
        }
    }
}
