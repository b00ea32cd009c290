/*
 * Holds the string str and the doubles lou and lat, each read and written through a getter/setter
 * pair; implementing Serializable lets Java object serialization write it, and unset doubles read
 * 0.0.
 */
package com.altedex.yunyou.mobel;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private String str;
    private double lou;
    private double lat;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public double getLou() {
        return lou;
    }

    public void setLou(double lou) {
        this.lou = lou;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
