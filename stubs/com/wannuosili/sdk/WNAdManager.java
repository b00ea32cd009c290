// Plain stand-in for the WN ad SDK (not served by any registry): a reward video load succeeds when the SDK was initialised and the slot id is not
// empty, else onError; results are posted to the main looper.
package com.wannuosili.sdk;

import android.os.Handler;
import android.os.Looper;

public class WNAdManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    WNAdManager() {
    }

    public void loadRewardVideoAd(final WNAdSlot slot, final WNRewardVideoAd.RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!WNAdSdk.isInitialized()) {
                    listener.onError(-1, "SDK未初始化");
                } else if (slot.getSlotId() == null || slot.getSlotId().isEmpty()) {
                    listener.onError(-2, "广告位为空");
                } else {
                    listener.onLoad(new WNRewardVideoAd());
                }
            }
        });
    }
}
