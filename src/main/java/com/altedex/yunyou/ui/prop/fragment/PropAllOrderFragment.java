/*
 * Shows the user's trade list inside MineSellActivity one page of pageSize rows at a time:
 * swipe-to-refresh reloads page 1, and scrolling to the end appends the next page. Each request
 * goes out through getMyTradeList with the page in current, the status filter and a circle value
 * taken from the activity's propType. Each result is handled in myTradeList, which replaces or
 * appends rows depending on current. For that reason current must not change while a load-more is
 * outstanding, so loadingMore and refreshPending hold a refresh back until that page has answered.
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
import com.altedex.yunyou.ui.prop.present.PropAllOrderPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropAllOrderFragment extends LazyLoadFragment<PropAllOrderPresent> {

    /**
     * Page number of the newest request, starting at 1. Load-more raises it before sending, a
     * failed load-more lowers it again, and a refresh resets it to 1.
     */
    int current = 1;
    /**
     * Rows asked for per request. myTradeList also uses it as the cut-off: a page shorter than
     * this means there is nothing further to load.
     */
    int pageSize = 20;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private PropAllOrderAdapter allOrderAdapter;

    /**
     * Passed through unchanged as sell_status on every request.
     */
    String status;
    MineSellActivity activity;
    String circle;

    private List<TradeListBean.DataBean> results = new ArrayList<>();
    /**
     * True from the moment the delayed load-more runnable sends its request until myTradeList
     * handles a reply. refreshPending records a refresh asked for in that window.
     */
    private boolean loadingMore;
    private boolean refreshPending;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order_prop;
    }

    @Override
    public void initData(Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The host must be MineSellActivity. Its propType picks circle: 0 gives "1", 1 gives "2",
        // and any other value leaves circle null.
        activity = (MineSellActivity) getActivity();
        if (activity.propType == 0) {
            circle = "1";
        } else if (activity.propType == 1) {
            circle = "2";
        }
        initRecycler();
        initListener();
    }

    @Override
    public void onLazyLoad() {
        // The progress indicator shown here is dismissed at the top of myTradeList. The request
        // asks for the page in current, which is 1 on first load.
        ShowPg();
        if (activity.propType == 0) {
            getMyTradeList(circle, current, pageSize, status, "" + activity.propType);
        } else {
            getMyTradeList(circle, current, pageSize, status, "" + activity.propType);
        }
    }

    final void getMyTradeList(String circle, int pageNum, int pageSize, String sell_status, String type) {
        // User id and token are read from PreManager on every call, and the numbers are sent as
        // strings, e.g. page 2 of 20 becomes "2" and "20".
        getP().myTradeList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                pageNum + "", pageSize + "", sell_status, type, circle);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                        // Set before current moves, so a refresh that arrives before the reply is
                        // parked instead of resetting current under this request.
                        loadingMore = true;
                        current = current + 1;
                        getMyTradeList(circle, current, pageSize, status, activity.propType + "");
                    }
                }, 400);
            }
        }, rvList);

        // Turns load-more off when the rows present at setup don't fill the screen.
        allOrderAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * myTradeList picks replace or append from current, so resetting current while a load-more is
     * outstanding would make that page's reply be treated as page 1. Such a refresh is parked in
     * refreshPending and replayed once the reply arrives.
     */
    private void refreshFirstPage() {
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        current = 1;
        getMyTradeList(circle, current, pageSize, status, activity.propType + "");
    }

    private void initRecycler() {
        results.clear();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built over results, and later pages are added to results before
        // notifyDataSetChanged.
        allOrderAdapter = new PropAllOrderAdapter(results, activity.propType);
        rvList.setAdapter(allOrderAdapter);
    }

    @Override
    public PropAllOrderPresent newP() {
        return new PropAllOrderPresent();
    }

    public void myTradeList(boolean success, TradeListBean bean, String errMsg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (success) {
            if (current == 1) {

                // 刷新
                if (bean.getData().size() == 0) {
                    // An empty first page swaps the list for the empty view without touching
                    // results.
                    refreshLayout.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);

                    results.clear();
                    results.addAll(bean.getData());
                    allOrderAdapter.setNewData(results);
                    allOrderAdapter.notifyDataSetChanged();
                }
                // For example, 7 rows with pageSize 20 means there is no page 2. Passing true asks
                // the adapter to hide its end-of-list footer.
                if (bean.getData().size() < pageSize) {
                    // 数据加载完毕
                    allOrderAdapter.loadMoreEnd(true);
                }
            } else {
                // 加载
                if (bean.getData().size() == 0) {
                    // 数据加载完毕
                    allOrderAdapter.loadMoreEnd();
                } else {
                    // A non-empty later page is appended after the rows already shown.
                    results.addAll(bean.getData());
                    allOrderAdapter.loadMoreComplete();
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (bean.getData().size() < pageSize) {
                    // 数据加载完毕
                    allOrderAdapter.loadMoreEnd();
                }
            }
        } else {
            if (current != 1) {
                // This undoes the increment so the next load-more retries the same page: if page 3
                // fails, current returns to 2 and the next attempt asks for 3 again. A failed page
                // 1 leaves current at 1.
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, errMsg, 2);
        }
        // The flag is cleared after success and failure alike. Any parked refresh is replayed now,
        // when resetting current no longer collides with a reply still due.
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            refreshFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in initData, so a recreated view registers again without
        // a duplicate registration.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which replaces any appended pages on the next successful
        // response. A load-more still in flight at pause was disposed then and never replies.
        loadingMore = false;
        refreshPending = false;
        refreshFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshAllOrderListEvent freshAllOrderListEvent) {
    }
}
