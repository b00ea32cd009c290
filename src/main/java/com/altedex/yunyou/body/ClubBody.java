/*
 * Request body of a club name and a position as double latitude and longitude. It is fixed at
 * construction, and no range is checked.
 */
package com.altedex.yunyou.body;

public class ClubBody {

    private String clubName;
    private double latitude;
    private double longitude;

    public ClubBody(String clubName, double latitude, double longitude) {
        this.clubName = clubName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getClubName() {
        return clubName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
