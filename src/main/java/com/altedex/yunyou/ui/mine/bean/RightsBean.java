package com.altedex.yunyou.ui.mine.bean;

/**
 * One privilege of a VIP level, parsed from the level's JSON list.
 */
public class RightsBean {

    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
