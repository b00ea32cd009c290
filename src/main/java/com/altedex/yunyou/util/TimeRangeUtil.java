package com.altedex.yunyou.util;

import java.util.Calendar;

public class TimeRangeUtil {

    /**
     * Whether the time of day now lies in [beginHour:beginMin, endHour:endMin); a range that
     * passes midnight is allowed.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int t = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMin;
        int end = endHour * 60 + endMin;
        return begin <= end ? t >= begin && t < end : t >= begin || t < end;
    }
}
