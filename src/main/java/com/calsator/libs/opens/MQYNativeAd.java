/*
 * Loads one native creative and binds it to a NativeAdView, which hands its rendered view to the
 * caller through onRenderSuccess. loadAd checks slot availability, requests with the parameter's
 * image size (0 by 0 without a parameter), and keeps the first parsed FlashBean. If nothing is
 * loaded, showAd reports a render failure. Otherwise it releases the previous view's video, builds
 * a new view with the configured size and sound setting, and binds the bean. onPause, onResume and
 * onDestroy pass the host lifecycle on to the current view's video.
 */
package com.calsator.libs.opens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calsator.libs.error.AdError2;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.event.DialogCallbackEvent;
import com.calsator.libs.open.AdParameter;
import com.calsator.libs.open.QYNativeListener;
import com.calsator.libs.request.AdRequestCallback;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.sdks.SdkSelector;
import com.calsator.libs.widget.NativeAdView;

import java.util.List;

public class MQYNativeAd {
    private Context context;
    private String id;
    private String key;
    private QYNativeListener listener;
    /**
     * First creative of the last successful load; showAd reports a render failure while it is
     * null.
     */
    private FlashBean mBean;
    private NativeAdView mediaAdView;
    private ViewGroup viewGroup;
    // 声音控制
    private boolean isOpenSound = true;
    /**
     * Optional sizing: image width and height go into the request, express view width and height
     * into the view's layout params. Without it the request uses 0 by 0 and the view uses
     * MATCH_PARENT by WRAP_CONTENT.
     */
    private AdParameter mAdParameter;

    public MQYNativeAd(Context context, String id, String key, QYNativeListener listener, boolean isOpenSound, AdParameter parameter) {
        this.mAdParameter = parameter;
        this.context = context;
        this.id = id;
        this.key = key;
        this.isOpenSound = isOpenSound;
        this.listener = listener;
    }

    /**
     * Through the longer constructors, sound defaults to on and the parameter to null.
     */
    public MQYNativeAd(Context context, String id, String key, QYNativeListener listener) {
        this(context, id, key, listener, true);
    }
    public MQYNativeAd(Context context, String id, String key, QYNativeListener listener, boolean isOpenSound) {
        this(context, id, key, listener, isOpenSound, null);
    }

    public void loadAd() {
        AdError2 error = SdkSelector.checkAvailability(id);
        if(error != null) {
            if(listener != null) {
                listener.onAdError(error.getCode(), error.getMessage());
            }
            return;
        }
        int width = 0;
        int height = 0;
        if (mAdParameter != null) {
            width = mAdParameter.getImgAcceptedWidth();
            height = mAdParameter.getImgAcceptedHeight();
        }
        AdRequestManager.getInstance().loadNativeAd(id, key, width, height, new AdRequestCallback() {
            private DialogCallbackEvent eventBean;
            @Override
            public void onSuccess(int what, String response) {
                // A null or empty list, or a null first element, is reported with the error from
                // code 10010; otherwise onAdSuccess follows.
                List<FlashBean> fBeans = FlashBean.parseJson(response);
                if(fBeans == null || fBeans.isEmpty()) {
                    notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                } else {
                    mBean = fBeans.get(0);
                    if (mBean == null) {
                        notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                    } else {
                        notifyLoadResult(1, null, null);
                    }
                }

            }

            @Override
            public void onError(int code, int errorCode, String errorMessage) {
                notifyLoadResult(2, errorMessage, AdError2.create(errorCode, errorMessage));
            }

            // type 1: load succeeded, type 2: load failed
            private void notifyLoadResult(int type, String msg, AdError2 error) {
                // Returns before eventBean is touched when there is no listener. Failures reach
                // the listener only as the AdError2's code and message.
                if(listener == null) return;
                if(eventBean == null) {
                    eventBean = new DialogCallbackEvent();
                }
                eventBean.setType(type);
                eventBean.setMsg(msg);
                switch (type) {
                    case 1:
                        listener.onAdSuccess();
                        break;
                    case 2:
                        listener.onAdError(error.getCode(), error.getMessage());
                        break;
                }
            }

        });
    }

    public void showAd(ViewGroup viewGroup) {
        // A show before any successful load goes to onRenderFail with the error from code 10015
        // instead of being ignored.
        if(mBean == null) {
            if (listener != null) {
                AdError2 error = AdError2.fromCode(10015);
                listener.onRenderFail(error.getCode(), error.getMessage());
            }
            return;
        };
        // initView and load must run in this order, because load binds to the view that initView
        // has just created.
        this.viewGroup = viewGroup;
        initView();
        load();
    }

    private void initView() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mAdParameter != null) {
            width = mAdParameter.getExpressViewAcceptedWidth();
            height = mAdParameter.getExpressViewAcceptedHeight();
        }
        // Releases the old view's video before the view is replaced. After that only the newest
        // view is kept in mediaAdView, so only it is reached by the lifecycle methods.
        if (mediaAdView != null) mediaAdView.releaseVideo();
        mediaAdView = new NativeAdView(context, null);
        mediaAdView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        mediaAdView.setSoundEnabled(isOpenSound);
    }

    private void load() {
        // The view's onAdSuccess and onAdError are not forwarded. Load outcome comes only from
        // loadAd, and render problems arrive through onRenderFail.
        mediaAdView.bindAd(mBean, new QYNativeListener() {
            @Override
            public void onAdReady() {
                if (listener != null) {
                    listener.onAdReady();
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                if(listener != null){
                    listener.onRenderSuccess(view);
                }
            }

            @Override
            public void onRenderFail(int error, String message) {
                if(listener != null){
                    listener.onRenderFail(error, message);
                }
            }

            @Override
            public void onAdSuccess() {

            }

            @Override
            public void onAdError(int code, String reason) {

            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }

    /**
     * Each lifecycle call acts on the most recent view only and does nothing before the first
     * showAd.
     */
    public void onDestroy() {
        if (mediaAdView != null) mediaAdView.releaseVideo();
    }
    public void onPause() {
        if (mediaAdView != null) mediaAdView.pauseVideo();
    }
    public void onResume() {
        if (mediaAdView != null) mediaAdView.resumeVideo();
    }
}
