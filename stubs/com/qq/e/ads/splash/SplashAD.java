// Plain stand-in for the GDT (Tencent) ad SDK (not served by any registry): fetchAndShowIn shows a plain "广告" view in the container for 5 s (ticking each
// second; a tap is a click) and then dismisses it, or calls onNoAD when the SDK was not initialised or the posId is
// empty. Every callback is posted to the main looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final int SHOW_SECONDS = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!GDTADManager.getInstance().isInitialized()) {
                    listener.onNoAD(new AdError(2003, "SDK未初始化"));
                    return;
                }
                if (posId == null || posId.isEmpty()) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                    return;
                }
                final TextView view = new TextView(activity);
                view.setText("广告");
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.LTGRAY);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
                listener.onADPresent();
                listener.onADExposure();
                tick(container, view, SHOW_SECONDS);
            }
        });
    }

    private void tick(final ViewGroup container, final View view, final int left) {
        if (left <= 0) {
            container.removeView(view);
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left * 1000L);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(container, view, left - 1);
            }
        }, 1000);
    }
}
