/*
 * Wraps the unread message count. count is an int with no setter and stays 0 when the response
 * leaves it out.
 */
package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * Number of unread messages.
 */
public class MsgCountBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
