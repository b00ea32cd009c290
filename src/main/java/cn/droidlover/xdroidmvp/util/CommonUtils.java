/*
 * Static holder for the application context, filled once by init and read by the network and toast
 * helpers, plus a null-safe equality check.
 */
package cn.droidlover.xdroidmvp.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

public class CommonUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private CommonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     */
    public static void init(@NonNull Context context) {
        // Stores the application context rather than the one passed in, so an Activity handed to
        // init is not kept alive by the static field.
        CommonUtils.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     * @return context
     */
    public static Context getContext(){
        if (context != null) return context;
        // Calling this before init fails here at once instead of returning null.
        throw new NullPointerException("should be initialized in application");
    }

    public static boolean isEquals(Object a, Object b) {
        // Two nulls are equal, and a null against a non-null is not; otherwise a.equals(b)
        // decides.
        return a==null?b==null:a.equals(b);
    }
}
