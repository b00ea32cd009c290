/*
 * Reads and writes string and int values in the private "qys_config" SharedPreferences of the
 * context returned by QYSdk.getAppContext. Each access looks that context up again. Before the SDK
 * has a context, reads give null, "" or 0, and writes are silently dropped.
 */
package com.calsator.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calsator.libs.QYSdk;

/**
 * The SDK's stored settings (its own preferences file): the SDK config (SDK_CONFIG) and the values the
 * ad requests send ("s_ip_global", "i_location_type").
 */
public class ConfigManager {
    public static final String SDK_CONFIG = "s_sdk_config";
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = QYSdk.getAppContext();
        return context == null ? null : context.getSharedPreferences("qys_config", Context.MODE_PRIVATE);
    }

    public static String read(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static void write(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply saves asynchronously and reports no failure, but a read right after already
            // sees the new value in memory.
            prefs.edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        String value = read(key);
        // Turns an absent key or a missing context into "", unlike the static read, which returns
        // null.
        return value == null ? "" : value;
    }

    public int getInt(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }
}
