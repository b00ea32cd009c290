// Plain stand-in for the WN ad SDK (not served by any registry): initialize with an app id starts the SDK; loads fail before that.
package com.wannuosili.sdk;

public class WNAdSdk {
    private static String appId;
    private static String oaid;
    private static final WNAdManager AD_MANAGER = new WNAdManager();

    public static void initialize(WNAdConfig config) {
        appId = config.appId;
    }

    static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    public static void setOaid(String value) {
        oaid = value;
    }

    public static WNAdManager getAdManager() {
        return AD_MANAGER;
    }
}
