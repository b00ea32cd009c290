/*
 * Builds a fixed three-page tab screen with no presenter. Titles and fragments are paired by index
 * and handed with the pager to SlidingTabLayout, which creates the pages. A tab tap moves the
 * pager to the same index.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.fragment.CheckRecordFragment;
import com.altedex.yunyou.ui.prop.fragment.FailureRecordFragment;
import com.altedex.yunyou.ui.prop.fragment.UseRecordFragment;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.util.ArrayList;

/**
 * 使用记录: the prop use records in three tabs, in use (status 0), under review (1) and expired
 * (2), opened from PropMineFragment.
 */
public class UseRecordActivity extends XActivity {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * The order must match fragmentList, because index 0 of titles labels index 0 of the
     * fragments.
     */
    private String[] titles = {"投放中", "审核中", "已失效"};

    /**
     * The list is filled in initData. It must hold its fragments before setViewPager, which
     * receives it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("使用记录");
        ImmersionBar.with(context)
                .statusBarColor(R.color.bg_theme_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Clearing first keeps the list at exactly three fragments, even if initData runs again on
        // the same instance.
        fragmentList.clear();
        fragmentList.add(new UseRecordFragment());
        fragmentList.add(new CheckRecordFragment());
        fragmentList.add(new FailureRecordFragment());
        // This overload receives the activity as its FragmentActivity together with the list, so
        // the list must be complete before this call.
        tabLayout.setViewPager(viewPager, titles, this, fragmentList);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                // The IFlyTabLayout handler runs first, then the pager moves to the tapped index.
                // For example, tapping the third tab shows FailureRecordFragment.
                super.onTabSelect(position);
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
