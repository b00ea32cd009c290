/*
 * Shows a splash ad from the NGA SDK inside a layout the caller passes in and forwards its
 * callbacks to the base class's notify and reportStatus methods. loadSplash resets the shown and
 * clicked flags, validates the bean, initializes the SDK and, on success, sets the shared
 * QYSdk.sInitNga flag and builds the request. The SDK then renders into the layout on its own, so
 * there is no separate show step and no controller is kept.
 */
package com.calsator.libs.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import cn.alletia.nga.NGASDK;
import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGAWelcomeListener;
import cn.alletia.nga.properties.NGAWelcomeProperties;
import cn.alletia.nga.properties.NGAdController;

import com.calsator.libs.QYSdk;
import com.calsator.libs.adapter.base.SplashBase;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.open.QYSplashListener;
import com.calsator.libs.sdks.SdkWeightTempBean;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class SplashAdapter extends SplashBase {

    public SplashAdapter(Activity activity, SdkWeightTempBean requestBean, QYSplashListener listener) {
        super(activity, requestBean, listener);
        init();
    }

    public void init() {

    }

    private NGAWelcomeProperties properties;

    @Override
    public void loadSplash(ViewGroup adsLay) {
        Logger.log(tag, tag + ":load");
        // These base-class flags are reset on every load, so state from a previous splash does not
        // carry over.
        adShown = false;
        adClicked = false;
        // A missing bean, appId or codeId fails at once with 10010, reported through notifyError
        // rather than notifyErrorCode as the other adapters do.
        if (bean == null || StringUtils2.isEmpty(bean.appId) || StringUtils2.isEmpty(bean.codeId)) {
            notifyError(AdError2.of(10010));
            return;
        }

        // The splash always (re)initializes the SDK before loading, regardless of QYSdk.sInitNga
        NGASDK sdk = NGASDKFactory.getNGASDK();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", bean.appId);
        sdk.init(context, params, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Logger.log(tag, tag + ":initSdk:success");
                // Setting the flag here lets other adapters skip their own initialization
                // afterwards.
                QYSdk.sInitNga = true;
                loadSplashAd(adsLay);
            }

            @Override
            public void fail(Throwable error) {
                Logger.log(tag, tag + ":initSdk:fail:" + error.getMessage());
                notifyError(AdError2.of(10020));
                reportStatus(15);
            }
        });
    }

    private void loadSplashAd(ViewGroup adsLay) {
        // The caller's layout is passed as the render target, and the adapter's context is used
        // directly because the constructor only accepts an Activity.
        properties = new NGAWelcomeProperties(context, bean.appId, bean.codeId, adsLay);
        properties.setListener(splashListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    NGAWelcomeListener splashListener = new NGAWelcomeListener() {
        @Override
        public void onErrorAd(int errorCode, String message) {
            Logger.log(tag, tag + ":onErrorAd errorCode:" + errorCode + ", message:" + message);
            notifyError(AdError2.of(10010));
            reportStatus(2);
        }

        @Override
        public void onRequestAd() {
            Logger.log(tag, tag + ":onRequestAd");
        }

        // Readiness only logs. The splash renders itself, so the host learns of it through
        // onShowAd.
        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {
            Logger.log(tag, tag + ":onReadyAd");
        }

        @Override
        public void onShowAd() {
            // For the splash the show event reports status 1, unlike the other adapters, which
            // report 1 on ready.
            Logger.log(tag, tag + ":onShowAd");
            notifyAdShow();
            reportStatus(1);
        }

        @Override
        public void onCloseAd() {
            Logger.log(tag, tag + ":onCloseAd");
            notifyAdClose();
            reportStatus(4);
        }

        @Override
        public void onClickAd() {
            Logger.log(tag, tag + ":onClickAd");
            notifyAdClick();
            reportStatus(3);
        }

        @Override
        public void onTimeTickAd(long l) {
            // Countdown ticks are only logged and not forwarded to the host.
            Logger.log(tag, tag + ":onTimeTickAd:" + l);
        }
    };

}
