/*
 * Reads the default display's metrics from the system resources, and derives densities, physical
 * size and dp-to-pixel conversions from them.
 */
package com.calsator.libs.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen values of the device's display.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static double getDip() {
        return metrics().density;
    }

    public static int getDpi() {
        return metrics().densityDpi;
    }

    public static int getPpi() {
        DisplayMetrics m = metrics();
        // Root mean square of the two axis densities: xdpi 400 and ydpi 420 give sqrt(160000 +
        // 176400) / 1.414, about 410.
        return (int) Math.round(Math.sqrt(m.xdpi * m.xdpi + m.ydpi * m.ydpi) / Math.sqrt(2));
    }

    public static float getScreenInch() {
        DisplayMetrics m = metrics();
        // Diagonal in inches from pixels over per-axis density: 1080/400 = 2.7 and 2400/400 = 6.0
        // give about 6.58.
        double w = m.widthPixels / (double) m.xdpi;
        double h = m.heightPixels / (double) m.ydpi;
        return (float) Math.sqrt(w * w + h * h);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds positive results: 10 dp at density 2.75 is 27.5 +
        // 0.5, giving 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }
}
