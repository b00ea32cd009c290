/*
 * Reports whether a package is installed by asking the PackageManager for its info; a null
 * context, a blank name or a NameNotFoundException all give false.
 */
package com.calsator.libs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || StringUtils2.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for no extra info; the call matters only because it throws when the
            // package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }
}
