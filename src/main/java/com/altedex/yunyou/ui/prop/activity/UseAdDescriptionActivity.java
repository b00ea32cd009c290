/*
 * Shows a title and one image, both read from the launch intent, under a themed status bar. Its
 * only action is going back, and it has no presenter.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.util.GlideUtils;

/**
 * Description page of the ad slots, opened from UseAdvertisingActivity with the extras "adTitle"
 * and "adImage" of the system setting it loaded.
 */
public class UseAdDescriptionActivity extends XActivity {

    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.image)
    ImageView image;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_ad_description;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(context)
                .statusBarColor(R.color.bg_theme_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // If adTitle is missing, setText gets null, which a TextView shows as empty text.
        tv_title.setText(getIntent().getStringExtra("adTitle"));
        GlideUtils.initImages(context, getIntent().getStringExtra("adImage"), image);
    }

    @Override
    public Object newP() {
        // Returns null because the page sends no requests, so nothing here may call getP.
        return null;
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // rl_back is the only bound id, and it closes the page.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
