/*
 * Connects a WebView's JavaScript to its hosting Activity. The constructor enables JavaScript,
 * exposes this object as qysBridge and installs a WebViewClient that reports each finished page
 * load. The page calls enableClick and closePage on a WebView background thread, so they hop to
 * the UI thread before forwarding to the Callback given to setCallback.
 */
package com.calsator.libs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets a landing page talk to its screen: the page calls window.qysBridge.enableClick() and
 * window.qysBridge.closePage(); onBridgeReady comes when a page has loaded.
 */
public class JsBridge {

    public interface Callback {
        void onBridgeReady();

        void enableClick();

        void closePage();
    }

    private final Activity activity;
    private Callback callback;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "qysBridge");
        // Replaces any WebViewClient set earlier; only onPageFinished is overridden, so navigation
        // keeps the default handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback may be set after construction; page loads that finish before
                // setCallback go unreported.
                if (callback != null) {
                    callback.onBridgeReady();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void enableClick() {
        // Checks the callback on the UI thread rather than in the page's thread, so a callback set
        // or cleared meanwhile is seen when the call runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.enableClick();
                }
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.closePage();
                }
            }
        });
    }
}
