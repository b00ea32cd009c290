package com.altedex.yunyou.ui.home.bean;

/**
 * One item of a tour page section, parsed from the section's JSON array.
 */
public class TourContinentsDataBean {

    private String title;
    private String image;
    private String url;
    private int jumpType; //1 网页 2 秒杀 3 小程序

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getJumpType() {
        return jumpType;
    }
}
