package com.altedex.yunyou.event;

/**
 * Posted by PoiActivity with the chosen place and its coordinates.
 */
public class SelectedCityEvent {

    private String city;
    private double lou;
    private double lat;

    public SelectedCityEvent(String city, double lou, double lat) {
        this.city = city;
        this.lou = lou;
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public double getLou() {
        return lou;
    }

    public double getLat() {
        return lat;
    }
}
