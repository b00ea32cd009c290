package com.callarex.ad.util;

import android.content.Context;

import java.io.File;

/**
 * The ad library's cache folder (cache/ad of the app), one per process.
 */
public class AdCache {
    private static AdCache sInst;
    private final File dir;

    private AdCache(File dir) {
        this.dir = dir;
    }

    public static synchronized AdCache get(Context context) {
        if (sInst == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "ad");
            dir.mkdirs();
            sInst = new AdCache(dir);
        }
        return sInst;
    }
}
