/*
 * Lists the user's trade records under status "4" inside MineSellActivity, loading pageSize rows
 * per request. Swipe-to-refresh reloads page 1 and scrolling to the end appends the next page.
 * Requests go out through getMyTradeList with the page in current, the status and a circle value
 * from the activity's propType, and myTradeList replaces or appends rows by checking current. A
 * refresh asked for while a load-more is outstanding is deferred through loadingMore and
 * refreshPending so current stays consistent with the reply still due.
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
import com.altedex.yunyou.ui.prop.present.PropCancelOrderPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropCancelOrderFragment extends LazyLoadFragment<PropCancelOrderPresent> {


    /**
     * Page number of the newest request, starting at 1. Load-more raises it before sending, a
     * failed load-more lowers it, and a refresh resets it to 1.
     */
    int current = 1;
    /**
     * Rows per request, and also the threshold below which myTradeList ends load-more.
     */
    int pageSize = 20;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    private PropAllOrderAdapter allOrderAdapter;

    String status;
    MineSellActivity activity;
    String circle;

    private List<TradeListBean.DataBean> results = new ArrayList<>();
    /**
     * True from when the delayed load-more runnable sends its request until a reply is handled.
     * refreshPending marks a refresh that came in meanwhile.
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

        // The host must be MineSellActivity. propType 0 maps circle to "1", 1 maps it to "2", and
        // other values leave circle null.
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
        // Fixes the sell-status filter at "4" for this request, and later requests reuse it. The
        // progress indicator is dismissed in myTradeList.
        status = "4";
        ShowPg();
        if (activity.propType == 0) {
            getMyTradeList(circle, current, pageSize, status, "" + activity.propType);
        } else {
            getMyTradeList(circle, current, pageSize, status, "" + activity.propType);
        }

    }

    final void getMyTradeList(String circle,int pageNum, int pageSize, String sell_status, String type) {
        // User id and token come from PreManager on each call, and page and size are sent as
        // strings, e.g. "3" and "20".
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
                        // Set before current is incremented, so refreshFirstPage parks any refresh
                        // until this page's reply has been handled.
                        loadingMore = true;
                        current = current + 1;
                        getMyTradeList(circle, current, pageSize, status, "" + activity.propType);
                    }
                }, 400);
            }
        }, rvList);

        // Disables load-more when the rows present at setup don't fill the screen.
        allOrderAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Resetting current while a load-more is outstanding would make that reply look like page 1 to
     * myTradeList. The refresh is stored in refreshPending and replayed after the reply.
     */
    private void refreshFirstPage() {
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        current = 1;
        getMyTradeList(circle, current, pageSize, status, "" + activity.propType);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created over results, and later pages are added to results before
        // notifyDataSetChanged.
        allOrderAdapter = new PropAllOrderAdapter(results, activity.propType);
        rvList.setAdapter(allOrderAdapter);
    }

    @Override
    public PropCancelOrderPresent newP() {
        return new PropCancelOrderPresent();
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
                    // An empty first page hides the list and shows the empty view, leaving results
                    // as they were.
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
                // For example, 12 rows with pageSize 20 means there is no next page. Passing true
                // asks the adapter to hide its end-of-list footer.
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
                    // Rows of a later page go after those already listed.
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
                // This rolls back the increment so the next load-more asks for the same page
                // again: if page 2 fails, current returns to 1 and the retry requests 2. A failed
                // page 1 leaves current unchanged.
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, errMsg, 2);
        }
        // The flag is cleared whatever the outcome, and then any deferred refresh runs now that
        // current can safely return to 1.
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            refreshFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the guarded register in initData, so a recreated view can register again without
        // a duplicate.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always restarts from page 1. A load-more still in flight at pause was disposed
        // then and never replies.
        loadingMore = false;
        refreshPending = false;
        refreshFirstPage();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshAllOrderListEvent freshAllOrderListEvent) {
    }
}
