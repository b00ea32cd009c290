/*
 * Shows a paged list of the user's trades with status "3" inside a MineSellActivity, requesting
 * each page through PropFinishOrderPresent and taking the reply in myTradeList. The first page
 * loads on lazy load, again on every resume and after each swipe-refresh; reaching the end of the
 * list asks for the next page, 20 rows at a time. current holds the page last requested and
 * results backs the adapter. The loadingMore and refreshPending flags hold back a refresh until an
 * in-flight next-page reply has been handled, so the page counter is not reset under it.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.prop.activity.MineSellActivity;
import com.altedex.yunyou.ui.prop.adapter.PropAllOrderAdapter;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.ui.prop.event.FreshAllOrderListEvent;
import com.altedex.yunyou.ui.prop.present.PropFinishOrderPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropFinishOrderFragment extends LazyLoadFragment<PropFinishOrderPresent> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * circle is derived from the host's propType in initData and status is fixed there; both are
     * resent unchanged with every page request.
     */
    String circle, status;
    /**
     * current is the 1-based page last requested; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    int current = 1, pageSize = 20;
    private PropAllOrderAdapter allOrderAdapter;
    private List<TradeListBean.DataBean> results = new ArrayList<>();
    MineSellActivity activity;
    /**
     * Set when a next-page request is actually sent and cleared at the end of every reply in
     * myTradeList.
     */
    private boolean loadingMore;
    /**
     * Records a refresh asked for while loadingMore was set; myTradeList runs it once that reply
     * has been applied.
     */
    private boolean refreshPending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order_prop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The host must be MineSellActivity or this cast throws; its propType picks the circle: 0
        // gives "1", 1 gives "2", and any other value leaves circle null.
        activity = (MineSellActivity) getActivity();
        if (activity.propType == 0) {
            circle = "1";
        } else if (activity.propType == 1) {
            circle = "2";
        }
        status = "3";
        // The recycler is set up first because initListener attaches the load-more listener to the
        // adapter created there.
        initRecycler();
        initListener();
    }

    @Override
    public void onLazyLoad() {
        // Only this first load shows the progress dialog; myTradeList dismisses it on any reply.
        ShowPg();
        if (activity.propType == 0) {
            getMyTradeList(circle, current, pageSize, status, activity.propType + "");
        } else {
            getMyTradeList(circle, current, pageSize, status, activity.propType + "");
        }
    }

    /**
     * Uses its parameters rather than the fields, sends page and size as decimal strings with the
     * stored user id and token, and the presenter answers through myTradeList.
     */
    final void getMyTradeList(String circleType, int current, int pageSize, String status, String propType) {
        getP().myTradeList(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), current + "", pageSize + "", status, propType, circleType);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh runs 400 ms after the swipe; the spinner keeps turning until
                // myTradeList clears it.
                new Handler().postDelayed(() -> {
                    refreshFirstPage();
                }, 400);
            }
        });
        allOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is set inside the delayed task, just before current is raised
                        // to the next page number.
                        loadingMore = true;
                        current++;
                        getMyTradeList(circle, current, pageSize, status, activity.propType + "");
                    }
                }, 400);
            }
        }, rvList);
        allOrderAdapter.disableLoadMoreIfNotFullPage();
    }

    private void refreshFirstPage() {
        // While a next-page reply is still due, resetting current to 1 would make that reply be
        // handled as a first page, so the refresh is only recorded.
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        current = 1;
        getMyTradeList(circle, current, pageSize, status, activity.propType + "");
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        allOrderAdapter = new PropAllOrderAdapter(results, activity.propType);
        rvList.setAdapter(allOrderAdapter);
    }

    @Override
    public PropFinishOrderPresent newP() {
        return new PropFinishOrderPresent();
    }

    /**
     * Handles every page reply: page 1 replaces the list, later pages append. With pageSize 20, a
     * first page of 13 rows leaves results holding those 13 and ends paging with
     * loadMoreEnd(true); a third page of 7 rows is appended and ends paging; a failed third page
     * moves current back to 2 and marks the load as failed so it can be retried.
     */
    public void myTradeList(boolean isSuccess, TradeListBean tradeListBean, String msg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (current == 1) {
                // An empty first page swaps the list for the empty view; results is left as it
                // was.
                if (tradeListBean.getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    results.clear();
                    results.addAll(tradeListBean.getData());
                    allOrderAdapter.setNewData(results);
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (tradeListBean.getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd(true);
                }
            } else {
                if (tradeListBean.getData().size() == 0) {
                    allOrderAdapter.loadMoreEnd();
                } else {
                    results.addAll(tradeListBean.getData());
                    allOrderAdapter.loadMoreComplete();
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (tradeListBean.getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd();
                }
            }
        } else {
            // A failed first page keeps current at 1 and only shows the message.
            if (current != 1) {
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
        // Cleared only after the reply is applied, so a deferred refresh starts from a settled
        // page count.
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            refreshFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshAllOrderListEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 without the progress dialog, and pages loaded earlier are
        // replaced. A load-more still in flight at pause was disposed then and never replies.
        loadingMore = false;
        refreshPending = false;
        refreshFirstPage();
    }
}
