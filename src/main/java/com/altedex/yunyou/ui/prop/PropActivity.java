/*
 * Hosts three prop pages (exchange, trade and mine) in one frame and keeps a bottom tab row in
 * step with them. initData reads the "type" extra and adds the starting page through
 * setDefaultFragment. After that, a tab click runs showFragment, which builds that page on first
 * use and passes it to switchContent to hide the current page and add or show the new one, and
 * then changeTab, which recolours the three tab icons and labels. The field fragment always holds
 * the page on screen, so each switch knows what to hide.
 */
package com.altedex.yunyou.ui.prop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.fragment.PropExchangeFragment;
import com.altedex.yunyou.ui.prop.fragment.PropMineFragment;
import com.altedex.yunyou.ui.prop.fragment.PropTradeFragment;

public class PropActivity extends XActivity {


    @BindView(R.id.iv_exchange)
    ImageView ivExchange;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.iv_trade)
    ImageView ivTrade;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.ll_trade)
    LinearLayout llTrade;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;

    /**
     * Assigned only in setDefaultFragment, and switchContent uses it without a check, so the
     * starting page must be added before any tab switch.
     */
    private FragmentManager fragmentManager;

    /**
     * Each page is built the first time it is needed and then reused, so switching tabs hides and
     * shows the same instance instead of rebuilding it.
     */
    private PropExchangeFragment propExchangeFragment;
    private PropTradeFragment propTradeFragment;
    private PropMineFragment propMineFragment;

    /**
     * The page now visible in R.id.frameLayout; switchContent hides it before showing another and
     * then replaces it with the target.
     */
    private Fragment fragment;
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prop;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra picks the starting page: 0 exchange, 1 trade, 2 mine, and 0 when it is absent;
        // any other value adds no page.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            if (propExchangeFragment == null) {
                propExchangeFragment = new PropExchangeFragment();
            }
            setDefaultFragment(propExchangeFragment);
        } else if (type == 1) {
            if (propTradeFragment == null) {
                propTradeFragment = new PropTradeFragment();
            }
            setDefaultFragment(propTradeFragment);
        } else if (type == 2) {
            if (propMineFragment == null) {
                propMineFragment = new PropMineFragment();
            }
            setDefaultFragment(propMineFragment);

        }
    }

    /**
     * Every tab passes the same index to showFragment and changeTab, so the visible page and the
     * highlighted tab cannot drift apart after a click.
     */
    @OnClick({R.id.ll_exchange,  R.id.ll_trade, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exchange:
                showFragment(0);
                changeTab(0);
                break;
            case R.id.ll_trade:
                showFragment(1);
                changeTab(1);
                break;
            case R.id.ll_mine:
                showFragment(2);
                changeTab(2);
                break;
        }
    }

    /**
     * 添加指定Fragment作为默认显示的Fragment(ft.add())
     */
    private void setDefaultFragment(Fragment defaultfragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The page is added rather than replacing the container, and it is recorded as current so
        // the first switch has a page to hide.
        transaction.add(R.id.frameLayout, defaultfragment)
                .commit();
        fragment = defaultfragment;
    }

    /**
     * 显示指定Fragment
     */
    private void showFragment(int index) {
        // Indexes map exactly as the "type" extra does in initData, with the same
        // build-on-first-use pattern.
        if (index == 0) {
            if (propExchangeFragment == null) {
                propExchangeFragment = new PropExchangeFragment();
            }
            switchContent(propExchangeFragment);
        } else if (index == 1) {
            if (propTradeFragment == null) {
                propTradeFragment = new PropTradeFragment();
            }
            switchContent(propTradeFragment);
        } else if (index == 2) {
            if (propMineFragment == null) {
                propMineFragment = new PropMineFragment();
            }
            switchContent(propMineFragment);
        }
    }


    /**
     * 执行fragment切换
     */
    public void switchContent(Fragment to) {
        //当前fragment不等于目标Fragment
        if (fragment != to) {
            // Example: start on type 0, then tap trade; trade is not added yet, so exchange is
            // hidden and trade is added. Tap exchange again; it is already added, so trade is
            // hidden and exchange is shown. Tapping the tab already shown skips the transaction
            // entirely.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //判断目标Fragment是否添加
            if (!to.isAdded()) {
                //隐藏当前的Fragment，add下一个到Activity中
                transaction.hide(fragment).add(R.id.frameLayout, to).commit();
            } else {
                //隐藏当前的Fragment，显示下一个
                transaction.hide(fragment).show(to).commit();
            }
            fragment = to;
        }
    }

    /**
     * 更新Tab
     */
    public void changeTab(int currentSelected) {
        // The chosen tab gets its selected icon and the text_light_dark colour, and the other two
        // get their normal icon and _999999. An index outside 0–2 leaves all three unchanged.
        if (currentSelected == 0) {
            ivExchange.setImageResource(R.mipmap.ic_exchange_selected_prop);
            tvExchange.setTextColor(ContextCompat.getColor(context, R.color.text_light_dark));

            ivTrade.setImageResource(R.mipmap.ic_trade_normal_prop);
            tvTrade.setTextColor(ContextCompat.getColor(context, R.color._999999));

            ivMine.setImageResource(R.mipmap.ic_mine_normal_prop);
            tvMine.setTextColor(ContextCompat.getColor(context, R.color._999999));

        } else if (currentSelected == 1) {
            ivExchange.setImageResource(R.mipmap.ic_exchange_normal_prop);
            tvExchange.setTextColor(ContextCompat.getColor(context, R.color._999999));

            ivTrade.setImageResource(R.mipmap.ic_trade_selected_prop);
            tvTrade.setTextColor(ContextCompat.getColor(context, R.color.text_light_dark));

            ivMine.setImageResource(R.mipmap.ic_mine_normal_prop);
            tvMine.setTextColor(ContextCompat.getColor(context, R.color._999999));

        } else if (currentSelected == 2) {
            ivExchange.setImageResource(R.mipmap.ic_exchange_normal_prop);
            tvExchange.setTextColor(ContextCompat.getColor(context, R.color._999999));

            ivTrade.setImageResource(R.mipmap.ic_trade_normal_prop);
            tvTrade.setTextColor(ContextCompat.getColor(context, R.color._999999));

            ivMine.setImageResource(R.mipmap.ic_mine_selected_prop);
            tvMine.setTextColor(ContextCompat.getColor(context, R.color.text_light_dark));

        }
    }
}
