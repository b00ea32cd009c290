/*
 * Loads one interstitial creative and shows it by starting DialogAdvertActivity with the bean as
 * an extra. loadAd checks slot availability and requests with the width and height given at
 * construction, which default to 0 by 0. It then checks that the first parsed FlashBean carries
 * the media its creative type needs. showAd registers this object on the default EventBus before
 * starting the activity. onCallEvent turns the dialog's events back into listener calls and
 * unregisters on the first close; isClose, reset by each show, keeps a close from being reported
 * twice.
 */
package com.calsator.libs.opens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calsator.libs.error.AdError2;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.event.DialogCallbackEvent;
import com.calsator.libs.open.QYInterstitialListener;
import com.calsator.libs.request.AdRequestCallback;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.sdks.SdkSelector;
import com.calsator.libs.ui.activity.DialogAdvertActivity;
import com.calsator.libs.utils.StringUtils2;

import java.util.List;

import quys.external.eventbus.EventBus;
import quys.external.eventbus.Subscribe;
import quys.external.eventbus.ThreadMode;

public class MQYInterstitialAd {

    private Context context;
    private String id;
    private String key;
    private QYInterstitialListener listener;
    /**
     * First parsed creative; showAd returns without effect while it is null.
     */
    private FlashBean mBean;
    /**
     * Set by the first close event after a show and cleared by showAd.
     */
    private boolean isClose = false;
    private int width;
    private int height;

    public MQYInterstitialAd(Context context, String id, String key, QYInterstitialListener listener) {
        this(context, id, key, listener, 0, 0);
    }

    public MQYInterstitialAd(Context context, String id, String key, QYInterstitialListener listener, int acceptedWidth, int acceptedHeight) {
        this.width = acceptedWidth;
        this.height = acceptedHeight;
        this.context = context;
        this.id = id;
        this.key = key;
        this.listener = listener;
    }

    public void loadAd() {
        AdError2 error = SdkSelector.checkAvailability(id);
        if(error != null) {
            if(listener != null) {
                listener.onAdError(error.getCode(), error.getMessage());
            }
            return;
        }
        AdRequestManager.getInstance().loadInterstitialAd(id, key, width, height, new AdRequestCallback() {
            private DialogCallbackEvent eventBean;
            @Override
            public void onSuccess(int what, String response) {
                List<FlashBean> fBeans = FlashBean.parseJson(response);
                if(fBeans == null || fBeans.isEmpty()) {
                    notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                } else {
                    mBean = fBeans.get(0);
                    if (mBean == null) {
                        notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                    } else {

                        // creative type 8 is a video creative
                        if(mBean.creativeType == 8) {
                            if(StringUtils2.isEmpty(mBean.videoUrl)) {
                                notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                            } else {
                                notifyLoadResult(1, null, null);
                            }
                        } else {
                            if(StringUtils2.isEmpty(mBean.getImageUrl())) {
                                notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                            } else {
                                notifyLoadResult(1, null, null);
                            }
                        }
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

    public void showAd() {
        if (mBean == null) return;
        isClose = false;
        // Registering before startActivity lets the dialog's events reach onCallEvent. The
        // isRegistered check avoids a second registration when showAd runs again before a close.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = new Intent(context, DialogAdvertActivity.class);
        intent.putExtra("bean",mBean);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    // Events from the dialog: 4 click, 5 close, 6 ready
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(final DialogCallbackEvent event) {
        // Type 5 passes even without a listener so that the close path can still unregister. Every
        // other type returns early in that case, which is why cases 4 and 6 call the listener
        // without a null check.
        if (event == null || (listener == null && event.getType() != 5)) {
            return;
        }
        switch (event.getType()) {
            case 4:
                listener.onAdClick();
                break;
            case 5:
                // Only the first close after a show notifies the listener and unregisters; later
                // close events find isClose true and are ignored.
                if(!isClose) {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                    isClose = true;
                    EventBus.getDefault().unregister(this);
                }
                break;
            case 6:
                listener.onAdReady();
                break;
        }
    }

}
