/*
 * Mirrors the voucher reply: an intruction text and a list of cards. Each card has a serial
 * number, a type, a send flag and one settable display flag.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * 新人实名券: the vouchers of the user.
 */
public class NewPeopleVoucherBean extends BaseHttpModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String intruction;
        private List<CardsDTO> cards;

        public String getIntruction() {
            return intruction;
        }

        public List<CardsDTO> getCards() {
            return cards;
        }

        public static class CardsDTO {

            private String serialNumber;
            /**
             * Boxed, so it is null when absent; check for null before unboxing it in a comparison.
             */
            private Integer type;
            /**
             * A String, so test it with "1".equals(...) rather than ==. A null value then simply
             * reads as not "1".
             */
            private String isSend; //1 不可赠送
            private boolean showUseDes;

            public String getSerialNumber() {
                return serialNumber;
            }

            public Integer getType() {
                return type;
            }

            public String getIsSend() {
                return isSend;
            }

            public boolean isShowUseDes() {
                return showUseDes;
            }

            /**
             * The only setter on a card, so showUseDes is the one field callers can change after
             * parsing.
             */
            public void setShowUseDes(boolean showUseDes) {
                this.showUseDes = showUseDes;
            }
        }
    }
}
