/*
 * Shows a paged, pull-to-refresh list of orders, requested through the presenter with an
 * OrderListBody built from "1001", and lets the user pay for, cancel, open or visit the shop of
 * each row. Each request method has a public overload taking a success flag, a bean and a message
 * that handles its reply, and every path ends in shopListOrder when the list is reloaded. The page
 * counter current and the list results are shared by the first load, pull-to-refresh, load-more,
 * the refresh event and cancel. Paying is a chain: a successful checkPayBudget reply requests the
 * remaining time, and that reply opens CashierActivity with orderNo, price and goodsIntegral as
 * they were stored at click time.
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
import com.altedex.yunyou.present.WaitForPayListPresent;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.mine.body.OrderListBody;
import com.altedex.yunyou.ui.order.activity.OrderDetailsActivity;
import com.altedex.yunyou.ui.order.adapter.AllOrderAdapter;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle order: initData registers for events and wires the views, onLazyLoad sends the first
 * page request, and onDestroyView unregisters.
 */
public class WaitForPayFragment extends LazyLoadFragment<WaitForPayListPresent> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;



    private AllOrderAdapter allOrderAdapter;
    /**
     * The adapter is built on this same list and setNewData hands it back, so adding to or
     * clearing results changes what the adapter shows once it is notified.
     */
    private List<AllOrderListBean.DataDTO.DataDto> results = new ArrayList<>();

    /**
     * Page number, passed as the second OrderListBody argument; load-more raises it, a failed
     * load-more lowers it again, and refresh, the event and cancel reset it to 1.
     */
    int current = 1;
    /**
     * A reply with fewer rows than this tells the adapter that no further pages exist.
     */
    private int pageSize = 20;
    private long remainingTime;
    private String ynspikeOrder;
    /**
     * orderNo, price and goodsIntegral are copied here on a pay click because the reply handlers
     * that need them have no row position; a second pay click before the replies arrive overwrites
     * them.
     */
    private String orderNo;
    private double price;
    private String goodsIntegral;

    @Override
    public void initData(Bundle bundle) {
        // The check keeps a repeated initData from registering twice, since EventBus does not
        // allow a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initRecycler must run first: initListener attaches listeners to allOrderAdapter, which
        // stays null until initRecycler creates it.
        initRecycler();
        initListener();

    }

    @Override
    public void onLazyLoad() {
        ShowPg();
        // current is used as it stands rather than reset, so at first load it is still its initial
        // value 1.
        results.clear();
        getShopOrderList(current);
    }

    private void initRecycler(){
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        allOrderAdapter = new AllOrderAdapter(results);
        rvList.setAdapter(allOrderAdapter);
    }
    public void getRemainingTime(String order_no){
        getP().getRemainingTime(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), order_no);
    }

    /**
     * 订单列表
     */
    final void getShopOrderList(int state){
        getP().shopListOrder(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), new OrderListBody("1001",state, pageSize));
    }
    /**
     * 取消订单
     */
    private void shopCancelOrder(String order_no,int state){
        ShowPg();
        getP().shopCancelOrder(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), order_no, state);
    }

    public void checkPayBudget(String orderNo){
        getP().checkPayBudget(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken(), orderNo);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // current is reset inside the delayed task, so the reply is treated as page 1 and
                // replaces the list instead of being appended.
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
                        // The counter is raised before the request; if it fails, shopListOrder
                        // lowers it so that the next load-more asks for the same page again.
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
            switch (view.getId()){
                case R.id.btn_pay:
                    orderNo = String.valueOf(results.get(position).getOrderNo());
                    price = results.get(position).getPricePay1();
                    goodsIntegral = results.get(position).getGoodsIntegrarl();
                    // Only starts the budget check; CashierActivity opens later from the
                    // getRemainingTime reply.
                    checkPayBudget(orderNo);
                    break;
                case R.id.rl_item:
                    bundle.putInt("orderState",results.get(position).getOrderStatus());
                    bundle.putString("orderId",results.get(position).getOrderNo());
                    bundle.putString("orderNo",results.get(position).getOrderNo());
                    readyGo(OrderDetailsActivity.class, bundle);
                    break;
                case R.id.btn_cancel:
                    // Nothing is cancelled unless the user confirms; the row is read from results
                    // at confirm time by its captured position.
                    CurrencyDialog currencyDialog = new CurrencyDialog(getContext(),
                            "确定取消定订单？", "取消", "确定");
                    currencyDialog.show();
                    currencyDialog.setOnSureClickListener(view1 -> {
                        currencyDialog.dismiss();
                        shopCancelOrder(results.get(position).getOrderNo(),1002);
                    });
                    break;
                case R.id.rl_go_shop:
                    bundle.putString("shopId",String.valueOf(results.get(position).getShopId()));
                    readyGo(OfficialShopActivity.class,bundle);
                    break;
            }
        });
    }

    @Override
    public WaitForPayListPresent newP() {
        return new WaitForPayListPresent();
    }

    /**
     * Delivered on the main thread, so it can update views directly; it always reloads from page 1
     * with the progress dialog shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshOrderListEvent freshOrderListEvent) {
        ShowPg();
        current = 1;
        getShopOrderList(1);
    }

    /**
     * 订单列表
     * @param flag
     * @param bean
     * @param msg
     */
    public void shopListOrder(boolean flag, AllOrderListBean bean, String msg){
        // The dialog and the refresh spinner are stopped first, so they end on both success and
        // failure.
        DismissPg();
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
        if (flag) {
            // First page: the rows replace the list. With 20 rows loading more stays on; with 7
            // rows loadMoreEnd(true) ends it. An empty page swaps the list for the empty view.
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
                // Later pages are appended. With 12 rows the adapter gets loadMoreComplete and
                // then loadMoreEnd, because 12 is under pageSize. With 0 rows loading just ends.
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
            // A failed later page rolls back the counter: if page 3 fails, current returns to 2
            // and the adapter shows its load-more failure state. A failed first page only shows
            // the toast.
            if(current!=1){
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, msg, 2);
        }
    }



    public void  checkPayBudget(boolean flag, BaseHttpModel bean, String message){
        if (flag) {
            // Continues the pay chain with the orderNo stored at click time; the progress dialog
            // is only dismissed here on failure.
            getRemainingTime(orderNo);
        } else {
            DismissPg();
            showToast(context, message, 2);
        }
    }
    public void getRemainingTime(boolean flag, RemainingTimeBean bean, String message){
        if (flag) {
            // The reply value, converted with Long.valueOf, goes to the cashier together with the
            // fields stored when the pay button was clicked.
            remainingTime = Long.valueOf(bean.getData());
            Bundle bundle1 = new Bundle();
            bundle1.putString("orderNo",orderNo);
            bundle1.putDouble("price",price);
            bundle1.putLong("remainingTime",remainingTime);
            bundle1.putString("type", "1");
            bundle1.putString("goodsIntegral", goodsIntegral);
            readyGo(CashierActivity.class,bundle1);
        } else {
            DismissPg();
            showToast(context, message, 2);
        }
    }

    /**
     * 取消订单
     */
    public void shopCancelOrder(boolean flag, BaseHttpModel model, String message) {
        if (flag) {
            // Clearing and notifying empties the list on screen at once; reloading page 1 refills
            // it, and shopListOrder dismisses the progress dialog shown for the cancel.
            results.clear();
            allOrderAdapter.notifyDataSetChanged();
            current = 1;
            getShopOrderList(1);
        } else {
            DismissPg();
            showToast(context, message, 2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initData, so no event is delivered to a fragment whose views are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        // The same layout as WaitForTakeFragment, so both find rv_list, refreshLayout and
        // ll_empty.
        return R.layout.fragment_all_order;
    }
}
