/*
 * Loads a banner ad from the NGA SDK into a container the caller passes in, and relays the SDK's
 * lifecycle callbacks to the base class's notify and reportStatus methods. loadBanner checks the
 * request bean and finds an Activity. It then either builds the request at once or first
 * initializes the SDK, using the static QYSdk.sInitNga flag that the other adapters in this
 * package also read and set. When the SDK reports the ad ready, the listener keeps the controller
 * and shows the banner right away. release empties the container and closes that controller.
 */
package com.calsator.libs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cn.alletia.nga.NGASDK;
import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGABannerController;
import cn.alletia.nga.properties.NGABannerListener;
import cn.alletia.nga.properties.NGABannerProperties;
import cn.alletia.nga.properties.NGAdController;

import com.calsator.libs.QYSdk;
import com.calsator.libs.adapter.base.BannerBase;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.open.QYBannerListener;
import com.calsator.libs.sdks.SdkWeightTempBean;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class BannerAdapter2 extends BannerBase {

    public BannerAdapter2(Context context, SdkWeightTempBean requestBean, QYBannerListener listener) {
        super(context, requestBean, listener);
        init();
    }

    public void init() {

    }

    private NGABannerProperties properties;
    private NGABannerController controller;
    private ViewGroup container;

    @Override
    public void loadBanner(ViewGroup viewGroup) {
        // A missing bean, appId or codeId ends the load here with error 10010 and no SDK call, so
        // the listener is never attached for this attempt.
        if (bean == null || StringUtils2.isEmpty(bean.appId) || StringUtils2.isEmpty(bean.codeId)) {
            AdError2 adError = AdError2.of(10010);
            this.notifyErrorCode(adError.getCode(), adError.getMessage());
            return;
        }
        // The SDK calls below need an Activity. The adapter's own context is used when it is one;
        // otherwise the top Activity from QYSdk is used. If neither exists, the load fails with
        // the same error code.
        Activity activity;
        if (this.context instanceof Activity) {
            activity = (Activity) this.context;
        } else {
            activity = QYSdk.getTopActivity();
        }
        if (activity == null) {
            AdError2 adError = AdError2.of(10010);
            this.notifyErrorCode(adError.getCode(), adError.getMessage());
            return;
        }

        // The container is kept so release can empty it later. It is cleared now so views from an
        // earlier banner do not stay next to the new one.
        container = viewGroup;
        viewGroup.removeAllViews();

        // The shared flag lets a banner skip initialization once any adapter has initialized the
        // SDK successfully. A failed init leaves the flag false, so the next load tries again.
        if(QYSdk.sInitNga){
            createBanner(activity, viewGroup);
        }else {
            NGASDK sdk = NGASDKFactory.getNGASDK();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("appId", bean.appId);
            sdk.init(activity, params, new NGASDK.InitCallback() {
                @Override
                public void success() {
                    Logger.log(tag, tag + ":initSdk:success");
                    QYSdk.sInitNga = true;
                    createBanner(activity, viewGroup);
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

    /**
     * Builds the request with the container as the place the SDK renders into and registers
     * bannerListener, whose callbacks carry every later outcome of this load.
     */
    private void createBanner(Activity activity, ViewGroup viewGroup) {
        properties = new NGABannerProperties(activity, bean.appId, bean.codeId, viewGroup);
        properties.setListener(bannerListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    /**
     * Left empty because onReadyAd shows the banner as soon as it is ready.
     */
    @Override
    public void showBanner() {

    }

    @Override
    public void release() {
        // Runs both from the host and from onCloseAd. Each step checks for null, so calling it
        // with no loaded ad does nothing.
        if (container != null) {
            container.removeAllViews();
        }
        if (controller != null) {
            controller.closeAd();
            controller = null;
        }
    }

    /**
     * Maps each SDK event to a notify call and a status report. onRequestAd only logs.
     */
    NGABannerListener bannerListener = new NGABannerListener() {
        @Override
        public void onShowAd() {
            Logger.log(tag, "onShowAd");
            notifyAdShow();
            reportStatus(13);
        }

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
        public void onCloseAd() {
            release();
            controller = null;
            Logger.log(tag, "onCloseAd");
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
        public <T extends NGAdController> void onReadyAd(T adController) {
            controller = (NGABannerController) adController;
            Logger.log(tag, "onReadyAd");
            notifyAdReady();
            reportStatus(1);
            // The banner is shown right after the controller is stored and readiness is notified,
            // which is why showBanner has nothing to do.
            controller.showAd();
        }
    };
}
