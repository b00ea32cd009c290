/*
 * Empties the app's internal and external cache directories, recursing so that subfolders are
 * emptied before they are deleted; the two cache roots themselves remain.
 */
package com.altedex.yunyou.util;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        // The external cache directory can be null, for example when shared storage is
        // unavailable.
        if (context.getExternalCacheDir() != null) {
            delete(context.getExternalCacheDir());
        }
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    delete(f);
                }
                f.delete();
            }
        }
    }
}
