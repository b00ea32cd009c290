/*
 * Shows a paged list of the logged-in user's coin records, loading page by page as the list
 * scrolls. initData sets up the state views and the adapter, shows the loading view and asks the
 * presenter for page 1. The presenter answers through myCoinRecord, which fills the shared JFData
 * list that MyJFAdapter renders. Load-more bumps pageNo and requests the next page. An empty or
 * failed later page rolls pageNo back, so a retry asks for the same page again. A code of -2 logs
 * the user out.
 */
package com.altedex.yunyou.ui.mine.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.JFBean;
import com.altedex.yunyou.present.RebateDescPresent;
import com.altedex.yunyou.ui.mine.adapter.MyJFAdapter;

import java.util.ArrayList;
import java.util.List;

public class RebateDescActivity extends XActivity<RebateDescPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Backing list handed to MyJFAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would leave the adapter showing the
     * old one.
     */
    private List<JFBean.JF> JFData = new ArrayList<>();
    private MyJFAdapter adapter;
    /**
     * 1-based page index, raised before each load-more request and lowered again when that page
     * comes back empty or fails.
     */
    private int pageNo = 1;

    /**
     * Registers the views the state controller swaps in for showLoading and showEmpty; it must run
     * before controller.showLoading in initData.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("转赠记录");
        initContentLayout();
        initRecyclerAdapter();
        controller.showLoading();
        // First-page request; the result comes back through myCoinRecord.
        getP().myCoinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyJFAdapter(JFData);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request waits 400 ms on the RecyclerView's queue, and pageNo is raised
                // inside the runnable, only when the request is actually sent.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        getP().myCoinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
                    }
                }, 400);
            }
        }, recyclerView);
        // Keeps load-more off while the first page does not fill the screen; myCoinRecord turns it
        // on once page 1 has at least 5 rows.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
    }

    /**
     * Presenter callback with three outcomes: success (code 0 with data), session expired (code
     * -2), or anything else. For example, if page 3 comes back empty, pageNo drops to 2 and
     * loadMoreEnd stops further loading; if the request for page 3 fails, pageNo drops to 2 and
     * loadMoreFail lets the user retry page 3.
     */
    public void myCoinRecord(boolean isSuccess, JFBean jfBean, NetError error) {
        if (isSuccess && jfBean.getCode() == 0 && jfBean.getData() != null) {
            showContent(controller);
            if (pageNo == 1) {
                // An empty first page shows the empty view; JFData is left as it was.
                if (jfBean.getData().size() == 0) {
                    showEmpty(controller);
                } else {
                    JFData.clear();
                    JFData.addAll(jfBean.getData());
                    if (JFData.size() >= 5) {
                        adapter.setEnableLoadMore(true);
                    }
                }
            } else {
                if (jfBean.getData().size() == 0) {
                    pageNo--;
                    adapter.loadMoreEnd();
                } else {
                    JFData.addAll(jfBean.getData());
                    adapter.loadMoreComplete();
                }
            }
            adapter.notifyDataSetChanged();
        } else if (jfBean != null && jfBean.getCode() == -2) {
            showToast(context, jfBean.getMsg(), 2);
            // Clearing the stored user id and starting login with NEW_TASK | CLEAR_TASK removes
            // this screen and the rest of the back stack.
            PreManager.instance(context).saveUserId("");
            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            if (pageNo != 1) {
                pageNo--;
                adapter.loadMoreFail();
            } else {
                showEmpty(controller);
            }
        }
    }


    @Override
    public RebateDescPresent newP() {
        return new RebateDescPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rebate_desc;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
