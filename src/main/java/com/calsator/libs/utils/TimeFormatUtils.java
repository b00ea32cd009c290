package com.calsator.libs.utils;

public class TimeFormatUtils {

    /**
     * Seconds as "mm:ss", e.g. "75" gives "01:15"; text that is not a number comes back as it is.
     */
    public static String formatDuration(String videoDuration) {
        try {
            int seconds = (int) Double.parseDouble(videoDuration);
            return String.format("%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return videoDuration == null ? "" : videoDuration;
        }
    }
}
