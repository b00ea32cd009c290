/*
 * Shows the tracking timeline for one shipment. It reads an order state and a shipping code from
 * the launching Intent, displays the code, and lists trace entries in a RecyclerView inside a
 * pull-to-refresh layout. Only order state 30 starts a query, with a progress dialog; any other
 * state shows the empty view. Results arrive through the public queryWlInfo overload. That
 * overload stops both indicators, refills the shared list the adapter reads, and switches between
 * the list and the empty view. The copy icon puts the shipping code on the clipboard.
 */
package com.altedex.yunyou.ui.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.adapter.ViewLogisticsAdapter;
import com.altedex.yunyou.ui.order.bean.ViewLogisticsBean;
import com.altedex.yunyou.ui.order.present.ViewLogisticsPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:查看物流界面
 */
public class ViewLogisticsBackActivity extends XActivity<ViewLogisticsPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_odd_numbers)
    TextView tvOddNumbers;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ViewLogisticsAdapter adapter;
    /**
     * Owned by this activity and passed to the adapter. It is refilled in place, so
     * notifyDataSetChanged alone makes the adapter show new data.
     */
    private List<ViewLogisticsBean.DataBean.TracesBean> list = new ArrayList<>();
    private String shippingCode;
    /**
     * Read from the "orderState" extra, defaulting to 0 when absent. Only 30 leads to a tracking
     * query.
     */
    private int orderState;//订单状态

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_logistics;
    }

    @Override
    public ViewLogisticsPresent newP() {
        return new ViewLogisticsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderState = getIntent().getIntExtra("orderState", 0);
        // getStringExtra returns null when the extra is missing, so the label below would then
        // read the prefix followed by "null".
        shippingCode = getIntent().getStringExtra("shippingCode");
        tvTitle.setText("查看物流");
        // The adapter must exist before any result arrives, because the result callback calls
        // notifyDataSetChanged on it.
        initRecycler();
        initRefreshLayout();
        tvOddNumbers.setText("快递单号：" + shippingCode);
        // With orderState 30, the progress dialog shows, a query starts and the list becomes
        // visible. With 0 or any other value, only the empty container shows, with no query.
        // showEmpty is not called on that path, so the image and text are whatever the layout
        // defines.
        if (orderState == 30) {
            ShowPg();
            queryWlInfo();
            llEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    private void initRefreshLayout() {
        // A pull gesture reruns the query. The result callback turns the spinner off.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryWlInfo();
            }
        });
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ViewLogisticsAdapter(list);
        rvList.setAdapter(adapter);
    }

    /**
     * The switch picks the action by view id.
     */
    @OnClick({R.id.rl_back, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_copy:
                //获取剪贴版
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clip = ClipData.newPlainText("Label", shippingCode);
                //添加ClipData对象到剪切板中
                clipboard.setPrimaryClip(clip);
                showToast(context, "快递单号已复制", 1);
                break;
        }
    }

    /**
     * true shows the empty container with the logistics image and a waiting message. false only
     * hides the container, so the caller decides whether the list is visible.
     */
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_logistics);
            tvEmpty.setText("暂无物流信息，请耐心等待～");
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    private void queryWlInfo(){
    }

    /**
     * Dismisses the progress dialog and stops the refresh spinner before anything else, so both
     * end whether the request succeeded or failed.
     */
    public void queryWlInfo(boolean isSuccess, ViewLogisticsBean mViewLogisticsBean, String message) {
        DismissPg();
        // The null check covers refreshLayout after unbind has cleared it.
        if(refreshLayout != null && refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }

        if (isSuccess) {
            tvWay.setText("承运人：" + mViewLogisticsBean.getData().getShipperCode());
            // Clearing and then adding keeps the instance the adapter holds. For example, 3 traces
            // show the list and notify the adapter. 0 traces show the empty view, hide the list
            // and skip the notification.
            list.clear();
            list.addAll(mViewLogisticsBean.getData().getTraces());
            if (list.size() == 0) {
                showEmpty(true);
                refreshLayout.setVisibility(View.GONE);
            } else {
                showEmpty(false);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        } else {
            // On failure the list and its views keep their previous state, and only the message is
            // shown.
            showToast(context, message, 2);
        }
    }
}
