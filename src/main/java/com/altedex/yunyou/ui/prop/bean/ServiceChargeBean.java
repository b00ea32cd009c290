/*
 * Maps the reply that gives the service charge rate of a prop exchange; the rate is a double and
 * defaults to 0 when the reply leaves it out.
 */
package com.altedex.yunyou.ui.prop.bean;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

/**
 * The service charge rate of a prop exchange.
 */
public class ServiceChargeBean extends BaseHttpModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double serviceCharge;

        public double getServiceCharge() {
            return serviceCharge;
        }
    }
}
