/*
 * Shows a paged list of usage records requested with status 1, 20 rows per page, through
 * CheckRecordPresent. initData builds the list and its listeners, then asks for page 1;
 * useRecordList handles each result by replacing the list on page 1 and appending on later pages.
 * The field current holds the last requested page and is shared by the refresh, load-more and
 * result paths. Tapping a row's rl_bg opens UseRecordDetailsActivity with that record.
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
import com.altedex.yunyou.ui.prop.present.CheckRecordPresent;

import java.util.ArrayList;
import java.util.List;

public class CheckRecordFragment extends XFragment<CheckRecordPresent> {
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The same list is given to the adapter and to setNewData, and row taps index into it by
     * position.
     */
    private List<UseRecordBean.DataDTO.DataDto> datas = new ArrayList<>();
    UseRecordAdapter adapter;
    /**
     * Page last requested, starting at 1; when it is 1 the next result takes the replace path.
     */
    int current = 1;
    /**
     * Sent as the page length and used as the threshold: fewer rows than this ends load-more.
     */
    private int size = 20;
    UseRecordBean.DataDTO.DataDto bean;
    private int exchangeId;
    private String advertisingName;
    private String integral;
    private String contribution;
    Bundle bundle;

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycle();
        initLisenter();
        usePropDetailsList(1, 1);
    }

    private void initLisenter() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 400 ms, current is reset before the call so the result is handled as a
                // first page.
                new Handler().postDelayed(() -> {
                    current = 1;
                    usePropDetailsList(1, 1);
                }, 400);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request; a failed result lowers it again, e.g. a
                        // failed page 3 puts it back to 2.
                        current++;
                        usePropDetailsList(1, current);
                    }
                }, 400);
            }
        }, recycleView);
        // Keeps load-more from firing while the rows do not fill the list.
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void initRecycle() {
        recycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new UseRecordAdapter(datas, 1);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_bg:
                        bundle = new Bundle();
                        bundle.putInt("status", 1);
                        bundle.putInt("useRecordType", 1);
                        bundle.putSerializable("userRecordBean", datas.get(position));
                        readyGo(UseRecordDetailsActivity.class, bundle);
                        break;

                }
            }
        });
    }

    /**
     * 使用记录
     *
     * @param status 1审核中，2失败
     */
    public void usePropDetailsList(int status, int page) {
        getP().useRecordList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), status, page, size);
    }

    public void useRecordList(boolean success, UseRecordBean bean, String msg) {
        // Every result, success or failure, dismisses progress and stops the refresh spinner.
        DismissPg();
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        if (success) {
            if (current == 1) {
                // An empty or null first page hides refreshLayout instead of touching datas.
                if (!(bean.getData().getData() == null) && bean.getData().getData().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    datas.clear();
                    datas.addAll(bean.getData().getData());
                    adapter.setNewData(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                }

                // Example: 20 rows keep load-more on; 7 rows end it at once, and true hides the
                // end footer.
                if (bean.getData().getData() == null || bean.getData().getData().size() < size) {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // Later pages: an empty one ends load-more, otherwise rows are appended and the
                // footer resets for the next page.
                if (bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    datas.addAll(bean.getData().getData());
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }

                // A short page, e.g. 12 of 20, is appended above and then ends load-more with the
                // footer shown.
                if (bean.getData().getData() != null && bean.getData().getData().size() < size) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // Only a later page is rolled back; a failed first page keeps current at 1 and the
            // shown rows.
            if (current != 1) {
                current--;
                adapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }


    @Override
    public CheckRecordPresent newP() {
        return new CheckRecordPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prop_use_record;
    }


}
