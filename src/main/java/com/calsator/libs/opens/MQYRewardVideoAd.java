/*
 * Loads one reward video creative and plays it by starting VideoActivity with the VideoBean as an
 * extra. Unlike the other formats, loadAd skips the slot availability check and sends no size.
 * showAd registers this object on the default EventBus before starting the activity. onCallEvent
 * maps the player's events to listener calls and unregisters on the first close; isClose is reset
 * on each show so that a close is reported once.
 */
package com.calsator.libs.opens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calsator.libs.error.AdError2;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.event.RewardVideoCallbackEvent;
import com.calsator.libs.open.QYRewardVideoListener;
import com.calsator.libs.request.AdRequestCallback;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.ui.activity.VideoActivity;

import java.util.List;

import quys.external.eventbus.EventBus;
import quys.external.eventbus.Subscribe;
import quys.external.eventbus.ThreadMode;

public class MQYRewardVideoAd {
    private static final String TAG = "QYRewardVideo";

    private Context context;
    private String id;
    private String key;
    private QYRewardVideoListener listener;
    private VideoBean mBean;
    /**
     * Set by the first close event after a show and cleared by showAd, so repeated close events
     * are ignored.
     */
    private boolean isClose = false;

    public MQYRewardVideoAd(Context context, String id, String key, QYRewardVideoListener listener) {
        this.context = context;
        this.id = id;
        this.key = key;
        this.listener = listener;
    }

    public void loadAd() {
        AdRequestManager.getInstance().loadRewardVideoAd(id, key, new AdRequestCallback() {
            private RewardVideoCallbackEvent eventBean;
            @Override
            public void onSuccess(int what, String response) {
                // Only the first parsed VideoBean is used; empty or null data is reported with the
                // error from code 10010.
                List<VideoBean> fBeans = VideoBean.parseJson(response);
                if(fBeans == null || fBeans.isEmpty()) {
                    notifyLoadResult(2, "无数据", AdError2.fromCode(10010));
                } else {
                    mBean = fBeans.get(0);
                    if(mBean == null) {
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
                    eventBean = new RewardVideoCallbackEvent();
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
        // Registering before startActivity lets the player's events reach onCallEvent. The check
        // avoids a second registration on a repeated show.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("bean", mBean);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start VideoActivity.
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 视频播放回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(final RewardVideoCallbackEvent event) {
        // Type 5 passes even without a listener so that the close path still unregisters. Every
        // other type returns early in that case, which lets the remaining cases call the listener
        // without a null check.
        if(event == null || (listener == null && event.getType() != 5)){
            return;
        }
        // Event codes handled: 4 click, 5 close, 6 video completion, 7 ready, 8 reward.
        switch (event.getType()){
            case 6:
                listener.onAdVideoCompletion();
                break;
            case 8:
                listener.onAdReward();
                break;
            case 4:
                listener.onAdClick();
                break;
            case 5:
                if(!isClose) {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                    isClose = true;
                    EventBus.getDefault().unregister(this);
                }
                break;
            case 7:
                listener.onAdReady();
                break;
        }
    }
}
