package com.altedex.yunyou.ui.mine.bean;

/**
 * Holds the coupon row type of SelectCouponsAdapter.
 */
public class SelectCouponsBean {

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
