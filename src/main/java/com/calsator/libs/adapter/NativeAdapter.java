/*
 * Requests a single native ad from the NGA SDK and draws it into a container with the library's
 * own layout, relaying the SDK's callbacks to the base class's notify and reportStatus methods.
 * loadNative records the container, validates the bean, finds an Activity and clears any previous
 * ad. It then loads directly or after initializing the SDK, guarded by the shared QYSdk.sInitNga
 * flag. onReadyAd only stores the controller. The host then calls showNative, which inflates a
 * fresh view, adds it to the container and fills it from the first ad in the controller's list.
 * clearAd undoes both the controller and the views.
 */
package com.calsator.libs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alletia.nga.NGASDK;
import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGANativeAdData;
import cn.alletia.nga.properties.NGANativeController;
import cn.alletia.nga.properties.NGANativeListener;
import cn.alletia.nga.properties.NGANativeProperties;
import cn.alletia.nga.properties.NGAdController;

import com.calsator.libs.QYSdk;
import com.calsator.libs.R;
import com.calsator.libs.adapter.base.NativeBase;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.open.QYNativeListener;
import com.calsator.libs.sdks.SdkWeightTempBean;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import quys.external.glide.Glide;

public class NativeAdapter extends NativeBase {
    public NativeAdapter(Context context, SdkWeightTempBean requestBean, QYNativeListener listener) {
        super(context, requestBean, listener);
        init();
    }

    public void init() {
    }


    private NGANativeProperties properties;
    private NGANativeController controller;
    private RelativeLayout adView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView ratingView;
    private ImageView imageView;
    private TextView buttonView;
    private ImageView logoView;
    private ViewGroup container;

    @Override
    public void loadNative(ViewGroup group) {
        // The container is recorded before validation, so a later clearAd or release can still
        // empty it even if this load fails.
        container = group;
        // A missing bean, appId or codeId stops the load with error 10010, and no SDK request is
        // made.
        if (bean == null || StringUtils2.isEmpty(bean.appId) || StringUtils2.isEmpty(bean.codeId)) {
            AdError2 adError = AdError2.of(10010);
            this.notifyErrorCode(adError.getCode(), adError.getMessage());
            return;
        }
        Activity activity;
        // Uses the adapter's context when it is an Activity, otherwise QYSdk's top Activity. If
        // both are unavailable, the load fails with the same code.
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
        // Closes any earlier controller and empties the container, so a showNative call made
        // before the new ad is ready fails instead of showing the old ad.
        clearAd();

        // Initialization runs only while the shared flag is false. Success sets it for all
        // adapters, and failure reports 10020 and leaves it unset.
        if(QYSdk.sInitNga){
            loadNativeAd(activity);
        }else {
            NGASDK sdk = NGASDKFactory.getNGASDK();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("appId", bean.appId);
            sdk.init(activity, params, new NGASDK.InitCallback() {
                @Override
                public void success() {
                    Logger.log(tag, tag + ":initSdk:success");
                    QYSdk.sInitNga = true;
                    loadNativeAd(activity);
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
     * Builds the request as a parameter map: one ad is asked for, and the appId and codeId go
     * under the keys the SDK reads. The response arrives through nativeListener.
     */
    private void loadNativeAd(Activity activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("key_ad_count", 1);
        params.put("appId", bean.appId);
        params.put("posId", bean.codeId);

        properties = new NGANativeProperties(activity, params);
        properties.setListener(nativeListener);
        NGASDKFactory.getNGASDK().loadAd(properties);
    }

    @Override
    public void showNative() {
        // Showing needs a ready controller whose list holds at least one ad. A null controller, a
        // null list or an empty list reports a show error with 10015 and changes no views.
        if (controller == null || controller.getAdList() == null || controller.getAdList().size() < 1) {
            notifyShowError(AdError2.of(10015));
            return;
        }
        // The view is built and registered through setAdView before binding, so bindData always
        // writes into the views just inflated.
        buildView(container);
        setAdView(adView);
        NGANativeAdData ad = controller.getAdList().get(0);
        bindData(ad);
    }

    private void buildView(ViewGroup container) {
        // Only the view this adapter added before is removed. Anything else already in the
        // container stays.
        if (adView != null) {
            container.removeView(adView);
        }
        // The layout is inflated without a parent and attached at the end of the method. The child
        // views are cached in fields for bindData.
        adView = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.qys_jy_native_ad, null, false);
        iconView = (ImageView) adView.findViewById(R.id.iv_app_icon);
        titleView = (TextView) adView.findViewById(R.id.tv_app_title);
        descView = (TextView) adView.findViewById(R.id.tv_app_desc);
        ratingView = (TextView) adView.findViewById(R.id.tv_app_score);
        imageView = (ImageView) adView.findViewById(R.id.iv_app_img);
        buttonView = (TextView) adView.findViewById(R.id.btn_app_click);
        logoView = (ImageView) adView.findViewById(R.id.iv_ad_logo);
        container.addView(adView);
    }

    private void bindData(NGANativeAdData ad) {
        // A null entry leaves the freshly inflated view empty.
        if (ad == null) {
            return;
        }
        // Exposure is reported against the view before any content is loaded into it.
        ad.exposure(adView);
        Glide.with(context).load(ad.getIconUrl()).into(iconView);
        // Only the first image of the ad is displayed. With a null or empty list the main image
        // view stays blank.
        if (ad.getImgList() != null && !ad.getImgList().isEmpty()) {
            Glide.with(context).load(ad.getImgList().get(0)).into(imageView);
        }
        Glide.with(context).load(ad.getAdLogo()).into(logoView);
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDesc());
        // A positive rating is shown after the "rating:" prefix. Zero or a negative value shows
        // "no rating" instead.
        if (ad.getRating() > 0) {
            ratingView.setText("rating:" + ad.getRating());
        } else {
            ratingView.setText("no rating");
        }

        buttonView.setText(ad.getButtonText());
        buttonView.setBackgroundColor(Color.GRAY);
    }

    private void clearAd() {
        // Shared by loadNative, release and onCloseAd. Both steps check for null, so repeated
        // calls are harmless no-ops.
        if (controller != null) {
            controller.closeAd();
            controller = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void release() {
        clearAd();
    }

    /**
     * Each SDK event maps to one notify call and one status report. onRequestAd and
     * onAdStatusChanged only log.
     */
    NGANativeListener nativeListener = new NGANativeListener() {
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

        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {
            // Readiness only stores the controller; nothing is drawn until the host calls
            // showNative.
            controller = (NGANativeController) adController;
            Logger.log(tag, tag + ":onReadyAd");
            notifyAdReady();
            reportStatus(1);
        }

        @Override
        public void onShowAd() {
            Logger.log(tag, tag + ":onShowAd");
            notifyAdShow();
            reportStatus(13);
        }

        @Override
        public void onCloseAd() {
            Logger.log(tag, tag + ":onCloseAd");
            // Closing removes the drawn views and the controller, so a later showNative reports
            // 10015 until another load is ready.
            clearAd();
            controller = null;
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
        public void onAdStatusChanged(NGANativeAdData nganativeAdData, int status, Map<String, String> extras) {
            Log.i(tag, tag + ":onAdStatusChanged " + status);
        }
    };
}
