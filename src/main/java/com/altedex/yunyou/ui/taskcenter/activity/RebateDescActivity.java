/*
 * Shows the transfer records as a paged list. initData sets up the adapter over the shared list
 * and requests page 1. Scrolling to the end waits 400 ms, advances pageNo and requests the next
 * page. Each reply reaches myCoinRecord, which replaces or appends data, shows an empty state,
 * ends paging when a page has fewer than 10 items, and rolls pageNo back on failure.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.taskcenter.RebateRecordBean;
import com.altedex.yunyou.present.RebateDescPresent;
import com.altedex.yunyou.ui.taskcenter.adapter.RebateRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class RebateDescActivity extends XActivity<RebateDescPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RebateRecordAdapter adapter;
    /**
     * The adapter is built over this list and later pages are appended to it, so the list is the
     * single source of what is shown.
     */
    private List<RebateRecordBean.DataBean> list = new ArrayList<>();
    /**
     * The page being requested. It starts at 1, is raised before each load-more request and is
     * lowered again if that request fails.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_rebate_desc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("转赠记录");

        initRecyclerAdapter();

        getP().myCoinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
    }

    private void initRecyclerAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RebateRecordAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The 400 ms delay postpones the request; pageNo is raised inside the runnable,
                // just before the call.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        getP().myCoinRecord(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), pageNo);
                    }
                },400);
            }
        }, recyclerView);

        // Turns load-more off when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);

    }

    public void myCoinRecord(boolean isSuccess,RebateRecordBean rebateRecordBean,String msg){
        DismissPg();
        if (isSuccess) {
            // Page 1 replaces the list; an empty result hides the list and shows the empty view
            // instead.
            if (pageNo == 1) {
                if (rebateRecordBean.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    showEmpty(false);
                    list.clear();
                    list.addAll(rebateRecordBean.getData());
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    showEmpty(true);
                }
                // A first page with fewer than 10 items is treated as the last page, and
                // loadMoreEnd(true) ends paging.
                if (rebateRecordBean.getData().size() < 10) {
                    adapter.loadMoreEnd(true);
                }
            }else {
                // Example: page 3 with 7 items is appended, then loadMoreEnd stops further
                // requests because 7 < 10.
                if (rebateRecordBean.getData().size() == 0) {
                    adapter.loadMoreEnd();
                }else {
                    list.addAll(rebateRecordBean.getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (rebateRecordBean.getData().size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
        }else {
            // Undoing the increment makes the next load-more ask for the same page again; page 1
            // is never decremented.
            if (pageNo!=1)
            pageNo--;
            adapter.loadMoreComplete();
            showToast(context,msg,2);
        }
    }

    @Override
    public RebateDescPresent newP() {
        return new RebateDescPresent();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Toggles the empty-state view, setting its image and text when it is shown.
     */
    private void showEmpty(boolean show) {
        if (show) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_spike);
            tvEmpty.setText("您还没有转赠记录哦～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }
}
