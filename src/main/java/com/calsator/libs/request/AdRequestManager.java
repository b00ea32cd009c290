/*
 * Singleton that builds the ad server's requests and passes them to BaseRequest.request with a
 * callback. init stores the appId that withAppId puts at the front of every ad request body, so
 * init must run before any ad is loaded. A config response that SdkInitBean can parse is saved in
 * ConfigManager and used to initialize the SDKs. report fires tracking URLs with no callback, and
 * sendRequest hands back a raw GET body through its own listener.
 */
package com.calsator.libs.request;

import android.app.Application;
import android.content.Context;

import com.calsator.libs.QYSdk;
import com.calsator.libs.http.HttpListener;
import com.calsator.libs.request.params.BaseParamBean;
import com.calsator.libs.request.params.FlashParamsBean;
import com.calsator.libs.request.params.VideoParamBean;
import com.calsator.libs.sdks.SdkInitBean;
import com.calsator.libs.sdks.SdkInitializer;
import com.calsator.libs.utils.ConfigManager;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;

/**
 * The QY SDK's requests to the ad server (paths under getBaseUrl()): the SDK config (api/sdk/init), the
 * ads (api/ad/video, api/ad/splash, api/ad/interstitial, api/ad/native, each a form POST of the id,
 * apiToken, timestamp and device parameters), and the tracking URLs the ads carry.
 */
public class AdRequestManager extends BaseRequest {
    private static final String TAG = "MyHTTP:";
    /**
     * volatile, so that the double-checked creation in getInstance never shows another thread a
     * half-built object.
     */
    private static volatile AdRequestManager instance;
    /**
     * Set only by init; until init runs it is null.
     */
    private String appId;

    public static AdRequestManager getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the SDK config; a good one is stored for the next start and applied now.
     */
    public void init(String appId) {
        this.appId = appId;
        final Context context = QYSdk.getAppContext();
        // For example, appId "a1" in package com.example gives "appId=a1&pkgName=com.example";
        // only the appId is URL-encoded.
        String param = "appId=" + BaseParamBean.urlEncodeStr(appId) + "&pkgName=" + context.getPackageName();
        request(POST, getBaseUrl() + "api/sdk/init", param, new AdRequestCallback() {
            @Override
            public void onSuccess(int type, String response) {
                // A response that SdkInitBean cannot parse is neither stored nor applied, so any
                // config written earlier stays in ConfigManager.
                SdkInitBean bean = SdkInitBean.parseJson(response);
                if (bean != null) {
                    ConfigManager.write(ConfigManager.SDK_CONFIG, response);
                    // The stored context is cast to Application; any other Context type would
                    // throw here.
                    SdkInitializer.initWithBean((Application) context, bean);
                }
            }

            @Override
            public void onError(int type, int errorCode, String errorMessage) {
                Logger.error(TAG, "sdk init: " + errorCode + " " + errorMessage);
            }
        });
    }

    private String withAppId(String params) {
        // For example, with appId "a1" the params "x=1&y=2" become "appId=a1&x=1&y=2".
        return "appId=" + BaseParamBean.urlEncodeStr(appId) + "&" + params;
    }

    public void loadRewardVideoAd(String id, String key, AdRequestCallback callback) {
        VideoParamBean params = VideoParamBean.getInstance(QYSdk.getAppContext(), id, key);
        // The URL parameters and the post parameters are joined into one form body.
        request(POST, getBaseUrl() + "api/ad/video", withAppId(params.urlParams() + "&" + params.postParam()), callback);
    }

    public void requestAd(String apiKey, String appKey, AdRequestCallback callback) {
        FlashParamsBean params = FlashParamsBean.getInstance(QYSdk.getAppContext(), apiKey, appKey);
        // The same body shape as the interstitial and native loads, but built without a width and
        // height.
        request(POST, getBaseUrl() + "api/ad/splash", withAppId(params.urlParams() + "&" + params.postParams()), callback);
    }

    public void loadInterstitialAd(String id, String key, int width, int height, AdRequestCallback callback) {
        FlashParamsBean params = FlashParamsBean.getInstance(QYSdk.getAppContext(), id, key, width, height);
        request(POST, getBaseUrl() + "api/ad/interstitial", withAppId(params.urlParams() + "&" + params.postParams()), callback);
    }

    public void loadNativeAd(String id, String key, int width, int height, AdRequestCallback callback) {
        FlashParamsBean params = FlashParamsBean.getInstance(QYSdk.getAppContext(), id, key, width, height);
        request(POST, getBaseUrl() + "api/ad/native", withAppId(params.urlParams() + "&" + params.postParams()), callback);
    }

    /**
     * GETs each tracking URL; answers are not read.
     */
    public void report(String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (!StringUtils2.isEmpty(url)) {
                // Each non-empty URL is its own request. With a null callback, both answers and
                // failures are dropped.
                request(GET, url, null, null);
            }
        }
    }

    /**
     * GETs url and hands the whole body to the callback (no envelope is read).
     */
    public void sendRequest(String url, final AdRequestCallback callback) {
        // An anonymous BaseRequest overrides createListener, so the body reaches the callback
        // exactly as received, and a failure reaches it as code -100 with the message.
        new BaseRequest() {
            @Override
            public HttpListener createListener(final int type, final AdRequestCallback cb) {
                return new HttpListener() {
                    @Override
                    public void onResponse(String data) {
                        callback.onSuccess(type, data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        callback.onError(type, -100, errorMsg);
                    }
                };
            }
        }.request(GET, url, null, callback);
    }
}
