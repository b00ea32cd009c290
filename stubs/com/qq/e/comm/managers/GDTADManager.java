// Plain stand-in for the GDT (Tencent) ad SDK (not served by any registry): initWith records the app id; loads fail until it has run.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return isInitialized();
    }

    public boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
