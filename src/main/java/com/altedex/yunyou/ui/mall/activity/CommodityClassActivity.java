/*
 * Shows goods in a two-column grid, filtered by one of three tabs, using a presenter that fetches
 * the list. initData sets up the state controller views, the tabs and the adapter, then asks the
 * presenter for the first list. Each tab change repeats the request with a new type code. The
 * presenter reports back through officialShoplist, which fills the shared data list, sends the
 * user to login on a session code, or shows the empty state. Tapping an item opens the details
 * screen with that item's goods id.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.ShopMerchandiseBean;
import com.altedex.yunyou.mobel.TabEntity;
import com.altedex.yunyou.present.CommodityClassPresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mall.adapter.OfficialShopAdapter;
import com.altedex.yunyou.util.IFlyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * @描述：商品分类
 */
@Deprecated
public class CommodityClassActivity extends XActivity<CommodityClassPresent> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * Type code sent with each request: "0", "1" or "2", following the tab index.
     */
    private String dataType = "0";
    private String[] mTitles = {"全部", "全球景点通", "新人认证券"};

    /**
     * Tab entries built in initData from mTitles, in the same order.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private OfficialShopAdapter officialShopAdapter = null;
    /**
     * Shared with the adapter, which renders this same list; officialShoplist refills it in place.
     */
    private List<ShopMerchandiseBean.DataBean.ShopGoodsResBean> data = new ArrayList<>();

    @Override
    public void initData(Bundle bundle) {
        // Must run before showLoading so the controller has a loading view to show.
        initContentLayout();
        controller.showLoading();
        tvTitle.setText("商品分类");
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[2], 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                // Position 0 maps to "0" and 1 to "1"; every other position maps to "2".
                if (position == 0) {
                    dataType = "0";
                } else if (position == 1) {
                    dataType = "1";
                } else {
                    dataType = "2";
                }
                // The third argument is always "0"; only dataType changes between requests.
                getP().officialShoplist(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), "0", dataType);
            }
        });
        officialShopAdapter = new OfficialShopAdapter(data);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(officialShopAdapter);
        getP().officialShoplist(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), "0", dataType);
        initListener();
    }

    private void initListener() {
        officialShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The goods id is passed to the details screen under the key "txt".
            bundle.putString("txt", String.valueOf(data.get(position).getGoodsId()));
            readyGo(CommodityDetailsActivity.class, bundle);
        });
    }

    @Override
    public CommodityClassPresent newP() {
        return new CommodityClassPresent();
    }

    public void officialShoplist(boolean isSucess, ShopMerchandiseBean shopMerchandiseBean, NetError error) {

        // Success needs the flag, a code of 0 and a non-empty goods list; if any of these fails,
        // the later branches decide.
        if (isSucess && 0 == shopMerchandiseBean.getCode() && CollectionUtils.isNotEmpty(shopMerchandiseBean.getData().getShopGoodsRes())) {


            showContent(controller);
            // Clearing and then calling addAll keeps the adapter's list instance while replacing
            // its contents.
            data.clear();
            data.addAll(shopMerchandiseBean.getData().getShopGoodsRes());

            if (data.size() > 0) {
                officialShopAdapter.notifyDataSetChanged();
            }


        } else if (shopMerchandiseBean != null && -2 == shopMerchandiseBean.getCode()) {
            // Code -2 ends the session: the stored user id is overwritten, the login screen starts
            // in a new task that clears the existing one, and this screen closes.
            showToast(this.context, shopMerchandiseBean.getMsg(), 2);
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            // Any other outcome, including a null result, shows the empty view.
            showEmpty(controller);
        }
    }

    private void initContentLayout() {
        // Both views are inflated without a parent and handed to the controller for its loading
        // and empty states.
        controller.loadingView(View.inflate(context, R.layout.view_loading,null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty,null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_class;
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked() {
        finish();
    }
}
