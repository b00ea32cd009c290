/*
 * Formats times in milliseconds as dates, clock strings and remaining-time text, and tells whether
 * a moment falls on today.
 */
package com.altedex.yunyou.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String convertTimestamp2Date(long millis, String pattern) {
        return millis2String(millis, pattern);
    }

    public static String millis2String(long millis, String pattern) {
        // A new formatter is built on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Whether the time falls on today's date.
     */
    public static boolean isSameDay(long millis) {
        // Both calendars use the default time zone, so "today" is the device's local date.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Milliseconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String stringForTime(int millis) {
        // Sub-second parts are cut off: 3725000 ms becomes 3725 s, which is 1 h 2 min 5 s, giving
        // "01:02:05"; 65000 ms gives "01:05".
        int total = millis / 1000;
        int hours = total / 3600;
        int minutes = total / 60 % 60;
        int seconds = total % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A remaining time in milliseconds as 天/时/分/秒 text, leaving out leading zero units.
     */
    public static String millsForTimeStr(long millis) {
        long total = millis / 1000;
        long days = total / 86400;
        long hours = total / 3600 % 24;
        long minutes = total / 60 % 60;
        long seconds = total % 60;
        // 90061000 ms is 90061 s, which gives "1天1时1分1秒"; 61000 ms gives "1分1秒".
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Once a larger unit appears, smaller ones follow even when they are zero: 3600000 ms
        // gives "1时0分0秒".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        // Seconds always appear, so zero gives "0秒".
        return sb.append(seconds).append("秒").toString();
    }
}
