/*
 * Gathers fixed values used elsewhere: page and delay settings, app and SDK identifiers, a base
 * address with a timeout, offsets, and license and key settings.
 */
package com.altedex.yunyou.data;

public class Constants {

    public static final int PAGE_SIZE  = 5;

    public static final int REFRESH_DELAY_MILLIS = 400;
    public static final int LOAD_DELAY_MILLIS = 400;

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SDK_KEY = "YOUR_SDK_KEY";

    public static final String ADDRESS_DEFAULT_BASE = "https://www.geetest.com/demo/gt/";
    /**
     * The timeout is kept as a string, not a number.
     */
    public static final String TIMEOUT_DEFAULT = "100000";
    public static final int VERTICAL_OFFSET = 0;
    public static final int HORIZONTAL_OFFSET = 0;

    //百度人脸识别
    public static String licenseFileName = "idl-license.face-android";
    /**
     * Unlike the final fields, these license fields are plain statics and can be reassigned at run
     * time.
     */
    public static String licenseID = "YOUR_LICENSE_ID";
    public static String apiKey = "YOUR_API_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
