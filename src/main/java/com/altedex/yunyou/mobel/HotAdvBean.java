/*
 * Wraps one HotAdvData record in the data field of a BaseModel subclass; callers read it with
 * getData and then use the inner object's getters. Every field is a plain value set and read
 * through a getter/setter pair with no checks, so unset ints read as 0 and unset strings as null.
 */
package com.altedex.yunyou.mobel;

public class HotAdvBean extends BaseModel {
    private HotAdvData data;

    public HotAdvData getData() {
        return data;
    }

    public void setData(HotAdvData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one outside HotAdvBean needs an enclosing instance, as
     * in bean.new HotAdvData().
     */
    public class HotAdvData {

        private int apDisplay;
        private int advId;
        private int apId;
        private String advTitle;
        private String advContent;
        private int slideSort;

        public int getApDisplay() {
            return apDisplay;
        }

        public void setApDisplay(int apDisplay) {
            this.apDisplay = apDisplay;
        }

        public int getAdvId() {
            return advId;
        }

        public void setAdvId(int advId) {
            this.advId = advId;
        }

        public int getApId() {
            return apId;
        }

        public void setApId(int apId) {
            this.apId = apId;
        }

        public String getAdvTitle() {
            return advTitle;
        }

        public void setAdvTitle(String advTitle) {
            this.advTitle = advTitle;
        }

        public String getAdvContent() {
            return advContent;
        }

        public void setAdvContent(String advContent) {
            this.advContent = advContent;
        }

        public int getSlideSort() {
            return slideSort;
        }

        public void setSlideSort(int slideSort) {
            this.slideSort = slideSort;
        }
    }
}
