// Plain stand-in for the WN ad SDK (not served by any registry): a loaded ad is shown once; showing plays it at once (show, complete, reward
// verified, close), posted to the main looper.
package com.wannuosili.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class WNRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InteractionListener listener;
    private boolean shown;

    WNRewardVideoAd() {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onLoad(WNRewardVideoAd ad);
    }

    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onRewardVerify(boolean verify, int amount, String name);

        void onAdClose();
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "");
                listener.onAdClose();
            }
        });
    }
}
