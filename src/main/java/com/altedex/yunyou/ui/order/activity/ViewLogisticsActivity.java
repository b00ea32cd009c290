/*
 * Shows shipment tracking for one order. It reads the order number from the launching intent and
 * asks ViewLogisticsPresent to query it with the user id and token stored in PreManager. The
 * three-argument queryInfo renders the result: it hides the progress indicator, ends any swipe
 * refresh, shows the carrier and tracking number only when both are present, and refills the list
 * shown by logistics_list. Pulling to refresh reruns the same query, and the copy icon puts the
 * last received tracking number on the clipboard.
 */
package com.altedex.yunyou.ui.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.order.adapter.LogisticsAdapter;
import com.altedex.yunyou.ui.order.bean.LogisticsBean;
import com.altedex.yunyou.ui.order.present.ViewLogisticsPresent;

import java.util.ArrayList;
import java.util.List;

public class ViewLogisticsActivity extends XActivity<ViewLogisticsPresent> {

  @BindView(R.id.tv_title_common)
  TextView tvTitle;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.tv_way)
  TextView tvWay;
  @BindView(R.id.tv_odd_numbers)
  TextView tvOddNumbers;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;

  /**
   * Set from each successful result and copied by the iv_copy click. It stays null until the first
   * success and can be null again whenever the result carries no tracking number.
   */
  private String shippingCode;
  private LogisticsAdapter logisticsAdapter;
  /**
   * Handed to LogisticsAdapter in initRecycler. The result handler refills this same list in place
   * and then notifies the adapter, instead of creating a new list.
   */
  private List<LogisticsBean.DataDTO.LogisticsAliResultBODTO.ListDTO> dataList = new ArrayList<>();
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout refreshLayout;
  @BindView(R.id.rl_order)
  RelativeLayout rl_order;
  @BindView(R.id.logistics_list)
  RecyclerView logistics_list;
  @BindView(R.id.no_info_tv)
  TextView no_info_tv;
  private int orderState;

  @Override
  public void initData(Bundle savedInstanceState) {
    // Defaults to 0 when the launching intent has no "orderState" extra.
    orderState = getIntent().getIntExtra("orderState", 0);
    // Null when the intent lacks "orderNo". The value is passed into every query unchanged.
    orderNo = getIntent().getStringExtra("orderNo");
    tvTitle.setText("订单跟踪");
    // The adapter must exist before queryInfo runs, because the result handler calls
    // logisticsAdapter.notifyDataSetChanged.
    initRecycler();
    initRefreshLayout();
    // The progress indicator shown here is dismissed at the top of the result handler, on both
    // success and failure.
    ShowPg();
    queryInfo();
  }

  private void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A refresh sends the same request again. The spinner keeps running until the result
        // handler stops it.
        queryInfo();
      }
    });
  }

  /**
   * Overloaded with the three-argument queryInfo below. This version sends the request, and that
   * one renders the answer.
   */
  private void queryInfo() {
    getP().queryInfo(
        PreManager.instance(context).getUserId(),
        PreManager.instance(context).getToken(), orderNo);
  }

  private void initRecycler() {
    logistics_list.setLayoutManager(new LinearLayoutManager(this));
    logisticsAdapter = new LogisticsAdapter(dataList);
    logistics_list.setAdapter(logisticsAdapter);
  }

  @Override
  public ViewLogisticsPresent newP() {
    return new ViewLogisticsPresent();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_view_logistics;
  }

  @OnClick({R.id.rl_back, R.id.iv_copy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.iv_copy:
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies shippingCode as it was set by the most recent successful result.
        ClipData clip = ClipData.newPlainText("Label", shippingCode);
        clipboard.setPrimaryClip(clip);
        showToast(context, "快递单号已复制", 1);
        break;
    }
  }
  private String orderNo;
  /**
   * 显示空布局
   */
  private void showEmpty(boolean status) {
    if (status) {
      llEmpty.setVisibility(View.VISIBLE);
      ivEmpty.setImageResource(R.mipmap.ic_empty_logistics);
      tvEmpty.setText("暂无物流信息，请耐心等待～");
    } else {
      llEmpty.setVisibility(View.GONE);
    }
  }

  /**
   * 处理物流信息查询结果
   */
  public void queryInfo(boolean status, LogisticsBean logisticsBean, String msg) {
    DismissPg();
    // Clears the spinner only when a refresh is actually running, so results of the first query
    // and of a refresh are handled the same way.
    if (refreshLayout != null && refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(false);
    }
    if (status) {
      // The header row appears only when the result has both a tracking number and a carrier name.
      // If either one is null, no_info_tv is shown instead.
      if(logisticsBean.getData().getLogisticsNo() != null&&logisticsBean.getData().getCompanyName() != null){
        rl_order.setVisibility(View.VISIBLE);
        no_info_tv.setVisibility(View.GONE);
        tvWay.setText("承运人："+logisticsBean.getData().getCompanyName());
        tvOddNumbers.setText("快递单号："+logisticsBean.getData().getLogisticsNo());
      }else {
        rl_order.setVisibility(View.GONE);
        no_info_tv.setVisibility(View.VISIBLE);
      }
      // Assigned even when null, so a later copy always uses the latest result.
      shippingCode = logisticsBean.getData().getLogisticsNo();
      // Clearing before addAll makes each result replace the list rather than append to it. When
      // getLogisticsAliResultBO is null, the list stays empty after the notify.
      dataList.clear();
      if (logisticsBean.getData().getLogisticsAliResultBO() != null) {
        dataList.addAll(logisticsBean.getData().getLogisticsAliResultBO().getList());
      }
      logisticsAdapter.notifyDataSetChanged();
    } else {
      // On failure only the message is shown. The header, dataList and shippingCode from any
      // earlier success are left as they were.
      showToast(context, msg, 2);
    }
  }
}
