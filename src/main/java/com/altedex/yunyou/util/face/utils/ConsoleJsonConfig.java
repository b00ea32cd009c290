/*
 * Builds one shared ConsoleConfig from an asset JSON file on the first getInstance call. Every
 * later call returns that same object for the life of the process, and the file is never read
 * again.
 */
package com.altedex.yunyou.util.face.utils;

import android.content.Context;

import com.altedex.yunyou.util.face.model.ConsoleConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The online check's settings, read once from assets/console_config.json (keys
 * "onlineImageQuality" and "onlineLivenessQuality"); without that file every setting is left out.
 */
public class ConsoleJsonConfig {

    private static final String FILE_NAME = "console_config.json";
    private static ConsoleJsonConfig instance;

    private final ConsoleConfig config;

    /**
     * The context is used only to open the asset and is not stored.
     */
    private ConsoleJsonConfig(Context context) {
        String imageQuality = null;
        String livenessQuality = null;
        // A bad encoding or malformed JSON also lands in the catch, and both values stay null. The
        // ConsoleConfig is still built, so getConfig never returns null.
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            // optString with a null fallback returns null for an absent key, which ConsoleConfig
            // treats as "use the default".
            imageQuality = json.optString("onlineImageQuality", null);
            livenessQuality = json.optString("onlineLivenessQuality", null);
        } catch (Exception e) {
            // No file: the callers' defaults apply.
        }
        config = new ConsoleConfig(imageQuality, livenessQuality);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context passed on
     * later calls is ignored.
     */
    public static synchronized ConsoleJsonConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleJsonConfig(context.getApplicationContext());
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
