// Plain stand-in for the "九梦" ad SDK (not served by any registry) that the ad library starts for the channel
// nine_meng_sdk: init records the application.
package com.umeng.analytics.provb.h;

import android.app.Application;

public class ADShow {
    private static Application application;
    private static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void init(Application app) {
        application = app;
    }
}
