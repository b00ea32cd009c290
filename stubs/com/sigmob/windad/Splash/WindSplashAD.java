// Plain stand-in for the Sigmob ad SDK (not served by any registry): the constructor loads and shows at once: a plain "广告" view in the container (or,
// with none, over the activity's content) for 5 s, a tap is a click, then closed; the view stays when auto-hide is
// disabled. It fails when the SDK was not started or the placement id is empty. Callbacks are posted to the main
// looper.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    private static final long SHOW_MILLIS = 5000;

    public WindSplashAD(final Activity activity, final ViewGroup container, final WindSplashAdRequest request,
                        final WindSplashADListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                String id = request.getPlacementId();
                if (!WindAds.sharedAds().isStarted()) {
                    listener.onSplashAdFailToPresent(WindAdError.ERROR_SIGMOB_NOT_INIT, id);
                    return;
                }
                if (id == null || id.isEmpty()) {
                    listener.onSplashAdFailToPresent(WindAdError.ERROR_SIGMOB_PLACEMENTID_EMPTY, id);
                    return;
                }
                final ViewGroup parent = container != null ? container
                        : (ViewGroup) activity.findViewById(android.R.id.content);
                final TextView view = new TextView(activity);
                view.setText("广告");
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.LTGRAY);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSplashAdClicked();
                    }
                });
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onSplashAdSuccessPresentScreen();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!request.isDisableAutoHideAd()) {
                            parent.removeView(view);
                        }
                        listener.onSplashClosed();
                    }
                }, SHOW_MILLIS);
            }
        });
    }
}
