/*
 * Shows an HTML string from the "content" intent extra in a WebView under the fixed title "详情",
 * with a back button that finishes the activity; no presenter is created.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;

public class MessageInfoActivity extends XActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;

    String title = "详情";
    String content = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        content = getIntent().getStringExtra("content");
        tvTitle.setText(title);
        // Loads the markup as inline data with no base URL and with text/html in UTF-8.
        web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
