/*
 * Static helpers that return a FlashBean's report URLs with the bean's macros filled by
 * fillMacros. Every method body is the same call, so the method name only tells the caller which
 * event's list to pass, and the result does not depend on which method is used. The bean must not
 * be null, because each method calls it directly.
 */
package com.calsator.libs.report;

import com.calsator.libs.bean.FlashBean;

/**
 * Builds the report URLs of a splash, banner, interstitial or native ad: its macros filled.
 */
public class ReportUrlBuilder {

    /**
     * Passing another list, such as bean.reportClick, fills it the same way; the event name is not
     * checked against the list.
     */
    public static String[] buildShowUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildClickUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildDownStartUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildDownCompleteUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildInstallStartUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildInstallCompleteUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildAppStartUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildDeeplinkSuccessUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildDeeplinkErrorUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildVideoStartUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildVideoEndUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildVideoErrorUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    /**
     * Progress URLs are not a single field of FlashBean: each entry of reportVideoCheckPointList
     * has its own urls array, which is passed here one checkpoint at a time.
     */
    public static String[] buildVideoProgressUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildVideoInterruptUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildVideoRepeatUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildVideoUnMuteUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildVideoMuteUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildLandingPageShowUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }

    public static String[] buildLandingPageClickUrls(FlashBean bean, String[] urls) {
        return bean.fillMacros(urls);
    }
}
