// Plain stand-in for the Sigmob ad SDK (not served by any registry): startWithOptions with an app id and key starts the SDK; loads fail before that.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private boolean started;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        started = options != null && options.appId != null && !options.appId.isEmpty()
                && options.appKey != null && !options.appKey.isEmpty();
        return started;
    }

    public boolean isStarted() {
        return started;
    }
}
