/*
 * Shows a paged list of orders, requested with the status code in OrderListBody, in a RecyclerView
 * with swipe-to-refresh and load-more. initData registers with EventBus and wires the adapter and
 * listeners. onLazyLoad, the refresh and load-more listeners and the event handler all call
 * getShopOrderList, and the presenter answers through shopListOrder, which replaces or appends to
 * results. The field current is shared by all these paths: it is set before each request and read
 * when the reply arrives, so the reply is treated as whatever page current names at that moment.
 * The buy-again button goes through shopBuyAgain to the presenter, and a success opens the
 * shopping cart.
 */
package com.altedex.yunyou.ui.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.FreshOrderListEvent;
import com.altedex.yunyou.present.CancelledOrderPresent;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.mine.body.OrderListBody;
import com.altedex.yunyou.ui.order.activity.OrderDetailsActivity;
import com.altedex.yunyou.ui.order.adapter.AllOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelledOrderFragment extends LazyLoadFragment<CancelledOrderPresent> {

    /**
     * One-based page of the latest request; shopListOrder replaces the list when it is 1, appends
     * otherwise, and steps it back after a failed later page.
     */
    int current = 1;
    /**
     * Rows asked for per request and also the end-of-data test: a reply with fewer rows, say 13 of
     * 20, means there are no further pages.
     */
    private int pageSize = 20;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * The same list object the adapter is built on, so changes here show after a notify, and click
     * positions index straight into it.
     */
    private List<AllOrderListBean.DataDTO.DataDto> results = new ArrayList<>();
    private AllOrderAdapter allOrderAdapter;

    @Override
    public void initData(Bundle state) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initRecycler has to come first, because initListener sets listeners on the adapter that
        // initRecycler creates.
        initRecycler();
        initListener();
    }

    @Override
    public void onLazyLoad() {
        // Clears the rows, then asks for the page held in current, which is 1 on a first load.
        ShowPg();
        results.clear();
        getShopOrderList(current);
    }

    /**
     * The parameter hides the field; callers set the field first and pass it, so request and reply
     * handling agree on the page. User id and token are read from PreManager on every call.
     */
    final void getShopOrderList(int current) {
        getP().shopListOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                new OrderListBody("1002", current, pageSize));

    }

    private void shopBuyAgain(String orderSn) {
        ShowPg();
        getP().shopBuyAgain(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderSn);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        allOrderAdapter = new AllOrderAdapter(results);
        rvList.setAdapter(allOrderAdapter);
    }

    private void initListener() {
        // The refresh runs 400 ms later on a new Handler; current is reset inside that runnable,
        // so the reply is handled as page 1 and replaces the list.
        refreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            current = 1;
            getShopOrderList(current);
        }, 400));
        allOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request so the reply is appended; if page 3 fails,
                        // shopListOrder lowers current back to 2 and the next load-more asks for 3
                        // again.
                        current++;
                        getShopOrderList(current);
                    }
                }, 400);
            }
        }, rvList);
        // position comes from the adapter built on results, so results.get(position) is the tapped
        // order.
        allOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row opens details with status and order number, the shop area opens the shop
            // with its id as text, and the button starts buy-again.
            switch (view.getId()) {
                case R.id.rl_item:
                    bundle.putInt("orderState", results.get(position).getOrderStatus());
                    bundle.putString("orderNo", results.get(position).getOrderNo());
                    readyGo(OrderDetailsActivity.class, bundle);
                    break;
                case R.id.rl_go_shop:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("shopId", String.valueOf(results.get(position).getShopId()));
                    readyGo(OfficialShopActivity.class, bundle1);
                    break;
                case R.id.btn_again_pay:
                    shopBuyAgain(results.get(position).getOrderNo() + "");
                    break;
            }
        });
    }

    @Override
    public CancelledOrderPresent newP() {
        return new CancelledOrderPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    /**
     * Presenter callback for the list request; it always hides progress and stops the refresh
     * spinner first, even on failure. With 20 rows on page 1 and then 7 on page 2, page 2 is
     * appended and load-more is ended.
     */
    public void shopListOrder(boolean isSuccess, AllOrderListBean baseHttpModel, String errorMsg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (current == 1) {
                // An empty first page hides the list and shows the empty layout; results keeps its
                // old rows.
                if (baseHttpModel.getData().getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    results.clear();
                    results.addAll(baseHttpModel.getData().getData());
                    allOrderAdapter.setNewData(results);
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (baseHttpModel.getData().getData().size() < pageSize) {
                    // Passing true hides the end footer, so a short first page shows no
                    // end-of-list footer.
                    allOrderAdapter.loadMoreEnd(true);

                }
            } else {
                // On later pages an empty reply just ends load-more, and a full one is appended
                // and marks loading complete.
                if (baseHttpModel.getData().getData().size() == 0) {
                    allOrderAdapter.loadMoreEnd();

                } else {
                    results.addAll(baseHttpModel.getData().getData());
                    allOrderAdapter.loadMoreComplete();
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (baseHttpModel.getData().getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd();

                }
            }

        } else {
            // Only a later page is rolled back and marked failed; a failed first page only shows
            // the message.
            if (current != 1) {
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, errorMsg, 2);
        }
    }

    /**
     * Runs on the main thread because it leads to view updates. It resets current to 1 and asks
     * for page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshOrderListEvent freshOrderListEvent) {
        // Unlike a swipe refresh, this path also shows the progress dialog before the page 1
        // request.
        ShowPg();
        current = 1;
        getShopOrderList(current);
    }

    /**
     * Reply to the buy-again request: it hides the progress shown by shopBuyAgain(String), then
     * opens the cart or shows the error text.
     */
    public void shopBuyAgain(boolean isSuccess, BaseHttpModel baseHttpModel, String errorMsg) {
        DismissPg();
        if (isSuccess) {
            readyGo(ShoppingCartActivity.class);
        } else {
            showToast(context, errorMsg, 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData; the isRegistered checks on both sides keep a
        // rebuilt view from registering twice and stop events after the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
