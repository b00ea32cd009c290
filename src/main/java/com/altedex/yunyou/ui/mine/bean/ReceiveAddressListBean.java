/*
 * Mirrors one page of receive addresses as a wrapper whose data holds a second data list, so rows
 * are reached through getData().getData(). Each row gives its region as one string, not as the
 * separate province, city and area parts of ReceiveAddressItemBean.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * One page of the user's receive addresses.
 */
public class ReceiveAddressListBean extends BaseHttpModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * May be null when absent, so check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int objId;
            private String receiveName;
            private String phone;
            private String region;
            private String address;
            private boolean isDefault;
            /**
             * The only settable field, so selected is the state callers change on a row after
             * parsing. It starts false.
             */
            private boolean selected;

            public int getObjId() {
                return objId;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public String getPhone() {
                return phone;
            }

            public String getRegion() {
                return region;
            }

            public String getAddress() {
                return address;
            }

            public boolean isDefault() {
                return isDefault;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
