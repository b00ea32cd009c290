/*
 * Stores the signed-in user's id, token, code, phone, names, auth status and a first-launch flag
 * in the app's default shared preferences. One instance is created lazily and shared, so every
 * caller reads and writes the same preferences. Each save writes one key with apply, and each
 * getter returns a fixed default when its key is absent.
 */
package com.altedex.yunyou.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * sharedPreferences.Editor manager
 *
 */
public class PreManager {

    private SharedPreferences mShare;

    private PreManager(Context context) {
        mShare = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static PreManager preManager = null;

    /**
     * Synchronized so two threads cannot both create an instance; only the first call's context is
     * used, and later contexts are ignored.
     */
    public static synchronized PreManager instance(Context context) {

        if (preManager == null) {
            preManager = new PreManager(context);
        }
        return preManager;
    }

    public void saveUserId(String userId) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        mShare.edit().putString("userId", userId).apply();
    }

    public String getUserId() {
        return mShare.getString("userId", "");
    }

    public void saveToken(String token) {
        mShare.edit().putString("token", token).apply();
    }

    public String getToken() {
        return mShare.getString("token", "");
    }

    public void saveCode(String code) {
        mShare.edit().putString("code", code).apply();
    }

    public String getCode() {
        return mShare.getString("code", "");
    }

    public void savePhone(String phone) {
        mShare.edit().putString("phone", phone).apply();
    }

    public String getPhone() {
        return mShare.getString("phone", "");
    }

    public void saveName(String name) {
        mShare.edit().putString("name", name).apply();
    }

    public String getName() {
        return mShare.getString("name", "");
    }

    public void saveUserName(String userName) {
        mShare.edit().putString("userName", userName).apply();
    }

    public String getUserName() {
        return mShare.getString("userName", "");
    }

    public void saveAuthStatus(int authstatus) {
        mShare.edit().putInt("authStatus", authstatus).apply();
    }

    public int getAuthStatus() {
        return mShare.getInt("authStatus", 0);
    }

    public void saveFristApp(boolean fristApp) {
        mShare.edit().putBoolean("firstApp", fristApp).apply();
    }

    public boolean getFristApp() {
        // Defaults to true, so a fresh install reads as first launch until false is saved.
        return mShare.getBoolean("firstApp", true);
    }
}
