/*
 * Server answer holding a card name, its intruction text and a list of card number and password
 * pairs.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class BlackWhaleCardsBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String cardName;
        private String intruction;
        /**
         * cards has no setter and is null until it is filled when the answer is read, so a loop
         * over getCards fails on null.
         */
        private List<CardsDTO> cards;

        public String getCardName() {
            return cardName;
        }

        public String getIntruction() {
            return intruction;
        }

        public List<CardsDTO> getCards() {
            return cards;
        }

        public static class CardsDTO {

            private String cardNumber;
            /**
             * cardPassword is a plain string, held in memory just as it was received.
             */
            private String cardPassword;

            public String getCardNumber() {
                return cardNumber;
            }

            public String getCardPassword() {
                return cardPassword;
            }
        }
    }
}
