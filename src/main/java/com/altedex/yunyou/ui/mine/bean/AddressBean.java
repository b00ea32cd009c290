/*
 * Holds one server reply listing regions, each with a numeric id, a name and a first-pinyin key.
 * The row type has only getters, so its values cannot be changed through this class once built.
 */
package com.altedex.yunyou.ui.mine.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.util.List;

/**
 * The regions under one parent region (province, city or county level).
 */
public class AddressBean extends BaseHttpModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int objId;
        private String name;
        private String firstPinYin;

        public int getObjId() {
            return objId;
        }

        public String getName() {
            return name;
        }

        public String getFirstPinYin() {
            return firstPinYin;
        }
    }
}
