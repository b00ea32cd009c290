/*
 * Prepares ad beans for a platform-style download, asks a server for the real download link, and
 * parses its JSON reply. initFlashBean or initVideoBean first stores the source URL and package
 * name on the bean and rebuilds its four download and install report lists with the session tag.
 * requestFlash or requestVideo then builds a request URL from that stored URL and passes it to a
 * new instance's request, which answers through PlatformCallback. parseResponse and
 * extractPackageName turn the reply into a PlatformBean.
 */
package com.calsator.libs.platform;

import android.widget.Toast;

import com.calsator.libs.QYSdk;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.report.ClickUrlHelper;
import com.calsator.libs.request.AdRequestCallback;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.utils.StringUtils2;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 处理平台跳转的类
 */

public class Platform {
    /**
     * Set by each request call and read by the anonymous callback when the reply arrives.
     */
    private PlatformCallback listener;

    /**
     * 处理平台类型广告的数据
     *
     * @param bean        对象
     * @param url         源地址
     * @param sessionTag  session
     * @param packageName 包名
     */
    public static FlashBean initFlashBean(FlashBean bean, String url, String sessionTag, String packageName) {
        /*自定义点击类型*/
        bean.cType = 4;
        // requestFlash builds its request from downUrl, so this method has to run before it.
        bean.downUrl = url;
        bean.appPackageName = packageName;

        // Each list is rebuilt from its current contents with its own code (5, 7, 6, 8) and the
        // session tag, and the result replaces the field.
        bean.reportDownStart = ClickUrlHelper.buildReportUrls(bean.reportDownStart, 5, sessionTag);
        bean.reportDownSuccess = ClickUrlHelper.buildReportUrls(bean.reportDownSuccess, 7, sessionTag);
        bean.reportInstallSuccess = ClickUrlHelper.buildReportUrls(bean.reportInstallSuccess, 6, sessionTag);
        bean.reportInstallStart = ClickUrlHelper.buildReportUrls(bean.reportInstallStart, 8, sessionTag);
        return bean;
    }

    /**
     * 处理平台类型广告的数据
     *
     * @param bean        对象
     * @param url         源地址
     * @param sessionTag  session
     * @param packageName 包名
     */
    public static VideoBean initVideoBean(VideoBean bean, String url, String sessionTag, String packageName) {
        // fileUrl is what requestVideo reads; unlike initFlashBean, no click type is set.
        bean.fileUrl = url;
        bean.appPackageName = packageName;

        bean.reportDownBeginLoad = ClickUrlHelper.buildReportUrls(bean.reportDownBeginLoad, 5, sessionTag);
        bean.reportDownloadComplete = ClickUrlHelper.buildReportUrls(bean.reportDownloadComplete, 7, sessionTag);
        bean.reportInstallComplete = ClickUrlHelper.buildReportUrls(bean.reportInstallComplete, 6, sessionTag);
        bean.reportInstallBeginLoad = ClickUrlHelper.buildReportUrls(bean.reportInstallBeginLoad, 8, sessionTag);
        return bean;
    }

    /**
     * 请求平台跳转链接
     *
     * @param bean     对象
     * @param callback 回调
     */
    public static void requestFlash(FlashBean bean, PlatformCallback callback) {
        new Platform().request(ClickUrlHelper.buildRequestUrl(bean.downUrl,bean), callback);
    }

    /**
     * 请求平台跳转链接
     *
     * @param bean     对象
     * @param callback 回调
     */
    public static void requestVideo(VideoBean bean, PlatformCallback callback) {
        new Platform().request(ClickUrlHelper.buildRequestUrl(bean.fileUrl,bean), callback);
    }

    /**
     * 判断是不是平台返回的调起链接
     *
     * @param flashBean
     */
    public static boolean isFlashDeepLink(FlashBean flashBean) {
        if (flashBean == null) {

            return false;
        }
        // initFlashBean sets cType to 4, so a bean fresh from it returns false here until cType is
        // set to 8 elsewhere.
        return (flashBean.cType == 8 && !StringUtils2.isEmpty(flashBean.downUrl));
    }


    /**
     * 判断是不是平台返回的调起链接
     *
     * @param videoBean
     */
    public static boolean isVideoClickable(VideoBean videoBean) {
        if (videoBean == null) {

            return false;
        }

        if (!StringUtils2.isEmpty(videoBean.fileUrl) && !videoBean.fileUrl.endsWith(".apk")) {
            int[] types = {1, 4, 6};
            for (int type : types) {
                if (videoBean.clickPosition == type) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 请求平台跳转链接
     *
     * @param url
     * @param callback
     */
    public void request(String url, PlatformCallback callback) {
        // The listener is stored before the empty check. An empty URL returns without calling the
        // callback at all.
        this.listener = callback;

        if (StringUtils2.isEmpty(url)) {
            return;
        }

        AdRequestManager.getInstance().sendRequest(url, new AdRequestCallback() {


            @Override
            public void onSuccess(int requestType, String response) {
                if (listener == null) {
                    return;
                }

                // Both an unparsable reply and one without dstlink or clickid end in onFailure.
                // onSuccess runs only when both are present, and the package name it receives may
                // be null.
                PlatformBean bean = parseResponse(response);
                if (bean == null) {
                    listener.onFailure();
                    return;
                }

                if (StringUtils2.isEmpty(bean.apkUrl) || StringUtils2.isEmpty(bean.clickId)) {
                    listener.onFailure();
                } else {
                    listener.onSuccess(bean.apkUrl, bean.clickId, bean.packageName);
                }
            }

            @Override
            public void onError(int requestType, int statusCode, String errorMsg) {
                // A short "request failed" toast appears on every error. The listener, if any,
                // then gets onFailure.
                Toast.makeText(QYSdk.getAppContext(), "请求失败", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onFailure();
                }
            }

        });
        // The "requesting, please wait" toast appears right after the request is handed off, not
        // when it completes.
        Toast.makeText(QYSdk.getAppContext(), "正在请求,请稍后", Toast.LENGTH_SHORT).show();
    }

    public static PlatformBean parseResponse(String response) {
        PlatformBean result;
        try {
            JSONObject json = new JSONObject(response);
            // A missing data object makes the next line throw. That error, like malformed JSON, is
            // caught below and yields null. For an absent key, optString returns an empty string.
            JSONObject data = json.optJSONObject("data");

            String url = data.optString("dstlink");

            String clickId = data.optString("clickid");

            String packageName = extractPackageName(url);

            result = new PlatformBean();

            result.apkUrl = url;
            result.clickId = clickId;
            result.packageName = packageName;

        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    private static String extractPackageName(String url) {
        if (url == null || url.trim().length() < 1) {
            return null;
        }

        // fsname=(.*?)apk
        String pattern = "fsname=(.*?)apk";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(url);
        String content = null;
        // The lazy group stops at the first "apk" after "fsname=". group() returns the whole
        // match, prefix included.
        boolean result = m.find();
        if (result) {
            content = m.group();
        } else {
            return null;
        }

        // The name runs from index 7, just past "fsname=", to the first underscore. Example: in
        // "fsname=com.demo_2.apk" the underscore is at 15, giving "com.demo". In "fsname=a_1.apk"
        // it is at 8, giving null, as does a match with no underscore.
        if (content == null || content.indexOf("_") <= 8) {
            return null;
        }

        return content.substring(7, content.indexOf("_"));
    }

    public static class PlatformBean implements Serializable {
        /**
         * apk地址
         */
        public String apkUrl;

        /**
         * 点击id
         */
        public String clickId;

        /**
         * 包名
         */
        public String packageName;
    }
}
