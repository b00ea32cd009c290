package com.altedex.yunyou.ui.order.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * An order's remaining pay time in milliseconds.
 */
public class RemainingTimeBean extends BaseHttpModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
