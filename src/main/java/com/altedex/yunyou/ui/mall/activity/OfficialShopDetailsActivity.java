/*
 * Read-only shop detail screen that takes the logo, name, introduction and opening time from
 * intent string extras and shows them once in initData. It has no presenter, and its only action
 * is closing. A missing extra comes back as null and is passed straight to the text views and the
 * image loader.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.altedex.yunyou.R;
import com.altedex.yunyou.util.GlideUtils;

@Deprecated
public class OfficialShopDetailsActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.openingBrief)
    TextView openingBrief;
    @BindView(R.id.openingTime)
    TextView openingTime;
    @BindView(R.id.shopLogo)
    QMUIRadiusImageView shopLogo;


    private String storeLogo;
    private String storeName;
    private String storeIntroduction;
    private String openingTimeX;

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_shop_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        storeLogo = getIntent().getStringExtra("storeLogo");
        storeName = getIntent().getStringExtra("storeName");
        storeIntroduction = getIntent().getStringExtra("storeIntroduction");
        openingTimeX = getIntent().getStringExtra("openingTime");

        GlideUtils.initImages(context, storeLogo, shopLogo);
        tvTitle.setText(storeName);
        openingBrief.setText(storeIntroduction);
        openingTime.setText(openingTimeX);
    }

    /**
     * Returning null means this screen runs without a presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
