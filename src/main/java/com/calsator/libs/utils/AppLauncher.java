/*
 * Starts another installed app's launcher activity from a lazily created singleton that keeps the
 * application context.
 */
package com.calsator.libs.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an installed app by its package name.
 */
public class AppLauncher {
    private static AppLauncher sInst;
    private final Context context;

    private AppLauncher(Context context) {
        this.context = context;
    }

    public static synchronized AppLauncher getInstance(Context context) {
        if (sInst == null) {
            // The application context is stored rather than the caller's, so the singleton holds
            // no Activity; the context passed on later calls is ignored.
            sInst = new AppLauncher(context.getApplicationContext());
        }
        return sInst;
    }

    public boolean launchApp(String packageName) {
        if (StringUtils2.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is not installed or has no launcher activity, and then the caller
        // gets false.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // Needed because the stored context is not an Activity and has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public boolean launch(String packageName) {
        return launchApp(packageName);
    }
}
