// Plain stand-in for the AMap location SDK (not served by any registry): each startLocation reports one fix, posted to the main looper, read from the system properties amap.latitude, amap.longitude, amap.city (the address) and amap.adcode; unset ones default to 0, 0, "" and "", always with error code 0 so the callers' success path runs.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * A start while a fix is still pending does not add a second one.
     */
    public void startLocation() {
        if (pending != null) {
            return;
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) {
                    listener.onLocationChanged(readLocation());
                }
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "0")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "0")));
        location.address = System.getProperty("amap.city", "");
        location.adCode = System.getProperty("amap.adcode", "");
        return location;
    }
}
