package com.altedex.yunyou.event;

/**
 * Posted by WXEntryActivity when the WeChat mini program returns.
 */
public class MinProgressEvent {

    private String timeStamp;

    public MinProgressEvent(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
