package com.altedex.yunyou.util;

/**
 * A count-down in seconds, stepped once a second by the caller's timer. initData/startCount split
 * the rest into days, hours, minutes and seconds; initDataTwo/startCountTwo into minutes and seconds.
 */
public class CountDownUtils {

    public boolean secondNotAlready;
    public long day;
    public long hour;
    public long minute;
    public long second;
    private long rest;

    public void initData(long seconds) {
        rest = seconds;
        split(true);
    }

    public void startCount() {
        rest--;
        split(true);
    }

    public void initDataTwo(long seconds) {
        rest = seconds;
        split(false);
    }

    public void startCountTwo() {
        rest--;
        split(false);
    }

    private void split(boolean withDays) {
        if (rest < 0) {
            rest = 0;
        }
        secondNotAlready = rest > 0;
        day = withDays ? rest / 86400 : 0;
        hour = withDays ? rest / 3600 % 24 : 0;
        minute = withDays ? rest / 60 % 60 : rest / 60;
        second = rest % 60;
    }
}
