/*
 * Paged list of all of the user's orders, with per-row actions for paying, cancelling, confirming
 * receipt, buying again, logistics and the shop. Requests go through the AllOrderListPresent
 * presenter, and its results return to the public callbacks with the same names, which update the
 * list or open the next screen. The current page number and the results list are shared by
 * refresh, load more, the order-change event and the action callbacks, which all reload from page
 * 1 after a change. Paying is a chain: the pay click stores the order in fields, checkPayBudget
 * succeeds, getRemainingTime succeeds, then CashierActivity opens.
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
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.event.FreshOrderListEvent;
import com.altedex.yunyou.present.AllOrderListPresent;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.mine.body.OrderListBody;
import com.altedex.yunyou.ui.order.activity.OrderDetailsActivity;
import com.altedex.yunyou.ui.order.activity.ViewLogisticsActivity;
import com.altedex.yunyou.ui.order.adapter.AllOrderAdapter;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends LazyLoadFragment<AllOrderListPresent> {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private AllOrderAdapter allOrderAdapter;
    /**
     * Page number starting at 1; load more raises it before the request, a failed load-more lowers
     * it again, and refresh, events, confirm and cancel reset it to 1.
     */
    int current = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private int pageSize = 20;
    /**
     * Same list instance the adapter shows; click positions index into it, so it must stay in step
     * with the adapter.
     */
    private List<AllOrderListBean.DataDTO.DataDto> results = new ArrayList<>();
    /**
     * These fields carry the order picked by the pay button across the asynchronous payment chain
     * until the cashier bundle is built.
     */
    private String orderNo;
    private double price;
    private long remainingTime;
    private String goodsIntegral;


    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws when one subscriber registers twice, so the check lets initData run
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecycler();
        initListener();

    }

    @Override
    public void onLazyLoad() {
        // Clears the old rows and requests the current page; shopListOrder dismisses the progress
        // dialog.
        ShowPg();
        results.clear();
        getShopOrderList(current);
    }

    /**
     * 获取支付时段
     */
    public void getRemainingTime(String orderNo) {
        // Second step of the payment chain; its result arrives in getRemainingTime(boolean,
        // RemainingTimeBean, String).
        getP().getRemainingTime(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
    }


    /**
     * 校验支付
     */

    public void checkPayBudget(String orderNo) {
        // First step of the payment chain; the result arrives in checkPayBudget(boolean,
        // BaseHttpModel, String).
        getP().checkPayBudget(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
    }

    /**
     * 确认收货
     */
    private void shopConfirmOrder(String orderNo) {
        ShowPg();
        getP().shopConfirmOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
    }

    /**
     * 订单列表
     */

    final void getShopOrderList(int currents) {
        // Sends an empty string, the page number and pageSize; every outcome comes back through
        // shopListOrder.
        getP().shopListOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), new OrderListBody("", currents, pageSize));


    }

    /**
     * 再次购买
     */
    private void shopBuyAgain(String orderNo) {
        ShowPg();
        getP().shopBuyAgain(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo);
    }

    /**
     * 取消订单
     */
    private void shopCancelOrder(String orderNo, int status) {
        ShowPg();
        getP().shopCancelOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderNo, status);

    }


    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 400 ms the list restarts at page 1; shopListOrder stops the refresh
                // spinner.
                new Handler().postDelayed(() -> {
                    current = 1;
                    getShopOrderList(current);
                }, 400);
            }
        });
        allOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request, so a failure must undo it in
                        // shopListOrder.
                        current++;
                        getShopOrderList(current);
                    }
                }, 400);
            }
        }, rvList);
        // With the library adapter, this stops load more from firing while the rows do not fill
        // the screen.
        allOrderAdapter.disableLoadMoreIfNotFullPage();
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        allOrderAdapter = new AllOrderAdapter(results);
        rvList.setAdapter(allOrderAdapter);
        // Child view ids here are the ones the row adapter registered with addOnClickListener;
        // position indexes results.
        allOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle mBundle = new Bundle();
            switch (view.getId()) {
                case R.id.btn_pay:
                    // Stored in fields because the cashier bundle is built later, in the
                    // getRemainingTime callback.
                    orderNo = String.valueOf(results.get(position).getOrderNo());
                    price = results.get(position).getPricePay1();
                    goodsIntegral = results.get(position).getGoodsIntegrarl();
                    checkPayBudget(orderNo);
                    break;
                case R.id.cardView:
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putString("orderNo", results.get(position).getOrderNo());
                    readyGo(ViewLogisticsActivity.class, mBundle1);
                    break;
                case R.id.rl_item:
                    mBundle.putInt("orderState", results.get(position).getOrderStatus());
                    mBundle.putString("orderNo", results.get(position).getOrderNo());
                    readyGo(OrderDetailsActivity.class, mBundle);
                    break;
                case R.id.btn_cancel:
                    CurrencyDialog currencyDialog = new CurrencyDialog(getContext(), "确定取消定订单？", "取消", "确定");
                    currencyDialog.show();
                    currencyDialog.setOnSureClickListener(v -> {
                        currencyDialog.dismiss();
                        // The order is cancelled only after the user confirms in the dialog; the
                        // status value 1002 goes to the presenter as given.
                        shopCancelOrder(results.get(position).getOrderNo(), 1002);
                    });
                    break;
                case R.id.btn_sure_receive:
                    // Concatenating with "" turns the order number into a String.
                    shopConfirmOrder("" + results.get(position).getOrderNo());
                    break;
                case R.id.btn_again_pay:
                    shopBuyAgain("" + results.get(position).getOrderNo());
                    break;
                case R.id.rl_go_shop:
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("shopId", String.valueOf(results.get(position).getShopId()));
                    readyGo(OfficialShopActivity.class, mBundle2);
                    break;

            }
        });
    }

    @Override
    public AllOrderListPresent newP() {
        return new AllOrderListPresent();
    }

    /**
     * Any FreshOrderListEvent, delivered on the main thread, reloads the list from page 1 with a
     * progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshOrderListEvent event) {
        ShowPg();
        current = 1;
        getShopOrderList(current);
    }


    /**
     * 确认收货
     */
    public void shopConfirmOrder(boolean result, BaseHttpModel dataModel, String msg) {
        if (result) {
            // Reloads from page 1. The progress dialog is dismissed in shopListOrder.
            current = 1;
            getShopOrderList(current);
        } else {
            DismissPg();
            showToast(context, msg, 2);
        }
    }


    /**
     * 获取订单列表
     */
    public void shopListOrder(boolean result, AllOrderListBean dataModel, String msg) {
        // Progress and the refresh spinner stop for every outcome, success or failure.
        DismissPg();
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (result) {
            // Page 1 replaces the whole list; an empty first page hides the list and shows the
            // empty view instead.
            if (current == 1) {
                if (dataModel.getData().getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    results.clear();
                    results.addAll(dataModel.getData().getData());
                    allOrderAdapter.setNewData(results);
                    allOrderAdapter.notifyDataSetChanged();
                }
                // For example 12 orders on page 1 is fewer than 20, so load more ends with its
                // footer hidden.
                if (dataModel.getData().getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd(true);
                }
            } else {
                // Later pages append: a full page of 20 after page 1 gives 40 rows and keeps load
                // more on, while a page of 7 is appended and then ends load more with the footer
                // shown.
                if (dataModel.getData().getData().size() == 0) {
                    allOrderAdapter.loadMoreEnd();
                } else {
                    results.addAll(dataModel.getData().getData());
                    allOrderAdapter.loadMoreComplete();
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (dataModel.getData().getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd();
                }
            }
        } else {
            // Lowering the page lets a retry ask for the same page again; a failure on page 1 only
            // shows the message.
            if (current != 1) {
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }


    /**
     * 商品再次购买
     */
    public void shopBuyAgain(boolean result, BaseHttpModel dataModel, String msg) {
        DismissPg();
        if (result) {
            // On success the cart screen opens.
            readyGo(ShoppingCartActivity.class);
        } else {
            showToast(context, msg, 2);
        }
    }


    /**
     * 校验支付
     */
    public void checkPayBudget(boolean result, BaseHttpModel dataModel, String msg) {
        // On success the chain goes on to fetch the remaining payment time for the stored orderNo.
        if (result) {
            getRemainingTime(orderNo);
        } else {
            DismissPg();
            showToast(context, msg, 2);
        }
    }

    /**
     * 获取剩余支付时间
     */
    public void getRemainingTime(boolean result, RemainingTimeBean dataModel, String msg) {
        if (result) {

            // The remaining time from the server is read as a long and passed to the cashier
            // screen together with the stored price and goods integral.
            remainingTime = Long.valueOf(dataModel.getData());
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putDouble("price", price);
            bundle.putLong("remainingTime", remainingTime);
            bundle.putString("type", "1");
            bundle.putString("goodsIntegral", goodsIntegral);
            readyGo(CashierActivity.class, bundle);
        } else {
            DismissPg();
            showToast(context, msg, 2);
        }
    }


    /**
     * 取消订单
     */
    public void shopCancelOrder(boolean result, BaseHttpModel dataModel, String msg) {
        if (result) {
            // Rows are cleared at once so the stale list is gone before page 1 reloads; the
            // progress dialog from shopCancelOrder is dismissed in shopListOrder.
            results.clear();
            allOrderAdapter.notifyDataSetChanged();
            current = 1;
            getShopOrderList(current);
        } else {
            DismissPg();
            showToast(context, msg, 2);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData so events stop reaching this fragment once its
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }
}
