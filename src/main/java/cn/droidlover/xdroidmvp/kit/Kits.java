/*
 * Reads the running app's own version code and name from the PackageManager. A failed lookup turns
 * into -1 or an empty string.
 */
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Kits {

    public static class Package {

        public static int getVersionCode(Context context) {
            PackageInfo info = getInfo(context);
            // -1 means the package info could not be read.
            return info == null ? -1 : info.versionCode;
        }

        public static String getVersionName(Context context) {
            PackageInfo info = getInfo(context);
            // Both a failed lookup and a missing version name give "", never null.
            return info == null || info.versionName == null ? "" : info.versionName;
        }

        private static PackageInfo getInfo(Context context) {
            try {
                // Flags 0 ask only for basic info. NameNotFoundException is mapped to null for
                // both callers.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
