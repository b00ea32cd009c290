/*
 * Mirrors the member-centre start-up reply: identityStatus, a list of levels on sale, and a map
 * part with an expiry time and its own list of name and equity rows. Both row types carry a
 * settable checked flag, and these are the only fields a caller can change after parsing. The two
 * flags are separate, so checking a level does not check any equity row.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * 会员中心初始化: the VIP levels on sale and the user's current level.
 */
public class VipInitializationBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so compare it with equals against "26", "27" or "28" rather than treating it
         * as a number.
         */
        private String identityStatus; //26 27 28 当前会员身份
        private List<ListBean> list;
        private MapBean map;

        public String getIdentityStatus() {
            return identityStatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        public MapBean getMap() {
            return map;
        }

        public static class ListBean {

            private String type;
            private String name;
            /**
             * Price and effective are text, so any arithmetic on price needs parsing first, and
             * price is null when absent.
             */
            private String price;
            private String status; //1 已开通
            private String effective;
            private String right;
            private String role;
            /**
             * Starts false for every level. Setting one level's flag does not clear the others, so
             * a single-choice list must reset the rest itself.
             */
            private boolean checked;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public String getEffective() {
                return effective;
            }

            public String getRight() {
                return right;
            }

            public String getRole() {
                return role;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class MapBean {

            /**
             * Kept as text; nothing here parses or formats it.
             */
            private String expireTime;
            private List<ListBeanX> list;

            public String getExpireTime() {
                return expireTime;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {

                private String name;
                private String equity;
                private boolean checked;

                public String getName() {
                    return name;
                }

                public String getEquity() {
                    return equity;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
