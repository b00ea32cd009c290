package com.calsator.libs.bean;

import java.io.Serializable;

/**
 * A play progress (in percent) whose report URLs are sent when the video reaches it.
 */
public class VideoPlayProgressBean implements Serializable {
    public int checkPoint;
    public boolean isReportRepeat;
    public String[] urls;
}
