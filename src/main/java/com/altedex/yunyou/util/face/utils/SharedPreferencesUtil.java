package com.altedex.yunyou.util.face.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The face check's saved settings.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "face_settings";

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved value of the default's type (String, Integer, Boolean, Float or Long), or the
     * default when none is saved.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return preferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return preferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return preferences.getLong(key, (Long) defaultObject);
        }
        return defaultObject;
    }
}
