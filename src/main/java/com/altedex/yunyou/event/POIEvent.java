/*
 * Holds one LocationBean, given at construction and replaceable by setBean; null is stored as is.
 */
package com.altedex.yunyou.event;

import com.altedex.yunyou.mobel.LocationBean;

public class POIEvent {
    private LocationBean bean;

    public LocationBean getBean() {
        return bean;
    }

    public void setBean(LocationBean bean) {
        this.bean = bean;
    }

    public POIEvent(LocationBean bean) {
        this.bean = bean;
    }
}
