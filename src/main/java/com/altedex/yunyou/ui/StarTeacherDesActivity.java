/*
 * Renders HTML passed in the "content" intent extra inside a WebView, with a progress bar that
 * follows page loading and a back button that finishes the activity.
 */
package com.altedex.yunyou.ui;

import android.os.Build;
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

public class StarTeacherDesActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvInfo;

    private String content;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        content = getIntent().getStringExtra("content");

        WebSettings settings = wvInfo.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false); // 禁用文件访问
        settings.setGeolocationEnabled(false); // 禁用地理定位
        settings.setAllowContentAccess(false); // 禁用内容URL访问
        //  设置运行混合型内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            wvInfo.getSettings().setMixedContentMode(0);
        }
        wvInfo.getSettings().setBlockNetworkImage(false);
        wvInfo.requestFocus();
        wvInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 and shows it with the current value for anything lower.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        //更改图片宽度显示
        String html = content.replace("<img ", "<img width='100%'");
        // With a null base URL the page loads as about:blank, so relative links in content do not
        // resolve against any site.
        wvInfo.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked() {
        finish();
    }

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

}
