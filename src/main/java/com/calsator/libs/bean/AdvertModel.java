package com.calsator.libs.bean;

import java.io.Serializable;

/**
 * A click to hand on: the APK address, the app's package, and the ad bean with its reporter
 * (a ReportEventListener of that bean).
 */
public class AdvertModel implements Serializable {
    public String appPackageName;
    public String url;
    public Object reportBean;
    public Object reportEvent;
}
