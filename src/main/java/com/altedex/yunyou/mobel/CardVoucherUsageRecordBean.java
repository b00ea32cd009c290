/*
 * Server answer listing card voucher usage records. Each record is a MultiItemEntity, so a
 * multi-type list adapter can pick its layout from getItemType. A record carries the card name and
 * logo, serial number, ticket and record types, a cancel flag, the recipient's name and phone, and
 * two times.
 */
package com.altedex.yunyou.mobel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CardVoucherUsageRecordBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {

        /**
         * Nothing in this class assigns itemType, so it stays 0 and every row reports the same
         * type unless a value is filled when the record is read in.
         */
        private int itemType;

        private long recordId;
        private String cardName;
        private String cardLogo;
        private String serialNumber;
        private int isCancel;
        private String typeName;
        private int ticketType;
        private int type;
        /**
         * createTime is a long while outTime is a string, so the two times must be read and
         * formatted differently.
         */
        private long createTime;
        private String toUserName;
        private String toUserPhone;
        private String outTime;

        public long getRecordId() {
            return recordId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardLogo() {
            return cardLogo;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTicketType() {
            return ticketType;
        }

        public int getType() {
            return type;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToUserPhone() {
            return toUserPhone;
        }

        public String getOutTime() {
            return outTime;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
