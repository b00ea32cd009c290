/*
 * Runs a small browser screen. initData picks the link and title from the extras and configures
 * the WebView. It installs a client that keeps web links in place and a chrome client that drives
 * the progress bar and fallback title, then loads the link. The back icon and the system back key
 * share one path through onBackPressed.
 */
package com.altedex.yunyou.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.util.StringUtils;

/**
 * Opens the web page in the "url" extra (MessageActivity passes its link as "orderNo"). The title
 * is the "title" extra, else the page's own title. Back steps back through the page's history
 * before it closes the screen.
 */
public class WebLoadUrlActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String url;
    /**
     * Kept as a field because the chrome callback checks it long after initData returns; null or
     * empty lets the page supply the title.
     */
    private String title;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        // Only a missing extra falls back; an empty "url" string is kept and loaded as it is.
        if (url == null) {
            url = getIntent().getStringExtra("orderNo");
        }
        title = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        WebSettings settings = wvInfo.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setAllowContentAccess(false);
        wvInfo.requestFocus();
        wvInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Web links stay in this page; other schemes (pay apps, WeChat) go to the system.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    // Returning false lets the WebView load the link itself, so it joins this
                    // screen's history for canGoBack.
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    // No installed app takes the link; a toast says so, and the WebView stays on
                    // the current page.
                    showToast(context, "未安装可打开此链接的应用", 1);
                }
                // True for every non-web link, even one no app opened, so the WebView never tries
                // to load such a scheme itself.
                return true;
            }
        });
        wvInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Only fires into the bar when no title came in; otherwise each new page title is
                // ignored.
                if (StringUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        wvInfo.loadUrl(url);
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // History holds only pages loaded inside this WebView, so links handed to other apps add
        // no back steps.
        if (wvInfo.canGoBack()) {
            wvInfo.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
