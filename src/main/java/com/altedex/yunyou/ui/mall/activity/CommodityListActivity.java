/*
 * Shows the goods for the id passed in as "gcId". initData shows a loading state, reads that extra
 * and asks the presenter for the list, using the saved user id and token; the presenter reports
 * back through commodityList. A result code of 0 fills the RecyclerView or shows the empty state,
 * and code -2 sends the user to login. Any other code, or a failed request, shows a toast and the
 * empty state. Tapping an item opens CommodityDetailsActivity with that item's goods id.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.CommodityListBean;
import com.altedex.yunyou.present.CommodityListPresent;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mall.adapter.CommodityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class CommodityListActivity extends XActivity<CommodityListPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;
    private CommodityListAdapter commodityListAdapter;
    /**
     * Replaced by the list in each successful response; the item click lambda reads this field at
     * tap time.
     */
    private List<CommodityListBean.DataBean> data = new ArrayList<>();
    /**
     * Overwritten in initData by the intent extra, which is null when the caller sent none.
     */
    private String gcId = "";

    //初始化空布局
    private void initContentLayout() {
        //加载中
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        //空数据
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    /**
     * initContentLayout must run before showLoading, because it registers the loading and empty
     * views with the controller.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("商品列表");
        initContentLayout();
        controller.showLoading();//显示进度条
        gcId = getIntent().getStringExtra("gcId");
        getP().commodityList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), gcId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public CommodityListPresent newP() {
        return new CommodityListPresent();
    }

    /**
     * Callback from the presenter: error is read only when success is false, and commodityListBean
     * only when it is true.
     */
    public void commodityList(boolean success, CommodityListBean commodityListBean, NetError error) {
        if (success) {
            if (commodityListBean.getCode() == 0) {
                //请求数据成功
                showContent(controller);//显示内容界面
                data.clear();
                // The old list is cleared, then the field points at the response's list, so the
                // positions the item listener receives index the same list the adapter shows.
                data = commodityListBean.getData();
                if (data.size() != 0) {
                    // A new adapter is built for each response rather than updating the previous
                    // one.
                    commodityListAdapter = new CommodityListAdapter(data);
                    recyclerView.setAdapter(commodityListAdapter);
                    commodityListAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        // CommodityDetailsActivity receives the goods id as a string under the key
                        // "txt".
                        bundle.putString("txt", String.valueOf(data.get(position).getGoodsId()));
                        readyGo(CommodityDetailsActivity.class, bundle);
                    });
                } else {
                    showEmpty(controller);//显示空数据界面
                }
            } else if (commodityListBean.getCode() == -2) {
                showToast(context, commodityListBean.getMsg(), 2);
                PreManager.instance(context).saveUserId("");
                startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                //请求数据失败
                showToast(CommodityListActivity.this, commodityListBean.getMsg(), 1);
                showEmpty(controller);
            }
        } else {
            showToast(CommodityListActivity.this, error.getMessage(), 1);
            showEmpty(controller);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_aty_commodity_list;
    }
}
