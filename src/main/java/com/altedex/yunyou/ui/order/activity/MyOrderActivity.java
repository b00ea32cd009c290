/*
 * Shows the user's orders as five swipeable pages: all, awaiting payment, awaiting receipt,
 * completed and cancelled. initData builds the fragment list, reads the requested tab from the
 * intent and calls initView. initView then creates the tab titles, installs the pager adapter and
 * selects the starting page. The tab layout and the ViewPager are kept in step by two listeners,
 * one in each direction. The back row finishes the activity.
 */
package com.altedex.yunyou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.ui.order.fragment.AllOrderFragment;
import com.altedex.yunyou.ui.order.fragment.CancelledOrderFragment;
import com.altedex.yunyou.ui.order.fragment.CompletedOrderFragment;
import com.altedex.yunyou.ui.order.fragment.WaitForPayFragment;
import com.altedex.yunyou.ui.order.fragment.WaitForTakeFragment;
import com.altedex.yunyou.util.IFlyTabLayout;
import com.altedex.yunyou.weight.CurrencyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**

 * 我的订单
 */
public class MyOrderActivity extends XActivity {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private AllOrderFragment allOrderFragment;
    private WaitForPayFragment waitForPayFragment;
    private WaitForTakeFragment waitForTakeFragment;
    private CompletedOrderFragment completedOrderFragment;
    private CancelledOrderFragment cancelledOrderFragment;
    /**
     * Index order must match the order of fragmentList, because tab position i and pager page i
     * are treated as the same page.
     */
    private String[] mTitles = {"全部", "待付款", "待收货", "已完成", "已取消"};

    /**
     * Filled by initTabTitle, which appends without clearing first.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Requested starting page, read from the "orderType" intent extra; only 0 to 4 select a page.
     */
    private int orderType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
        ImmersionBar.with(context).statusBarColor(R.color.bg_theme_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Cleared before the five fragments are added in title order, so index 0 is the all-orders
        // page and index 4 the cancelled page.
        fragmentList.clear();
        fragmentList.add(new AllOrderFragment());
        fragmentList.add(new WaitForPayFragment());
        fragmentList.add(new WaitForTakeFragment());
        fragmentList.add(new CompletedOrderFragment());
        fragmentList.add(new CancelledOrderFragment());
        // A missing extra yields 0, which opens the all-orders tab.
        orderType = getIntent().getIntExtra("orderType", 0);
        // Runs after fragmentList is filled and orderType is read, because initView uses both.
        initView();

    }

    /**
     * Example: orderType 2 selects tab 2, titled "待收货", and page 2, the WaitForTakeFragment. A
     * value outside 0 to 4 leaves both widgets on whatever position they already show.
     */
    private void initView() {
        initTabTitle();
        initViewpager();
        if(orderType == 0) {
            tabLayout.setCurrentTab(0);
            viewPager.setCurrentItem(0);
        }else if(orderType == 1){
            tabLayout.setCurrentTab(1);
            viewPager.setCurrentItem(1);
        }else if(orderType == 2){
            tabLayout.setCurrentTab(2);
            viewPager.setCurrentItem(2);
        }else if(orderType == 3){
            tabLayout.setCurrentTab(3);
            viewPager.setCurrentItem(3);
        }else if(orderType == 4){
            tabLayout.setCurrentTab(4);
            viewPager.setCurrentItem(4);
        }
    }

    private void initViewpager(){
        // The adapter receives fragmentList itself, so its page count and order follow that list.
        viewPager.setAdapter(new CurrencyFragmentPagerAdapter(getSupportFragmentManager(),0,fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping the pager moves the tab indicator; the tab listener in initTabTitle
                // handles the opposite direction.
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public Object newP() {
        // Returns no presenter; this screen does no work through one.
        return null;
    }

    /**
     * 初始化tab的标题
     */
    private void initTabTitle() {

        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[2], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[3], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[4], 0, 0));
        tabLayout.setTabData(mTabEntities);
        // Selecting a tab moves the pager to the same index. The base class's onTabSelect runs
        // first.
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                viewPager.setCurrentItem(position);
            }
        });

    }


    /**
     * Bound through MyOrderActivity_ViewBinding; the only id handled is rl_back, which closes the
     * screen.
     */
    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
        }
    }
}
