package com.calsator.libs;

import android.app.Application;
import android.content.Context;

import com.calsator.libs.sdks.SdkInitializer;

/**
 * Entry of the QY ad SDK: keeps the application and the OAID, and starts the SDK config.
 */
public class QYSdk {
    private static Application sApplication;
    private static String sOaid;

    /**
     * @param oaid the device's OAID, or null when it is not known
     */
    public static void init(Application application, String appId, String oaid) {
        sApplication = application;
        sOaid = oaid;
        SdkInitializer.init(application, appId);
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static String getOaid() {
        return sOaid;
    }
}
