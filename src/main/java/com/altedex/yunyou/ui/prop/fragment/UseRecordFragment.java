/*
 * Shows the user's prop usage records in a paged, pull-to-refresh list, always requesting category
 * 0. initData sets up the list and asks for page 1. A swipe resets current to 1 and reloads, while
 * load-more raises current and asks for the next page. useRecordList handles each reply: page 1
 * replaces datas, later pages append, and a short page ends load-more. Tapping an item's rl_bg
 * view opens UseRecordDetailsActivity with that record.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.prop.activity.UseRecordDetailsActivity;
import com.altedex.yunyou.ui.prop.adapter.UseRecordAdapter;
import com.altedex.yunyou.ui.prop.bean.UseRecordBean;
import com.altedex.yunyou.ui.prop.present.UseRecordPresent;

import java.util.ArrayList;
import java.util.List;

//道具使用记录
public class UseRecordFragment extends XFragment<UseRecordPresent> {

    @BindView(R.id.recyclerView)
    RecyclerView recycleView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    UseRecordAdapter adapter;

    /**
     * The same list object is handed to the adapter, so click positions index straight into it.
     */
    private List<UseRecordBean.DataDTO.DataDto> datas = new ArrayList<>();
    private String advertisingName, contribution, integral;
    private int exchangeId;
    Bundle bundle;

    /**
     * One-based page number of the latest request. useRecordList reads it to decide between
     * replacing and appending.
     */
    int current = 1;
    /**
     * Page size sent with each request, and the threshold below which load-more ends.
     */
    private int size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prop_use_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycle();
        initLisenter();

        //道具使用记录信息
        usePropDetailsList(0,1);
    }

    private void initLisenter() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    // current is reset before the request, so useRecordList treats the reply as
                    // page 1 and replaces the list.
                    current = 1;
                    //道具使用记录信息
                    usePropDetailsList(0,1);
                }, 400);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request. useRecordList lowers it again if this page
                        // fails.
                        current++;
                        //道具使用记录信息
                        usePropDetailsList(0, current);
                    }
                }, 400);
            }
        }, recycleView);
        adapter.disableLoadMoreIfNotFullPage();

    }

    private void initRecycle() {
        recycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new UseRecordAdapter(datas, 0);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_bg) {
                    // Passes status 0, useRecordType 1 and the tapped record. The record is stored
                    // with putSerializable, so its class must be Serializable.
                    bundle = new Bundle();
                    bundle.putInt("status", 0);
                    bundle.putInt("useRecordType", 1);
                    bundle.putSerializable("userRecordBean", datas.get(position));
                    readyGo(UseRecordDetailsActivity.class, bundle);
                }
            }
        });
    }

    //道具使用记录信息
    public void usePropDetailsList(int categoryId,int current) {
        // The current here is the parameter, which shadows the field. Both are passed as ints
        // along with the user id and token from PreManager.
        getP().useRecordList(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                categoryId,
                current,
                size);
    }

    //道具使用记录信息
    public void useRecordList(boolean ishttp, UseRecordBean userPropList, String Msg) {
        DismissPg();
        // The spinner is stopped only while it is showing, whether the call succeeded or failed.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (ishttp) {
            if (current == 1) {
                // A missing or empty first page hides the whole refresh layout. No separate empty
                // view is shown.
                if (userPropList.getData().getData() == null || userPropList.getData().getData().size() <= 0) {
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    datas.clear();
                    datas.addAll(userPropList.getData().getData());
                    adapter.setNewData(datas);
                    adapter.notifyDataSetChanged();
                }
                // Example: 7 records with size 20 end load-more, and passing true hides the
                // end-of-list footer. A null list counts as short.
                if (userPropList.getData().getData() == null || userPropList.getData().getData().size() < size) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // A missing or empty later page ends load-more. A short non-empty one is appended
                // first and then ends it.
                if (userPropList.getData().getData() == null || userPropList.getData().getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    datas.addAll(userPropList.getData().getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                if (userPropList.getData().getData() == null || userPropList.getData().getData().size() < size) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // A failed later page rolls current back, so the next load-more retries that same
            // page. A failed page 1 only shows the toast.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, Msg, 2);
        }
    }

    @Override
    public UseRecordPresent newP() {
        return new UseRecordPresent();
    }

}
