/*
 * Wraps one MerchantData record in the data field of a BaseModel subclass. MerchantData carries
 * status, count and profile values for one store and, through getInvitationStores, a list of
 * InvitationStores entries with their own status and profile values. Nothing is computed or
 * checked: each getter returns the stored value as set, so unset ints read 0 and unset strings and
 * the list read null. Reaching an entry goes from data, to the list, to each element's getters.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class MerchantDataBean extends BaseModel {
    private MerchantData data;

    public MerchantData getData() {
        return data;
    }

    public void setData(MerchantData data) {
        this.data = data;
    }

    /**
     * Non-static inner class; constructing it directly needs an enclosing MerchantDataBean, and
     * InvitationStores in turn needs an enclosing MerchantData.
     */
    public class MerchantData {
        /**
         * Status held as a bare int; this class defines no constants or range checks, so any int
         * is accepted.
         */
        private int applyStatus;
        /**
         * invitationCount and invitationStoreCount are stored apart from the list; nothing here
         * ties either count to getInvitationStores().size().
         */
        private int invitationStoreCount;
        private String storeId;
        private String headImage;
        private String storeName;
        private String userName;
        private String userPhone;
        private String failContent;
        private int invitationCount;
        private int settledCount;

        /**
         * Null until setInvitationStores is called; the getter gives no empty-list default, so
         * callers null-check before iterating.
         */
        private List<InvitationStores> invitationStores;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Returns the stored list reference itself, so changes made through it are seen by this
         * object.
         */
        public List<InvitationStores> getInvitationStores() {
            return invitationStores;
        }

        public void setInvitationStores(List<InvitationStores> invitationStores) {
            this.invitationStores = invitationStores;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;

        }

        public String getFailContent() {
            return failContent;
        }

        public void setFailContent(String failContent) {
            this.failContent = failContent;
        }


        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getInvitationCount() {
            return invitationCount;
        }

        public void setInvitationCount(int invitationCount) {
            this.invitationCount = invitationCount;
        }

        public int getInvitationStoreCount() {
            return invitationStoreCount;
        }

        public void setInvitationStoreCount(int invitationStoreCount) {
            this.invitationStoreCount = invitationStoreCount;
        }

        public int getSettledCount() {
            return settledCount;
        }

        public void setSettledCount(int settledCount) {
            this.settledCount = settledCount;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public class InvitationStores {
            private int applyStatus;
            /**
             * Stored as an int here, while MerchantData.failContent is a String, so the two values
             * aren't interchangeable without conversion.
             */
            private int failContent;
            private String headImage;
            private String storeName;
            private String userName;
            private String userPhone;

            public int getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public int getFailContent() {
                return failContent;
            }

            public void setFailContent(int failContent) {
                this.failContent = failContent;
            }


            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }
    }
}
