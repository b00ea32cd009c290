package com.altedex.yunyou.ui.home.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * The sections of the tour page; each carries its items as a JSON array string (see TourContinentsDataBean).
 */
public class TourContinentsBean extends BaseHttpModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String type; //44 轮播 45 宫格 42 底部列表
        private String data;

        public String getType() {
            return type;
        }

        public String getData() {
            return data;
        }
    }
}
