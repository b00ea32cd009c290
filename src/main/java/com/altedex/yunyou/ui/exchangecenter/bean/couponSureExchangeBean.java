/*
 * Wraps the coupon exchange answer, whose only payload is jumpUrl. The nested DataBean has no
 * setter, so the URL comes only from the parsed response.
 */
package com.altedex.yunyou.ui.exchangecenter.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 滴滴券兑换结果: the page to open next.
 */
public class couponSureExchangeBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String jumpUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
