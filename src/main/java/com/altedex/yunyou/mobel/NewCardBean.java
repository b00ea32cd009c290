/*
 * Holds a list of DataBean cards, each a serial number, an int type and an int selectStatus.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class NewCardBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String serialNumber;
        private int type;
        private int selectStatus;

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getType() {
            return type;
        }

        public int getSelectStatus() {
            return selectStatus;
        }

        /**
         * selectStatus is the only mutable field, so selection can be changed on the parsed
         * entries in place.
         */
        public void setSelectStatus(int selectStatus) {
            this.selectStatus = selectStatus;
        }
    }
}
