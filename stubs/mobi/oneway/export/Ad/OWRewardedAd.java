// Plain stand-in for the Oneway ad SDK (not served by any registry): a load is ready when the SDK was configured and the placement id is not empty,
// else onSdkError; showing plays it at once (show, finish completed, close). Callbacks are posted to the main looper.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final OWRewardedAdListener listener;
    private boolean ready;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!OnewaySdk.isConfigured()) {
                    listener.onSdkError(OnewaySdkError.NOT_INITIALIZED, "SDK未初始化");
                } else if (placementId == null || placementId.isEmpty()) {
                    listener.onSdkError(OnewaySdkError.INVALID_ARGUMENT, "广告位为空");
                } else {
                    ready = true;
                    listener.onAdReady();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final String session = Long.toString(System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(placementId);
                listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, session);
                listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
            }
        });
    }
}
