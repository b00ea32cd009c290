/*
 * Loads an interstitial ad from the NGA SDK and shows it only when the host asks, relaying the
 * SDK's callbacks to the base class's notify and reportStatus methods. loadInterstitial validates
 * the request bean and resolves an Activity. It then loads directly if the shared QYSdk.sInitNga
 * flag is set, or initializes the SDK first and sets that flag on success. The controller handed
 * over in onReadyAd is the only link between loading and showInterstitial and release, so the host
 * must wait for the ready notification before calling show.
 */
package com.calsator.libs.adapter;

import android.app.Activity;
import android.content.Context;

import cn.alletia.nga.NGASDK;
import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGAInsertController;
import cn.alletia.nga.properties.NGAInsertListener;
import cn.alletia.nga.properties.NGAInsertProperties;
import cn.alletia.nga.properties.NGAdController;

import com.calsator.libs.QYSdk;
import com.calsator.libs.adapter.base.InterstitialBase;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.open.QYInterstitialListener;
import com.calsator.libs.sdks.SdkWeightTempBean;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdapter extends InterstitialBase {

    public InterstitialAdapter(Context context, SdkWeightTempBean requestBean, QYInterstitialListener listener) {
        super(context, requestBean, listener);
        init();
    }

    public void init() {
    }

    private NGAInsertProperties properties;
    private NGAInsertController controller;

    @Override
    public void loadInterstitial() {
        // Without an appId and codeId no request can be built, so the load stops with error 10010
        // before any SDK call.
        if (bean == null || StringUtils2.isEmpty(bean.appId) || StringUtils2.isEmpty(bean.codeId)) {
            AdError2 adError = AdError2.of(10010);
            this.notifyErrorCode(adError.getCode(), adError.getMessage());
            return;
        }
        Activity activity;
        // Prefers the adapter's context when it is an Activity and otherwise uses QYSdk's top
        // Activity. A null result fails the load with the same code as a bad bean.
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

        // Initialization is skipped when any adapter has already initialized the SDK successfully.
        // An init failure reports 10020 and leaves the flag unset, so a later load retries.
        if(QYSdk.sInitNga){
            loadInterstitialAd(activity);
        }else {
            NGASDK sdk = NGASDKFactory.getNGASDK();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("appId", bean.appId);
            sdk.init(activity, params, new NGASDK.InitCallback() {
                @Override
                public void success() {
                    Logger.log(tag, tag + ":initSdk:success");
                    QYSdk.sInitNga = true;
                    loadInterstitialAd(activity);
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

    private void loadInterstitialAd(Activity activity) {
        // No host view is passed, unlike the banner request, because the ad is not placed into a
        // container the caller supplies.
        properties = new NGAInsertProperties(activity, bean.appId, bean.codeId, null);
        properties.setListener(interstitialListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    @Override
    public void showInterstitial() {
        // Before onReadyAd has stored a controller, and again after close or release, this call
        // does nothing and reports nothing.
        if (controller != null) {
            controller.showAd();
        }
    }

    @Override
    public void release() {
        // Cancels and then closes the ad before dropping the controller, so a later
        // showInterstitial is ignored until a new load becomes ready.
        if (controller != null) {
            controller.cancelAd();
            controller.closeAd();
            controller = null;
        }
    }

    NGAInsertListener interstitialListener = new NGAInsertListener() {
        @Override
        public void onErrorAd(int errorCode, String message) {
            Logger.log(tag, "onErrorAd errorCode:" + errorCode + ", message:" + message);
            notifyError(AdError2.of(10010));
            reportStatus(2);
        }

        @Override
        public void onRequestAd() {
            Logger.log(tag, "onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {
            // The controller is only stored, not shown; display waits for showInterstitial.
            controller = (NGAInsertController) adController;
            Logger.log(tag, "onReadyAd");
            notifyAdReady();
            reportStatus(1);
        }

        @Override
        public void onCloseAd() {
            Logger.log(tag, "onCloseAd");
            // Closing releases the controller, so each interstitial is shown at most once per
            // load.
            release();
            controller = null;
            notifyAdClose();
            reportStatus(4);
        }

        @Override
        public void onClickAd() {
            Logger.log(tag, "onClickAd");
            notifyAdClick();
            reportStatus(3);
        }

        @Override
        public void onShowAd() {
            Logger.log(tag, "onShowAd");
            notifyAdShow();
            reportStatus(13);
        }
    };
}
