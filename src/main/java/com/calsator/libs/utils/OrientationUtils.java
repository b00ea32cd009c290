/*
 * Reads the host app's version and label from PackageManager, giving 0 or "" when a lookup fails.
 * It also sets the orientation and the full-screen flag of a given Activity. Orientation and
 * full-screen state are set by separate calls, so switching modes takes both a Layout and a Flags
 * method.
 */
package com.calsator.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.view.WindowManager;

/**
 * The app's version and name, and the screen orientation of the SDK's activities.
 */
public class OrientationUtils {

    private static PackageInfo info(Context context) {
        try {
            // Looks up the app's own package with no extra flags; a NameNotFoundException becomes
            // null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        // versionCode is deprecated from API 28 but still gives the low 32 bits of the long
        // version code.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            return "";
        }
    }

    public static void setLandscapeLayout(Activity activity) {
        // Landscape in either direction, following the sensor.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static void setLandscapeFlags(Activity activity) {
        // Hides the status bar; setPortraitFlags clears the same flag.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setPortraitLayout(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setPortraitFlags(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
