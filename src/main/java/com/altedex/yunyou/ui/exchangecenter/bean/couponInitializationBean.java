/*
 * Carries the coupon exchange page's data: a rules text and a URL. Both are Strings with no
 * setters, so they come only from the parsed response.
 */
package com.altedex.yunyou.ui.exchangecenter.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 滴滴券兑换页初始化: rules text and picture.
 */
public class couponInitializationBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String didiCouponRules;
        private String url;

        public String getDidiCouponRules() {
            return didiCouponRules;
        }

        public String getUrl() {
            return url;
        }
    }
}
