/*
 * Holds a list of Provinces entries, each an int cityId, a name, and a latitude and longitude as
 * doubles.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class ProvincesBean extends BaseModel {

    private List<Provinces> data;

    public List<Provinces> getData() {
        return data;
    }

    public void setData(List<Provinces> data) {
        this.data = data;
    }

    public static class Provinces {

        private int cityId;
        private String name;
        /**
         * Coordinates are doubles, so an absent value reads as 0.0, which is a real point and not
         * a missing marker.
         */
        private double latitude;
        private double longitude;

        public int getCityId() {
            return cityId;
        }

        public String getName() {
            return name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
