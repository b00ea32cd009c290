/*
 * Holds a parsed list of voucher groups, each with a status, a name, two counts, a check flag and
 * a list of card entries that carry a name and a number.
 */
package com.altedex.yunyou.ui.order.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * The user's vouchers, one group per status.
 */
public class VoucherDetailBean extends BaseHttpModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String status;
        private String cardName;
        /**
         * cardTotalCount and size are separate fields read as given; nothing here ties either to
         * list.size(), so they can disagree with the entries actually present.
         */
        private int cardTotalCount;
        private int size;
        /**
         * Defaults to false when the response omits it; only a getter exists, so this class offers
         * no way to toggle it.
         */
        private boolean check;
        private List<ListDTO> list;

        public String getStatus() {
            return status;
        }

        public String getCardName() {
            return cardName;
        }

        public int getCardTotalCount() {
            return cardTotalCount;
        }

        public int getSize() {
            return size;
        }

        public boolean isCheck() {
            return check;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {

            private String cardName;
            private String cardNo;

            public String getCardName() {
                return cardName;
            }

            public String getCardNo() {
                return cardNo;
            }
        }
    }
}
