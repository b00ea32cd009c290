/*
 * Shows the current user's prop orders as six swipeable order-status pages, one fragment per page,
 * under a sliding tab strip. initData reads two intent extras: propType picks the screen title and
 * tab labels, and orderType picks the page opened first. initView then installs the pager adapter
 * and applies that starting page. A tab-select listener and a page-change listener keep the tab
 * strip and the pager on the same index in both directions. The back row closes the screen.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.fragment.PropAllOrderFragment;
import com.altedex.yunyou.ui.prop.fragment.PropCancelOrderFragment;
import com.altedex.yunyou.ui.prop.fragment.PropFinishOrderFragment;
import com.altedex.yunyou.ui.prop.fragment.PropFreezeOrderFragment;
import com.altedex.yunyou.ui.prop.fragment.PropWaitFoReceiveFragment;
import com.altedex.yunyou.ui.prop.fragment.PropWaitForPayFragment;
import com.altedex.yunyou.ui.prop.present.MineSellPresent;
import com.altedex.yunyou.util.IFlyTabLayout;
import com.altedex.yunyou.weight.CurrencyFragmentPagerAdapter;

import java.util.ArrayList;

public class MineSellActivity extends XActivity<MineSellPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Starting page index from the intent. Values 0 to 5 select the matching tab and page in
     * initView; any other value skips that explicit selection.
     */
    private int orderType;

    public int propType;// 0：我卖出的,  1：我买到的
    /**
     * Both label arrays hold six entries in the same order as fragmentList. They differ only in
     * the third label, which is the one shown over PropWaitFoReceiveFragment.
     */
    private String[] buyTitles = {"全部", "待付款", "待确认", "已完成", "已取消","冻结中"};
    private String[] sellTitles = {"全部", "待付款", "待收款", "已完成", "已取消","冻结中"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras default to 0 when absent, so a bare launch uses the propType 0 title and
        // labels and opens the first page.
        propType = getIntent().getIntExtra("propType", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        // Clearing first means a repeated initData call on the same instance rebuilds the list
        // instead of growing it past six. That matters because position i must line up with title
        // i.
        fragmentList.clear();
        fragmentList.add(new PropAllOrderFragment());
        fragmentList.add(new PropWaitForPayFragment());
        fragmentList.add(new PropWaitFoReceiveFragment());
        fragmentList.add(new PropFinishOrderFragment());
        fragmentList.add(new PropCancelOrderFragment());
        fragmentList.add(new PropFreezeOrderFragment());
        // Only 0 selects sellTitles. Any other propType, not just 1, falls through to buyTitles.
        if (propType == 0) {
            tvTitle.setText("我转出的");
            tabLayout.setViewPager(viewPager, sellTitles, this, fragmentList);
        } else {
            tvTitle.setText("我转入的");
            tabLayout.setViewPager(viewPager, buyTitles, this, fragmentList);
        }

        //切换时
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                viewPager.setCurrentItem(position);
            }
        });
        initView();
    }

    /**
     * Must run after fragmentList is filled, because initViewpager passes that list to the
     * adapter. Example: orderType 2 selects tab 2 and page 2, which is PropWaitFoReceiveFragment,
     * labelled from whichever title array propType chose.
     */
    private void initView() {
        initViewpager();
        if (orderType == 0) {
        tabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
        } else if (orderType == 1) {
            tabLayout.setCurrentTab(1);
            viewPager.setCurrentItem(1);
        } else if (orderType == 2) {
            tabLayout.setCurrentTab(2);
            viewPager.setCurrentItem(2);
        } else if (orderType == 3) {
            tabLayout.setCurrentTab(3);
            viewPager.setCurrentItem(3);
        } else if (orderType == 4) {
            tabLayout.setCurrentTab(4);
            viewPager.setCurrentItem(4);
        } else if (orderType == 5) {
            tabLayout.setCurrentTab(5);
            viewPager.setCurrentItem(5);
        }
    }

    private void initViewpager() {
        // The adapter receives the same fragmentList the tab strip was given, so page and label
        // indexes match.
        CurrencyFragmentPagerAdapter adapter = new CurrencyFragmentPagerAdapter(getSupportFragmentManager(),
                0, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int postion) {
                // Keeps the highlighted tab in step when the user swipes instead of tapping.
                tabLayout.setCurrentTab(postion);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    @Override
    public MineSellPresent newP() {
        return new MineSellPresent();
    }

    /**
     * Only rl_back is handled, and its click closes the screen.
     */
    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_prop;
    }

}
