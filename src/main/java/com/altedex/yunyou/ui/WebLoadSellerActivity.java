/*
 * Shows an HTML document inside a WebView under a title bar. initData reads the two extras and
 * configures the WebView. It then ties the progress bar to loading and renders the text directly
 * instead of fetching an address. The back icon simply closes the screen.
 */
package com.altedex.yunyou.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;

/**
 * The merchant agreement: SellerActivity passes the agreement's HTML text in the "url" extra and
 * its name in "title".
 */
public class WebLoadSellerActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvInfo;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * No presenter: returning null leaves all the work in the activity itself.
     */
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
        String content = getIntent().getStringExtra("url");
        tvTitle.setText(getIntent().getStringExtra("title"));

        WebSettings settings = wvInfo.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setGeolocationEnabled(false);
        settings.setAllowContentAccess(false);
        wvInfo.requestFocus();
        wvInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so a later reload brings
                // it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // With a null base URL the page loads as about:blank, so relative links and images inside
        // the HTML have nothing to resolve against.
        wvInfo.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
