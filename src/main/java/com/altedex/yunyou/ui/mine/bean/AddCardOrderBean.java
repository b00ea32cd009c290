package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * 会员下单: data is the new order number.
 */
public class AddCardOrderBean extends BaseHttpModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
