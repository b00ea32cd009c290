// Plain stand-in for the Sigmob ad SDK (not served by any registry): one shared instance with one listener. A load succeeds when the SDK was started
// and the placement id is not empty; a loaded placement is ready until shown; showing plays it at once (play start,
// play end, closed with a complete reward). Callbacks are posted to the main looper.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public boolean loadAd(Activity activity, final WindRewardAdRequest request) {
        final String id = request.getPlacementId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!WindAds.sharedAds().isStarted()) {
                    listener.onVideoAdLoadError(WindAdError.ERROR_SIGMOB_NOT_INIT, id);
                } else if (id == null || id.isEmpty()) {
                    listener.onVideoAdLoadError(WindAdError.ERROR_SIGMOB_PLACEMENTID_EMPTY, id);
                } else {
                    ready.add(id);
                    listener.onVideoAdPreLoadSuccess(id);
                    listener.onVideoAdLoadSuccess(id);
                }
            }
        });
        return true;
    }

    public boolean show(Activity activity, WindRewardAdRequest request) {
        final String id = request.getPlacementId();
        if (!ready.remove(id)) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onVideoAdPlayStart(id);
                listener.onVideoAdPlayEnd(id);
                listener.onVideoAdClosed(new WindRewardInfo(true), id);
            }
        });
        return true;
    }
}
