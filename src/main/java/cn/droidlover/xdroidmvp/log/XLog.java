/*
 * Debug logging; msg goes through String.format only when args are given.
 */
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

public class XLog {

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }
}
