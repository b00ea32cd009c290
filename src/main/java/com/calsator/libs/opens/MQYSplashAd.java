/*
 * Loads and shows a splash ad inside a container the caller supplies, using a SplashAdView that
 * reports to a QYSplashListener. load stores the listener and the container, checks slot
 * availability, sizes the view from the container's layout params, and starts the view's own
 * request. On success the view replaces the container's children. Close, a click, and a visibility
 * change after a click that opened another page all lead into one dismissal report, which fires at
 * most once per load.
 */
package com.calsator.libs.opens;

import android.content.Context;
import android.view.ViewGroup;

import com.calsator.libs.error.AdError2;
import com.calsator.libs.open.QYSplashListener;
import com.calsator.libs.sdks.SdkSelector;
import com.calsator.libs.widget.SplashAdView;

/**
 * 开屏广告类
 */

public class MQYSplashAd {

    private Context context;
    private String id;
    private String key;
    private SplashAdView splashAdView;
    private QYSplashListener mListener;
    private ViewGroup mViewGroup;

    public MQYSplashAd(Context context, String id, String key) {
        this.context = context;
        this.id = id;
        this.key = key;
    }

    /**
     * Must run after mViewGroup is set, because the view copies the container's layout params.
     */
    private void initView() {
        splashAdView = new SplashAdView(context, null);
        splashAdView.setLayoutParams(mViewGroup.getLayoutParams());
    }

    /**
     *
     * @param viewGroup 开屏广告所必须的ViewGroup
     * @param listener 开屏回调
     */
    public void load(ViewGroup viewGroup, QYSplashListener listener) {
        mListener = listener;
        mViewGroup = viewGroup;
        AdError2 error = SdkSelector.checkAvailability(id);
        if(error != null) {
            if(mListener != null) {
                mListener.onAdError(error.getCode(), error.getMessage());
            }
            return;
        }
        initView();
        splashAdView.loadAd(id, key, new SplashAdView.AdListener() {
            private boolean isHaveDismissed = false;
            // Records whether the last click opened another page; in that case dismissal waits for
            // onWindowVisibilityChanged.
            private boolean openOtherActivity;
            @Override
            public void onClose() {
                adDismissedListener();
            }

            @Override
            public void onClick(boolean openOther) {
                openOtherActivity = openOther;
                if (mListener != null) {
                    mListener.onAdClick();
                    // A click that opens nothing else ends the splash at once.
                    if (!openOther) {
                        adDismissedListener();
                    }
                }
            }

            @Override
            public void onWindowVisibilityChanged() {
                // Visibility changes dismiss the splash only after a click that opened another
                // page.
                if (openOtherActivity) {
                    adDismissedListener();
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                if (mListener != null) {
                    mListener.onAdError(errCode, errMessage);
                }
            }

            @Override
            public void onSuccess() {
                // The splash view becomes the container's only child before onAdReady.
                mViewGroup.removeAllViews();
                mViewGroup.addView(splashAdView);
                if(mListener != null) {
                    mListener.onAdReady();
                }
            }

            /**
             * 广告消失的回调，只会回调一次
             */
            private void adDismissedListener() {
                if(mListener != null) {
                    // isHaveDismissed stays false while there is no listener, so the flag counts
                    // only reports that were actually delivered.
                    if(!isHaveDismissed) {
                        mListener.onAdDismissed();
                        isHaveDismissed = true;
                    }
                }
            }
        });
    }

    /**
     * The lifecycle methods forward to the view and do nothing before load creates it.
     */
    public void onPause(){
        if (splashAdView != null) {
            splashAdView.pauseVideo();
        }
    }

    public void onResume(){
        if (splashAdView != null) {
            splashAdView.resumeVideo();
        }
    }

    public void onDestroy(){
        if (splashAdView != null) {
            splashAdView.destroy();
        }
    }
}
