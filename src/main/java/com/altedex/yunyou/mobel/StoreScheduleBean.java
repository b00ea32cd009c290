/*
 * Describes one store in BaseModel data: store and contact names, phone, product text and image,
 * and a business license string. It also holds after-sales text and phone, a sign string, an
 * invitation count and a list of users with their auth status. Every nested field has a getter
 * only, so only the top-level data can be replaced from code.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class StoreScheduleBean extends BaseModel {

    private StoreSchedule data;

    public StoreSchedule getData() {
        return data;
    }

    public void setData(StoreSchedule data) {
        this.data = data;
    }

    public static class StoreSchedule {

        private String storeName;
        private String userName;
        private String userPhone;
        private String productDesc;
        private String productImage;
        private String businessLicense;
        private String afterDesc;
        private String afterPhone;
        private String sign;
        /**
         * Sent separately from storeUsers and not computed from it, so it need not equal
         * storeUsers.size(); show each from its own source.
         */
        private int invitationCount;
        /**
         * Null until filled, so check it before iterating or reading its size.
         */
        private List<StoreUsersBean> storeUsers;

        public String getStoreName() {
            return storeName;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getAfterDesc() {
            return afterDesc;
        }

        public String getAfterPhone() {
            return afterPhone;
        }

        public String getSign() {
            return sign;
        }

        public int getInvitationCount() {
            return invitationCount;
        }

        public List<StoreUsersBean> getStoreUsers() {
            return storeUsers;
        }

        public static class StoreUsersBean {

            private String headImage;
            private String realName;
            private String phone;
            /**
             * An int code that stays 0 when unset.
             */
            private int authStatus;

            public String getHeadImage() {
                return headImage;
            }

            public String getRealName() {
                return realName;
            }

            public String getPhone() {
                return phone;
            }

            public int getAuthStatus() {
                return authStatus;
            }
        }
    }
}
