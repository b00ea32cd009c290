/*
 * Writes messages to the Android log at debug, info or error level under the caller's tag; log, d
 * and debug produce the same debug entry, and a null message is logged as the text "null".
 */
package com.calsator.libs.utils;

import android.util.Log;

/**
 * The SDK's log, under the caller's tag.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
