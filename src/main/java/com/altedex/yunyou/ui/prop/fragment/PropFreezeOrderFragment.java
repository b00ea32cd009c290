/*
 * Lists the user's trades with status "5" page by page inside a MineSellActivity; requests go
 * through PropFreezeOrderPresent and every reply arrives in myTradeList. Page 1 is fetched on lazy
 * load, on each resume and after a swipe-refresh, and scrolling to the end fetches the following
 * page of 20. The page counter current, the adapter's backing list results and the two flags
 * loadingMore and refreshPending are shared by the request and reply paths, with a refresh
 * postponed while a next-page reply is outstanding.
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
import com.altedex.yunyou.ui.prop.present.PropFreezeOrderPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropFreezeOrderFragment extends LazyLoadFragment<PropFreezeOrderPresent> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Both strings are fixed once in initData and sent again with every page request.
     */
    String circle, status;
    /**
     * current is the 1-based page number of the latest request; a failed later page steps it back
     * by one.
     */
    int current = 1, pageSize = 20;
    private PropAllOrderAdapter allOrderAdapter;
    private List<TradeListBean.DataBean> results = new ArrayList<>();
    MineSellActivity activity;
    /**
     * True from the moment a next-page request goes out until myTradeList finishes handling its
     * reply.
     */
    private boolean loadingMore;
    /**
     * Marks a refresh that arrived during a load-more; the reply handler performs it afterwards.
     */
    private boolean refreshPending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order_prop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A second register call on the same subscriber makes EventBus throw, hence the check; the
        // registration is dropped in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Assumes a MineSellActivity host, otherwise the cast fails; propType 0 maps to circle
        // "1", 1 to "2", and other values keep circle null.
        activity = (MineSellActivity) getActivity();
        if (activity.propType == 0) {
            circle = "1";
        } else if (activity.propType == 1) {
            circle = "2";
        }

        status = "5";
        // Order matters: initListener needs allOrderAdapter, which initRecycler creates.
        initRecycler();
        initListener();
    }

    @Override
    public void onLazyLoad() {
        // The progress dialog appears only for this lazy first load and is closed by myTradeList.
        ShowPg();
        if (activity.propType == 0) {
            getMyTradeList(circle, current, pageSize, status, activity.propType + "");
        } else {
            getMyTradeList(circle, current, pageSize, status, activity.propType + "");
        }

    }

    /**
     * The page and size come from the arguments, not the fields, and go to the presenter as
     * strings together with the saved user id and token.
     */
    final void getMyTradeList(String circleType, int current, int pageSize, String status, String propType) {
        getP().myTradeList(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), current + "", pageSize + "", status, propType, circleType);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A 400 ms delay precedes the refresh; myTradeList stops the spinner when the
                // reply comes.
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
                        // loadingMore turns true only when the delayed task runs, right before the
                        // page number advances.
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
        // Resetting current now would let the pending next-page reply be treated as page 1, so the
        // refresh waits for it.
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
    public PropFreezeOrderPresent newP() {
        return new PropFreezeOrderPresent();
    }

    /**
     * Applies a page reply. Page 1 replaces results and later pages extend it. For example, with
     * pageSize 20, a page 2 of 20 rows is appended and paging stays open, a page 2 of 5 rows is
     * appended and paging ends, and a failed page 2 sets current back to 1 and flags the load as
     * failed.
     */
    public void myTradeList(boolean isSuccess, TradeListBean tradeListBean, String msg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (current == 1) {
                // With no rows on the first page only the empty view is shown; the old rows stay
                // in results.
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
            // A failure on page 1 changes no counter and just shows the message.
            if (current != 1) {
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
        // The flag is cleared after the reply is applied, so a postponed refresh begins from the
        // final page count.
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
        // Each resume restarts at page 1 and drops any later pages already shown. A load-more still
        // in flight at pause was disposed then and never replies.
        loadingMore = false;
        refreshPending = false;
        refreshFirstPage();
    }
}
