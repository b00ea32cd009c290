// Plain stand-in for the Oneway ad SDK (not served by any registry): show puts a plain "广告" view in the container for 5 s (a tap is a click) and
// then finishes, or reports an error when the SDK was not configured or the placement id is empty. Callbacks are
// posted to the main looper.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    private static final long SHOW_MILLIS = 5000;
    private final String placementId;

    public OWSplashAd(String placementId) {
        this.placementId = placementId;
    }

    public void show(final Activity activity, final ViewGroup container, final OWSplashAdListener listener, int timeout) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!OnewaySdk.isConfigured()) {
                    listener.onAdError(OnewaySdkError.NOT_INITIALIZED, "SDK未初始化");
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    listener.onAdError(OnewaySdkError.INVALID_ARGUMENT, "广告位为空");
                    return;
                }
                final TextView view = new TextView(activity);
                view.setText("广告");
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.LTGRAY);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(view);
                        listener.onAdFinish();
                    }
                }, SHOW_MILLIS);
            }
        });
    }
}
