package com.calsator.libs.report;

import com.calsator.libs.bean.BaseBean;

/**
 * Fills the click macros of an ad's URLs (see BaseBean) and the platform macros of download reports.
 */
public class ClickUrlHelper {

    public static String buildUrl(String url, BaseBean bean) {
        return bean == null ? url : bean.fillMacros(url);
    }

    public static String buildClickUrl(String url, BaseBean bean) {
        return buildUrl(url, bean);
    }

    public static String fillUrl(String url, BaseBean bean) {
        return buildUrl(url, bean);
    }

    public static String fillClickParams(String url, BaseBean bean) {
        return buildUrl(url, bean);
    }

    public static String buildRequestUrl(String url, BaseBean bean) {
        return buildUrl(url, bean);
    }

    /**
     * Puts the action code into __ACTION_ID__ and the click id into __CLICK_ID__ of each URL.
     */
    public static String[] buildReportUrls(String[] urls, int code, String sessionTag) {
        if (urls == null) {
            return null;
        }
        String[] result = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            result[i] = urls[i] == null ? null : urls[i].replace("__ACTION_ID__", String.valueOf(code))
                    .replace("__CLICK_ID__", sessionTag == null ? "" : sessionTag);
        }
        return result;
    }
}
