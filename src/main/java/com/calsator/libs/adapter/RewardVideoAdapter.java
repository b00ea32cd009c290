/*
 * Loads a rewarded video from the NGA SDK and plays it when the host asks, forwarding playback,
 * click, close, completion and reward events to the base class. loadVideo validates the request
 * bean and resolves an Activity. It then loads directly if the shared QYSdk.sInitNga flag is set,
 * or initializes the SDK first and sets the flag on success. The controller stored by onReadyAd is
 * what showVideo uses. Close and error both clear it, so each load allows at most one playback.
 */
package com.calsator.libs.adapter;

import android.app.Activity;
import android.content.Context;

import cn.alletia.nga.NGASDK;
import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGAVideoController;
import cn.alletia.nga.properties.NGAVideoListener;
import cn.alletia.nga.properties.NGAVideoProperties;
import cn.alletia.nga.properties.NGAdController;

import com.calsator.libs.QYSdk;
import com.calsator.libs.adapter.base.RewardVideoBase;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.open.QYRewardVideoListener;
import com.calsator.libs.sdks.SdkWeightTempBean;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdapter extends RewardVideoBase {

    public RewardVideoAdapter(Context context, SdkWeightTempBean requestBean, QYRewardVideoListener listener) {
        super(context, requestBean, listener);
        init();
    }

    public void init() {
    }

    private NGAVideoProperties properties;
    private NGAVideoController controller;

    @Override
    public void loadVideo() {
        // Missing bean data ends the load with 10010 before the SDK is touched.
        if (bean == null || StringUtils2.isEmpty(bean.appId) || StringUtils2.isEmpty(bean.codeId)) {
            AdError2 adError = AdError2.of(10010);
            this.notifyErrorCode(adError.getCode(), adError.getMessage());
            return;
        }
        Activity activity;
        // Falls back to QYSdk's top Activity when the context is not an Activity, and fails with
        // 10010 when neither is available.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = QYSdk.getTopActivity();
        }
        if (activity == null) {
            AdError2 adError = AdError2.of(10010);
            this.notifyErrorCode(adError.getCode(), adError.getMessage());
            return;
        }

        // The SDK is initialized only once across adapters. A failed init reports 10020 and leaves
        // the flag false, so the next load retries.
        if(QYSdk.sInitNga){
            loadVideoAd(activity);
        }else {
            NGASDK sdk = NGASDKFactory.getNGASDK();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("appId", bean.appId);
            sdk.init(activity, params, new NGASDK.InitCallback() {
                @Override
                public void success() {
                    Logger.log(tag, tag + ":initSdk:success");
                    QYSdk.sInitNga = true;
                    loadVideoAd(activity);
                }

                @Override
                public void fail(Throwable error) {
                    Logger.log(tag, tag + ":initSdk:fail:" + error.getMessage());
                    notifyError(AdError2.of(10020));
                    reportStatus(15);
                }
            });
        }
    }

    private void loadVideoAd(Activity activity) {
        // Builds the video request from appId and codeId alone and routes every result to
        // videoListener.
        properties = new NGAVideoProperties(activity, bean.appId, bean.codeId);
        properties.setListener(videoListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    @Override
    public void showVideo() {
        // A call made before the ready callback, or after close or error, does nothing and reports
        // nothing.
        if (controller != null) {
            controller.showAd();
        }
    }

    NGAVideoListener videoListener = new NGAVideoListener() {
        @Override
        public void onShowAd() {
            Logger.log(tag, "onShowAd");
            notifyAdShow();
            reportStatus(13);
        }

        @Override
        public void onClickAd() {
            Logger.log(tag, "onClickAd");
            notifyAdClick();
            reportStatus(3);
        }

        @Override
        public void onCloseAd() {
            // Dropping the controller on close prevents the same video from being shown twice.
            controller = null;
            Logger.log(tag, "onCloseAd");
            notifyAdClose();
            reportStatus(4);
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            // Load and playback errors both clear the controller and are reported to the host as
            // 10002, whatever code the SDK supplied.
            controller = null;
            Logger.log(tag, String.format("onErrorAd code=%s, message=%s", errorCode, message));
            notifyError(AdError2.of(10002));
            reportStatus(2);

        }

        @Override
        public void onRequestAd() {
            Logger.log(tag, "onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {
            // The controller is kept but not shown; playback waits for showVideo.
            controller = (NGAVideoController) adController;
            Logger.log(tag, "onReadyAd");
            notifyAdReady();
            reportStatus(1);
        }

        @Override
        public void onCompletedAd() {
            Logger.log(tag, "onCompletedAd");
            // Completion notifies the video end and the reward together, so the reward is granted
            // exactly when the SDK reports the video completed.
            notifyVideoComplete();
            notifyReward();
            reportStatus(6);
        }
    };
}
