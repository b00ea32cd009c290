/*
 * Reports connectivity and carrier details from the connectivity, telephony and Wi-Fi services,
 * and maps them to the small integer codes used in ad requests. Failures give 0, false or "".
 * getNetworkName turns getNetworkType's codes into text. getOperatorType classifies an operator
 * name such as the one getOperatorName returns.
 */
package com.calsator.libs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network and carrier values. Network types: 0 unknown, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 5G.
 * Carrier types: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other.
 */
@SuppressWarnings({"deprecation", "MissingPermission"})
public class NetworkUtils {

    private static NetworkInfo activeInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo is null when no network is active; callers treat null as
            // offline.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi is classified by its mobile subtype; a subtype not
        // listed below gives 0.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            // For example, EDGE gives 2, HSPAP gives 3, LTE gives 4 and NR gives 5.
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }

    // Unlisted codes, including 0, give "unknown".
    public static String getNetworkName(int type) {
        switch (type) {
            case 1:
                return "wifi";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            case 5:
                return "5G";
            default:
                return "unknown";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getOperatorName(Context context) {
        try {
            // Only a thrown exception, such as a missing telephony service leaving a null manager,
            // turns into "".
            return telephony(context).getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperatorNo(Context context) {
        try {
            // The numeric code of the registered network (country code plus network code), or ""
            // on failure.
            return telephony(context).getNetworkOperator();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getOperatorType(String operatorName) {
        if (operatorName == null) {
            return 0;
        }
        // Upper-casing lets a lower-case name such as "cmcc" match. The checks run in order, so a
        // name holding keywords of two types gets the earlier one. A null name gives 0.
        String name = operatorName.toUpperCase();
        if (name.contains("移动") || name.contains("CMCC") || name.contains("MOBILE")) {
            return 1;
        }
        if (name.contains("联通") || name.contains("UNICOM")) {
            return 2;
        }
        if (name.contains("电信") || name.contains("TELECOM")) {
            return 3;
        }
        return 0;
    }

    /**
     * The SSID of the connected Wi-Fi, or "".
     */
    public static String getWifi(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            // Android reports a known SSID wrapped in double quotes; every quote character is
            // removed and other text passes through unchanged.
            return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        } catch (Exception e) {
            return "";
        }
    }
}
