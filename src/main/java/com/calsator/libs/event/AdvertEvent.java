package com.calsator.libs.event;

/**
 * A download, install or app start of an ad: reportType 3 download start, 4 download complete, 6 install start,
 * 5 install complete, 7 app start.
 */
public class AdvertEvent {
    private int advertType;
    private int reportType;

    public int getAdvertType() {
        return advertType;
    }

    public void setAdvertType(int advertType) {
        this.advertType = advertType;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
