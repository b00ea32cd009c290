/*
 * Holds two coin limits, a daily maximum and a per-time maximum, as strings inside one data object
 * of a BaseModel reply.
 */
package com.altedex.yunyou.mobel.taskcenter;

import com.altedex.yunyou.mobel.BaseModel;

public class IntegralInitializationBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Strings, so callers parse them before comparing amounts.
         */
        private String dayMax;
        private String everyTimeMax;

        public String getDayMax() {
            return dayMax;
        }

        public String getEveryTimeMax() {
            return everyTimeMax;
        }
    }
}
