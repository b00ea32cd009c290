/*
 * Sends one POST that records an ad channel's load state to the census endpoint, through a lazily
 * created process-wide instance. reportCensus builds a form-style body from its arguments plus the
 * app name and package name, and passes it to the inherited request method with a null callback.
 * The overridden listener turns the server's JSON reply into onSuccess or onError calls, but with
 * no callback given the replies are only logged.
 */
package com.calsator.libs.sdks;

import android.content.Context;

import com.calsator.libs.QYSdk;
import com.calsator.libs.http.HttpListener;
import com.calsator.libs.request.AdRequestCallback;
import com.calsator.libs.request.BaseRequest;
import com.calsator.libs.request.ResponseBean;
import com.calsator.libs.request.params.BaseParamBean;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.OrientationUtils;

import org.json.JSONObject;

/**
 * SDK广告加载状况上报器
 */
public class SdkCensusReporter extends BaseRequest implements AdRequestCallback {
    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile SdkCensusReporter instance;

    public static SdkCensusReporter getInstance() {
        if (instance == null) {
            synchronized (SdkCensusReporter.class) {
                // Checked again inside the lock so two threads that both saw null do not each
                // create an instance.
                if (instance == null) {
                    instance = new SdkCensusReporter();
                }
            }
        }
        return instance;
    }

    /**
     * @param channel 广告渠道
     * @param adType  广告类型
     * @param state   广告状态
     * @param reason  ssp字段值
     */
    public void reportCensus(String channel, int adType, int state, String reason) {
        Context context = QYSdk.getAppContext();
        String url = getBaseUrl() + "api/spread/census/record";
        StringBuilder builder = new StringBuilder();
        builder.append("channel=").append(channel);
        builder.append("&adType=").append(adType);
        builder.append("&type=").append(state);
        // Only the app name goes through urlEncodeStr; channel, package name and reason are
        // appended as given.
        builder.append("&appName=").append(BaseParamBean.urlEncodeStr(OrientationUtils.getAppName(context)));
        builder.append("&pkgName=").append(context.getPackageName());
        builder.append("&ssp=").append(reason);
        String param = builder.toString();
        // Because the callback is null, the listener from createListener returns right after
        // logging, and the onSuccess and onError overrides below are not reached on this path.
        request(POST, url, param, null);
    }

    @Override
    public void onSuccess(int type, String json) {
        //无论上报成功还是失败，都不做处理
    }

    @Override
    public void onError(int type, int code, String msg) {
        //无论上报成功还是失败，都不做处理
    }


    //重写HTTP基类方法
    @Override
    public HttpListener createListener(final int type, final AdRequestCallback callback) {
        // Maps a reply of the form {code, msg, data}: code 0 goes to onSuccess with the data
        // string, and any other code goes to onError with the server's msg.
        return new HttpListener() {
            @Override
            public void onResponse(String data) {
                Logger.debug("MyHTTP:success", data + "");
                if (callback == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(data);
                    ResponseBean bean = new ResponseBean();
                    // If "code" is absent, the default value already held in ResponseBean.code is
                    // kept.
                    bean.code = obj.optInt("code", bean.code);
                    bean.msg = obj.optString("msg");
                    bean.data = obj.optString("data");
                    if (bean.code == 0) {
                        callback.onSuccess(type, bean.data);
                    } else {
                        callback.onError(type, bean.code, bean.msg);
                    }
                } catch (Exception e) {
                    // -101 marks a body that is not valid JSON and -100 below marks a transport
                    // failure, which keeps both apart from codes sent by the server.
                    callback.onError(type, -101, "json解析异常");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Logger.error("MyHTTP:error", errorMsg + "");
                if (callback == null) {
                    return;
                }
                callback.onError(type, -100, errorMsg);
            }
        };
    }
}
