/*
 * Reads "type" and "url" from the intent and asks IndexSetWebPresent for the index-set list
 * matching type. The presenter reports back through indexSetList. Only a successful call with code
 * 0 and non-empty data configures the WebView, shows the first item's title and renders that
 * item's HTML.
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
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.present.IndexSetWebPresent;

import org.apache.commons.collections4.CollectionUtils;

public class WebActivity extends XActivity<IndexSetWebPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView wvInfo;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private String url;
    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        // getP returns the presenter created by newP. The page stays empty until indexSetList is
        // called back.
        getP().indexSetList(type);
    }

    @Override
    public IndexSetWebPresent newP() {
        return new IndexSetWebPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * When isSuccess is false, code is non-zero or data is empty, nothing is loaded and error is
     * ignored, so the title and WebView stay as the layout set them.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {

                WebSettings settings = wvInfo.getSettings();
                settings.setJavaScriptEnabled(true);
                // Blocks loading of network images, unlike StarTeacherDesActivity, which passes
                // false.
                settings.setBlockNetworkImage(true);
                settings.setDomStorageEnabled(true);
                settings.setAllowFileAccess(false);
                settings.setGeolocationEnabled(false);
                settings.setAllowContentAccess(false);
                wvInfo.requestFocus();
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
                });

                // Only element 0 is displayed, and any further items in data are ignored.
                tvTitle.setText(bean.getData().get(0).getTitle());
                wvInfo.loadDataWithBaseURL(null, bean.getData().get(0).getContent(), "text/html", "UTF-8", null);
            }
        }

    }


}
