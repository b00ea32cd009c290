/*
 * Shows a landing page in a WebView from intent extras and reports what the user does on it.
 * JsBridge calls back into this activity: enableClick lets later taps count, and closePage
 * finishes. With is_finish set, taps and closes are reported through the VideoReportEvent carried
 * in the AdvertModel; without it they are posted as HtmlEvent. APK downloads started by the page
 * go through handleAppDownload, which opens an installed app, asks first when off Wi-Fi, or starts
 * the download. Other downloads are handed to the system viewer.
 */
package com.calsator.libs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.calsator.libs.R;
import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.download.AdDispatcher;
import com.calsator.libs.event.HtmlEvent;
import com.calsator.libs.report.ReportHelper;
import com.calsator.libs.report.VideoReportEvent;
import com.calsator.libs.ui.dialog.DialogActivity;
import com.calsator.libs.utils.AppLauncher;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.NetworkUtils;
import com.calsator.libs.utils.PackageUtils;
import com.calsator.libs.utils.JsBridge;

import quys.external.eventbus.EventBus;

/**
 * 处理web类型落地页跳转
 */
public class WebAdActivity extends Activity implements View.OnClickListener, JsBridge.Callback {

    private String logTag = getClass().getSimpleName();


    private AppLauncher appLauncher;
    private String webUrl;
    private Context context;
    private AdvertModel advertModel;
    private boolean finishOnClose;
    private int openType;

    /**
     * Extras are read before initWebView and loadPage because loading needs the URL and open type,
     * and webView must be found before anything is loaded into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qys_dynamic_webview);
        context = this;
        readIntentExtras();
        appLauncher = AppLauncher.getInstance(context);
        Logger.i(logTag, "PluginWebAdActivity onCreate url = " + webUrl);
        initWebView();
        loadPage();
    }

    /**
     * Defaults: type 0 loads webUrl as a URL, is_finish false selects HtmlEvent reporting, and the
     * bean may be null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        webUrl = intent.getStringExtra("webUrl");
        advertModel = (AdvertModel) intent.getSerializableExtra("bean");
        openType = intent.getIntExtra("type", 0);
        finishOnClose = intent.getBooleanExtra("is_finish", false);
    }

    private WebView webView;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        View backBtn = findViewById(R.id.back_tv);
        backBtn.setOnClickListener(this);
        View closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        // Same tap test as the video end page: a down-to-up move within touchSlop counts as a tap.
        // It returns false so scrolling and links still work.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (Math.pow(x - touchDownX, 2) + Math.pow(y - touchDownY, 2) <= Math.pow(touchSlop, 2)) {
                            handleWebClick();
                        }
                        break;
                }
                return false;
            }
        });
    }

    float touchDownX, touchDownY;
    int touchSlop = 20;

    /**
     * Set by the page through enableClick; until then taps are ignored.
     */
    private boolean clickable = false;

    /**
     * 处理webview点击事件
     */
    private void handleWebClick() {
        // With is_finish set, the tap is reported only when the model's bean and reporter have the
        // video types; otherwise it is dropped.
        if (clickable) {
            if (finishOnClose) {
                if (advertModel != null
                        && advertModel.reportBean instanceof VideoBean
                        && advertModel.reportEvent instanceof VideoReportEvent) {
                    ((VideoReportEvent) advertModel.reportEvent).reportLandingPageClick((VideoBean) advertModel.reportBean);
                }
            } else {
                HtmlEvent event = new HtmlEvent();
                event.setWebClick(true);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * The bridge is wired with this activity as its callback before loading, so the page can call
     * enableClick and closePage. Type 1 treats webUrl as inline HTML.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void loadPage() {

        JsBridge jsBridge = new JsBridge(this, webView);
        jsBridge.setCallback(this);

        webView.setDownloadListener(new AdDownloadListener());
        webView.loadUrl(webUrl);
        if (openType == 1) {
            webView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(webUrl);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.clearCache(true);
        webView.destroy();
        Logger.i(logTag, "PluginWebAdActivity onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. Only with no history does it fall to default handling
        // and onBackPressed, which reports the close.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back control finishes without reporting a close, unlike the close button and system
        // back.
        if (id == R.id.back_tv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.close_btn) {
            reportWebClose();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        reportWebClose();
        super.onBackPressed();
    }

    /**
     * 上报点击视频落地页关闭
     */
    private void reportWebClose() {
        if (finishOnClose) {
            if (advertModel != null
                    && advertModel.reportBean instanceof VideoBean
                    && advertModel.reportEvent instanceof VideoReportEvent) {
                ((VideoReportEvent) advertModel.reportEvent).reportLandingPageClose((VideoBean) advertModel.reportBean);
            }
        } else {
            HtmlEvent event = new HtmlEvent();
            event.setWebClose(true);
            EventBus.getDefault().post(event);
        }
    }



    @Override
    public void onLowMemory() {
        // 释放WebView子视图并回收内存
        webView.removeAllViews();
        System.gc();
        super.onLowMemory();
    }

    @Override
    public void onBridgeReady() {

    }

    @Override
    public void enableClick() {
        // Turns on tap reporting for the rest of this activity's life.
        clickable = true;
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Needs advertModel, whose url the download listener has already set. An installed package is
     * reported and launched; off Wi-Fi, DialogActivity receives the model so the user can confirm;
     * on Wi-Fi the download starts at once.
     */
    private void handleAppDownload() {
        if (advertModel == null) {
            return;
        }
        // 处理应用要检测应用是否已安装，如果已安装可以直接打开应用，如果没有安装可以下载
        if (PackageUtils.isAppInstalled(context, advertModel.appPackageName)) {
            ReportHelper.reportAppInstalled(advertModel);
            appLauncher.launchApp(advertModel.appPackageName);
        } else {
            // 当手机处于非wifi状态，弹出提示，让用户选择是否下载
            if (!NetworkUtils.isWifiConnected(context)) {
                Intent intent = new Intent(context, DialogActivity.class);
                intent.putExtra("bean", advertModel);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                AdDispatcher.getInstance().startDownload(advertModel);
            }
        }
    }

    private class AdDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // An APK is recognised by its MIME type or a .apk suffix. With a model, the activity
            // finishes after passing the download on; without one, the URL opens in another app,
            // as every non-APK download does.
            if ("application/vnd.android.package-archive".equals(mimetype) || (url != null && url.endsWith(".apk"))) {
                if (advertModel != null) {
                    advertModel.url = url;
                    handleAppDownload();
                    finish();
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }
}
