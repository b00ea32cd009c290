/*
 * Shows a paged, pull-to-refresh list of orders, requested with an OrderListBody built from
 * "1000", and handles row actions: confirm receipt, buy again, cancel, pay, view details, open the
 * shop and view logistics. Each request method has a public overload taking a success flag, a bean
 * and a message that handles its reply. Confirm and cancel replies reload page 1, so shopListOrder
 * both refreshes the list and dismisses their progress dialog. Paying requests the remaining time
 * directly, with no budget check, and opens CashierActivity using the orderNo and price stored at
 * click time. Besides onLazyLoad and the refresh event, every onResume also reloads page 1.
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
import com.altedex.yunyou.ui.home.present.WaitForTakeListPresent;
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

/**
 * initData registers for events and wires the views; onLazyLoad sends the first request; onResume
 * sends another; onDestroyView unregisters.
 */
public class WaitForTakeFragment extends LazyLoadFragment<WaitForTakeListPresent> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private AllOrderAdapter allOrderAdapter;
    private List<AllOrderListBean.DataDTO.DataDto> results = new ArrayList<>();

    /**
     * Page number sent as the second OrderListBody argument. Load-more raises it, a failed
     * load-more lowers it, and refresh, onResume, the event, confirm and cancel reset it to 1.
     */
    int current = 1;
    private int pageSize = 20;
    private long remainingTime;
    private String ynspikeOrder;
    /**
     * orderNo and price are stored on a pay click for the getRemainingTime reply, which has no row
     * position; a second click before the reply replaces them.
     */
    private String orderNo;
    private double price;

    @Override
    public void initData(Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initRecycler creates allOrderAdapter, which initListener then uses, so the two calls
        // cannot be swapped.
        initRecycler();
        initListener();

    }

    @Override
    public void onLazyLoad() {
        ShowPg();
        results.clear();
        // First load with current at its starting value; onResume also requests page 1, so two
        // requests can overlap, and each page-1 reply replaces the list.
        getShopOrderList(current);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        allOrderAdapter = new AllOrderAdapter(results);
        rvList.setAdapter(allOrderAdapter);
    }

    /**
     * 订单列表
     */
    final void getShopOrderList(int state) {
        // Every list request passes through here, with current as the page and 20 rows per page.
        getP().shopListOrder(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), new OrderListBody("1000", state, pageSize));
    }

    /**
     * 确定订单
     */
    private void shopConfirmOrder(String order_no) {
        // The dialog opened here is closed either by the failure branch of the reply handler or by
        // shopListOrder after the reload.
        ShowPg();
        getP().shopConfirmOrder(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), order_no);
    }

    /**
     * 再次购买
     */
    private void shopBuyAgain(String order_no) {
        ShowPg();
        getP().shopBuyAgain(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), order_no);
    }

    /**
     * 取消订单
     */
    private void shopCancelOrder(String order_no, int state) {
        ShowPg();
        getP().shopCancelOrder(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), order_no, state);
    }

    public void getRemainingTime(String order_no) {
        getP().getRemainingTime(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), order_no);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 400 ms delay comes before resetting current, so the reply is handled as page
                // 1.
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
                        // If this page fails, shopListOrder lowers current so that the next
                        // attempt asks for the same page again.
                        current++;
                        getShopOrderList(current);
                    }
                }, 400);
            }
        }, rvList);
        /**
         * 监听事件
         */
        allOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.rl_item:
                    bundle.putInt("orderState", results.get(position).getOrderStatus());
                    bundle.putString("orderNo", results.get(position).getOrderNo());
                    readyGo(OrderDetailsActivity.class, bundle);
                    break;
                case R.id.btn_sure_receive://确定收货
                    // The empty-string concatenation turns the order number into a String for the
                    // request.
                    shopConfirmOrder(results.get(position).getOrderNo() + "");
                    break;
                case R.id.btn_again_pay://再次购买
                    // On success, the reply handler opens the shopping cart.
                    shopBuyAgain(results.get(position).getOrderNo() + "");
                    break;
                case R.id.btn_cancel://取消
                    CurrencyDialog currencyDialog = new CurrencyDialog(getContext(),
                            "确定取消定订单？", "取消", "确定");
                    currencyDialog.show();
                    // The cancel request is sent only when the user confirms; the row is looked up
                    // by position at that moment.
                    currencyDialog.setOnSureClickListener(view1 -> {
                        currencyDialog.dismiss();
                        shopCancelOrder(results.get(position).getOrderNo(), 1002);
                    });
                    break;
                case R.id.btn_pay://去支付
                    // Unlike WaitForPayFragment, no budget check is made; the remaining-time reply
                    // opens the cashier directly.
                    orderNo = String.valueOf(results.get(position).getOrderNo());
                    price = results.get(position).getPricePay1();
                    getRemainingTime(String.valueOf(results.get(position).getOrderNo()));
                    break;
                case R.id.rl_go_shop:
                    bundle.putString("shopId", String.valueOf(results.get(position).getShopId()));
                    readyGo(OfficialShopActivity.class, bundle);
                    break;
                case R.id.cardView:
                    bundle.putString("orderNo", results.get(position).getOrderNo());
                    // Opens the logistics screen with only the order number.
                    readyGo(ViewLogisticsActivity.class, bundle);
                    break;
            }
        });
    }

    @Override
    public WaitForTakeListPresent newP() {
        return new WaitForTakeListPresent();
    }

    /**
     * 订单列表
     *
     * @param flag
     * @param bean
     * @param msg
     */
    public void shopListOrder(boolean flag, AllOrderListBean bean, String msg) {
        // Dismissing first ends the dialog and the spinner on both success and failure, including
        // reloads started by confirm or cancel.
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (flag) {
            // Page 1 replaces the list. Under 20 rows calls loadMoreEnd(true); 20 rows leaves
            // loading more on. An empty page shows ll_empty instead of the list.
            if (current == 1) {
                if (bean.getData().getData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    results.clear();
                    results.addAll(bean.getData().getData());
                    allOrderAdapter.setNewData(results);
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (bean.getData().getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd(true);
                }
            } else {
                // Later pages are appended. For example, 5 rows are added, then loadMoreComplete
                // and loadMoreEnd both run because 5 is under pageSize.
                if (bean.getData().getData().size() == 0) {
                    allOrderAdapter.loadMoreEnd();
                } else {
                    results.addAll(bean.getData().getData());
                    allOrderAdapter.loadMoreComplete();
                    allOrderAdapter.notifyDataSetChanged();
                }
                if (bean.getData().getData().size() < pageSize) {
                    allOrderAdapter.loadMoreEnd();
                }
            }
        } else {
            // On a failed later page, current goes back one, for example 4 to 3, so the next
            // load-more asks for 4 again; on page 1 only the toast appears.
            if (current != 1) {
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }

    /**
     * 取消订单
     */
    public void shopCancelOrder(boolean flag, BaseHttpModel model, String message) {
        if (flag) {
            // Reloads from page 1, so the reply replaces results. shopListOrder dismisses
            // the progress dialog shown for the cancel.
            current = 1;
            getShopOrderList(current);
        } else {
            DismissPg();
            showToast(context, message, 2);
        }
    }

    /**
     * 再次购买
     */
    public void shopBuyAgain(boolean flag, BaseHttpModel model, String message) {
        // The dialog is closed before either branch; success opens the cart with no extras.
        DismissPg();
        if (flag) {
            readyGo(ShoppingCartActivity.class);
        } else {
            showToast(context, message, 2);
        }
    }

    /**
     * 确定订单
     */
    public void shopConfirmOrder(boolean flag, BaseHttpModel model, String message) {
        if (flag) {
            // Reloads from page 1, so the reply replaces results. The progress dialog from the
            // confirm request is dismissed by shopListOrder.
            current = 1;
            getShopOrderList(current);
        } else {
            DismissPg();
            showToast(context, message, 2);
        }
    }

    public void getRemainingTime(boolean flag, RemainingTimeBean bean, String message) {
        if (flag) {
            // The cashier bundle carries orderNo, price, remainingTime and type but, unlike
            // WaitForPayFragment, no goodsIntegral.
            remainingTime = Long.valueOf(bean.getData());
            Bundle bundle1 = new Bundle();
            bundle1.putString("orderNo", orderNo);
            bundle1.putDouble("price", price);
            bundle1.putLong("remainingTime", remainingTime);
            bundle1.putString("type", "1");
            readyGo(CashierActivity.class, bundle1);
        } else {
            DismissPg();
            showToast(context, message, 2);
        }
    }

    /**
     * Runs on the main thread and reloads page 1 with the progress dialog shown, which
     * shopListOrder dismisses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshOrderListEvent freshOrderListEvent) {
        ShowPg();
        current = 1;
        getShopOrderList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is requested on every resume, on top of onLazyLoad and the refresh event, and
        // current is reset to 1, so the reply replaces the list.
        current = 1;
        getShopOrderList(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register from initData so no more events reach this fragment once its views
        // are destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        // Shared with WaitForPayFragment, so the same view ids are bound.
        return R.layout.fragment_all_order;
    }
}
