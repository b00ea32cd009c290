/*
 * Wraps one DataBean in the data field of a BaseModel subclass; DataBean holds an author code,
 * card values, counts, an expiry and a list of CardsQQTBean entries, each with its own code, coin
 * amount and two timestamps. Values pass through getter/setter pairs unchanged, except
 * getCardsQQT, which substitutes an empty list for null.
 */
package com.altedex.yunyou.mobel;

import java.util.ArrayList;
import java.util.List;

public class MineCardBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a MineCardBean instance.
     */
    public static class DataBean {

        private String authorCode;
        private String cards;
        private int cardsnum;

        /**
         * Kept as a long and returned as given; no unit is assumed or converted here.
         */
        private long expireTime;
        private int registernum;

        public String getAuthorCode() {
            return authorCode;
        }

        public void setAuthorCode(String authorCode) {
            this.authorCode = authorCode;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getCards() {
            return cards;
        }

        public void setCards(String cards) {
            this.cards = cards;
        }

        public int getCardsnum() {
            return cardsnum;
        }

        public void setCardsnum(int cardsnum) {
            this.cardsnum = cardsnum;
        }

        public int getRegisternum() {
            return registernum;
        }

        public void setRegisternum(int registernum) {
            this.registernum = registernum;
        }

        private List<CardsQQTBean> cardsQQT;

        /**
         * Returns a new empty ArrayList whenever the field is null, so loops need no null check;
         * that list is not stored, so items added to it are lost and the next call returns another
         * fresh list. After setCardsQQT(list) the stored list itself is returned.
         */
        public List<CardsQQTBean> getCardsQQT() {
            return cardsQQT == null ? new ArrayList<>() : cardsQQT;
        }

        public void setCardsQQT(List<CardsQQTBean> cardsQQT) {
            this.cardsQQT = cardsQQT;
        }

        /**
         * Static nested element type; unset longs and ints read 0 and an unset authorCode reads
         * null.
         */
        public static class CardsQQTBean {

            private String authorCode;
            private int consumeCoin;
            private long activateTime;
            private long expireTime;

            public String getAuthorCode() {
                return authorCode;
            }

            public void setAuthorCode(String authorCode) {
                this.authorCode = authorCode;
            }

            public int getConsumeCoin() {
                return consumeCoin;
            }

            public void setConsumeCoin(int consumeCoin) {
                this.consumeCoin = consumeCoin;
            }

            public long getActivateTime() {
                return activateTime;
            }

            public void setActivateTime(long activateTime) {
                this.activateTime = activateTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }
        }
    }
}
