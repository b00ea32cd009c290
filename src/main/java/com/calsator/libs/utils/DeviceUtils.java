/*
 * Collects identifiers, location, cell, locale and user-agent values of the device for ad
 * requests. Most reads catch exceptions, so a missing permission or service gives "" or zeros
 * instead of a crash. getLatitude and getLongitude share the static sLongitude: getLongitude only
 * returns what the most recent getLatitude found, so getLatitude must be called first.
 */
package com.calsator.libs.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.webkit.WebSettings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device values for ad requests; a value the app may not read comes back as "".
 */
@SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
public class DeviceUtils {
    /** Longitude of the last location read by getLatitude. */
    private static String sLongitude = "";

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei(Context context) {
        try {
            // API 26 and later use getImei; older releases fall back to getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? telephony(context).getImei() : telephony(context).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            String imsi = telephony(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSerialNo(Context context) {
        try {
            // getSerial on API 26 and later may throw a SecurityException without phone-state
            // access, which yields "".
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; if none exists, the loop ends and "" is
                // returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xff turns a signed byte such as -1 into 255 so it prints as FF; the
                    // bytes come out as upper-case hex pairs joined by colons.
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * The cell's location area code and cell id, or zeros.
     */
    public static int[] getInfoLaCi(Context context) {
        try {
            // The cast throws ClassCastException when the cell location is not GSM; that is caught
            // and gives {0, 0}.
            GsmCellLocation location = (GsmCellLocation) telephony(context).getCellLocation();
            if (location != null) {
                return new int[]{location.getLac(), location.getCid()};
            }
        } catch (Exception ignored) {
        }
        return new int[]{0, 0};
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // http.agent holds the runtime's default HTTP user agent and is used when WebView's
            // agent cannot be read.
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The latitude of the last known location; its longitude is kept for getLongitude.
     */
    public static String getLatitude(Context context) {
        // Cleared first, so a failed or empty lookup leaves getLongitude returning "" rather than
        // an older value.
        sLongitude = "";
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                // Keeps the newest fix across enabled providers by Location time; for example,
                // fixes timed 1000 and 2000 keep the second.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                sLongitude = String.valueOf(best.getLongitude());
                return String.valueOf(best.getLatitude());
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getLongitude() {
        return sLongitude;
    }
}
