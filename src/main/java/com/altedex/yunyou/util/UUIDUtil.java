/*
 * Returns a random UUID string kept in the private "uuid" preferences file. The first call creates
 * and saves it, and later calls read it back, until the app's data is cleared.
 */
package com.altedex.yunyou.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UUIDUtil {

    /**
     * An id of this installation, made once and kept.
     */
    public static String getUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
