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
import com.altedex.yunyou.ui.prop.present.PropWaitForReceivePresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Trade list with status "2" (待收款 / 待确认), paged 20 rows per request; the host
 * MineSellActivity's propType picks the circle and prop type.
 */
public class PropWaitFoReceiveFragment extends LazyLoadFragment<PropWaitForReceivePresent> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    String status;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private PropAllOrderAdapter allOrderAdapter;
    MineSellActivity activity;
    int current = 1;
    int pageSize = 20;
    private List<TradeListBean.DataBean> results = new ArrayList<>();
    String circle;
    private boolean loadingMore;
    private boolean refreshPending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order_prop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The host must be MineSellActivity, or this cast throws ClassCastException.
        activity = ((MineSellActivity) getActivity());
        // propType 0 maps to circle "1" and 1 to "2"; any other value leaves circle null and sends
        // it as is.
        if (activity.propType == 0) {
            circle = "1";
        } else if (activity.propType == 1) {
            circle = "2";
        }
        status = "2";
        // The recycler must be set up first, because initListener attaches to allOrderAdapter.
        initRecycler();
        initListener();
    }

    @Override
    public void onLazyLoad() {
        // The progress dialog shown here is dismissed in myTradeList, on success and on failure.
        ShowPg();
        //其他道具信息
        if (activity.propType == 0) {
            getMyTradeList(circle, current, pageSize, status, activity.propType + "");
        } else {
            getMyTradeList(circle,current, pageSize, status, activity.propType + "");
        }
    }

    //其他道具信息
    final void getMyTradeList(String circle,int current, int pageSize, String status, String propType) {
        getP().myTradeList(
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(),
                current + "",
                pageSize + "",
                status,
                propType,
                circle);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 400 ms, then resets to page 1 so the callback replaces the list instead of
                // appending.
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
                        // The page is advanced before the request; the failure branch of
                        // myTradeList steps it back.
                        loadingMore = true;
                        current++;
                        //其他道具信息
                        getMyTradeList(circle,current, pageSize, status, activity.propType + "");
                    }
                }, 400);
            }
        }, rvList);
        // Must follow setOnLoadMoreListener; it turns load-more off while the first page doesn't
        // fill the screen.
        allOrderAdapter.disableLoadMoreIfNotFullPage();
    }

    private void refreshFirstPage() {
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        current = 1;
        getMyTradeList(circle, current, pageSize, status, activity.propType + "");
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the results list, so later changes go through results plus
        // notifyDataSetChanged.
        allOrderAdapter = new PropAllOrderAdapter(results, activity.propType);
        rvList.setAdapter(allOrderAdapter);
    }

    @Override
    public PropWaitForReceivePresent newP() {
        return new PropWaitForReceivePresent();
    }

    //我出售的 - 列表
    public void myTradeList(boolean ishttp, TradeListBean comments, String Msg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (ishttp) {
            // current == 1 marks a first load or refresh, so the rows replace the list rather than
            // append to it.
            if (current == 1) {
                if (comments.getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    results.clear();
                    results.addAll(comments.getData());
                    allOrderAdapter.setNewData(results);
                    allOrderAdapter.notifyDataSetChanged();
                }
                // Fewer rows than pageSize, such as 7 of 20, means this is the only page; true
                // hides the load-more footer.
                if (comments.getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd(true);
                }
            } else {
                if (comments.getData().size() == 0) {
                    allOrderAdapter.loadMoreEnd();
                } else {
                    results.addAll(comments.getData());
                    allOrderAdapter.loadMoreComplete();
                    allOrderAdapter.notifyDataSetChanged();
                }
                // A short later page, such as 5 of 20, is the last one, so load-more stops.
                if (comments.getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd();
                }
            }
        } else {
            // Rolling back the failed page makes the next load-more ask for the same page again;
            // page 1 stays 1.
            if (current != 1) {
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, Msg, 2);
        }
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            refreshFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData; the check keeps a second unregister from running.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is current after returning from another
        // screen. A load-more still in flight at pause was disposed then and never replies.
        loadingMore = false;
        refreshPending = false;
        refreshFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshAllOrderListEvent myRepUserEvent) {
    }
}
