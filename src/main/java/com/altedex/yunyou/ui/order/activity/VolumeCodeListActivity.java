/*
 * Shows the voucher codes of one order as tabs. It reads orderNo from the Intent, sets the title
 * and the status bar, shows a progress dialog and asks the presenter for voucher details for page
 * 1 of size 20. The public getVoucherDetail overload receives the answer. For each returned entry
 * it builds one tab title and one MyVolumeFragment, then gives both lists to the SlidingTabLayout,
 * which attaches them to the ViewPager.
 */
package com.altedex.yunyou.ui.order.activity;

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
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.present.VolumeCodeListPresent;
import com.altedex.yunyou.ui.order.adapter.VolumeAdapter;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;
import com.altedex.yunyou.ui.order.fragment.MyVolumeFragment;

import java.util.ArrayList;
import java.util.List;

public class VolumeCodeListActivity extends XActivity<VolumeCodeListPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private VolumeAdapter adapter;
    /**
     * Filled in step with titleList from the same entry, so fragment i matches tab title i.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private MyVolumeFragment myVolumeFragment;
    private List<String> titleList = new ArrayList<>();
    private List<VoucherDetailBean.DataDTO> datas = new ArrayList<>();
    private String orderNo;
    /**
     * Sent as paging arguments. Nothing in this class changes them, so only the first page is
     * requested.
     */
    private int current = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volume_code_list;
    }

    @Override
    public VolumeCodeListPresent newP() {
        return new VolumeCodeListPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the extra is absent, orderNo stays null and is sent as is.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        initTitle();
        initListener();
        ShowPg();
        getVoucherDetail();
    }

    private void initListener() {
        mViewPager.setCurrentItem(0);
    }

    private void getVoucherDetail() {
        // Passes the user id and token from PreManager along with orderNo and the paging values.
        getP().getVoucherDetail(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken(),orderNo,0,current,pageSize);
    }

    private void initTitle() {
        tvTitle.setText("查看券码");
        ImmersionBar.with(context).statusBarColor(R.color.bg_theme_color).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Dismisses the progress dialog whether or not the request succeeded.
     */
    public void getVoucherDetail(boolean isSuccess, VoucherDetailBean mVoucherDetailBean, String message) {
        DismissPg();
        if (isSuccess) {
            for (int i = 0; i < mVoucherDetailBean.getData().size(); i++) {
                // status arrives as a string. A non-numeric value makes parseInt throw
                // NumberFormatException. A card named "A" with a total of 3 gets the title "A(3)".
                int state = Integer.parseInt(mVoucherDetailBean.getData().get(i).getStatus());
                titleList.add(mVoucherDetailBean.getData().get(i).getCardName() + "(" + mVoucherDetailBean.getData().get(i).getCardTotalCount() + ")");
                fragmentList.add(MyVolumeFragment.getInstance(state));
            }
            // The lists are added to, not reset, so each successful call places its entries after
            // any already present.
            String[] mTitles = titleList.toArray(new String[titleList.size()]);
            tabLayout.setViewPager(mViewPager, mTitles, this, fragmentList);
        } else {
            showToast(context, message, 2);
        }
    }
}
