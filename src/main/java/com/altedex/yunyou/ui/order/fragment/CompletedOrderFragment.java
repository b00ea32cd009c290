/*
 * Shows a paged list of orders for the status code sent in OrderListBody, with swipe-to-refresh,
 * load-more and an empty view. initData registers for EventBus and builds the adapter before
 * attaching listeners to it. Each load path sets current and calls getShopOrderList, and the
 * presenter replies through shopListOrder, which reads current again to decide between replacing
 * the list and appending to it. Taps on a row open order details, the shop area opens the shop,
 * and the buy-again button sends a request whose reply, handled by shopBuyAgain, opens the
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
import com.altedex.yunyou.present.CompletedOrderPresent;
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

public class CompletedOrderFragment extends LazyLoadFragment<CompletedOrderPresent> {

    /**
     * Page of the most recent request, starting at 1; read again in shopListOrder when the reply
     * arrives.
     */
    int current = 1;
    /**
     * Request size and end test at once: any reply shorter than this stops further load-more.
     */
    private int pageSize = 20;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Shared with the adapter from initRecycler, so appends here become visible once the adapter
     * is notified.
     */
    private List<AllOrderListBean.DataDTO.DataDto> results = new ArrayList<>();
    private AllOrderAdapter allOrderAdapter;

    @Override
    public void initData(Bundle bundle) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initListener uses the adapter that initRecycler creates.
        initRecycler();
        initListener();
    }

    @Override
    public void onLazyLoad() {
        ShowPg();
        // Empties the rows and loads the page in current, 1 the first time.
        results.clear();
        getShopOrderList(current);
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        allOrderAdapter = new AllOrderAdapter(results);
        rvList.setAdapter(allOrderAdapter);
    }

    /**
     * The argument shadows the field; every caller passes the field just after setting it, so the
     * reply lines up with the page asked for.
     */
    final void getShopOrderList(int current) {
        getP().shopListOrder(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                new OrderListBody("1401", current, pageSize));

    }

    private void shopBuyAgain(String orderSn) {
        ShowPg();
        getP().shopBuyAgain(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), orderSn);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 400 ms, then resets current so shopListOrder treats the reply as a fresh
                // page 1.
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
                        // Incremented first so the reply counts as a later page; a failure
                        // decrements it again, so the same page is retried next time.
                        current++;
                        getShopOrderList(current);
                    }
                }, 400);
            }
        }, rvList);
        // The adapter's positions match results, since both share one list.
        allOrderAdapter.setOnItemChildClickListener((adapter,  view, position) -> {
            Bundle bundle = new Bundle();
            // Row, shop area and buy-again button each lead to a different screen or request.
            switch (view.getId()){
                case R.id.rl_item:
                    bundle.putInt("orderState",  results.get(position).getOrderStatus());
                    bundle.putString("orderNo", results.get(position).getOrderNo());
                    readyGo(OrderDetailsActivity.class,bundle);
                    break;
                case R.id.rl_go_shop:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("shopId",  String.valueOf(results.get(position).getShopId()));
                    readyGo(OfficialShopActivity.class,bundle1);
                    break;
                case R.id.btn_again_pay:
                    shopBuyAgain("" +  results.get(position).getOrderNo());
                    break;
            }
        });
    }

    @Override
    public CompletedOrderPresent newP() {
        return new CompletedOrderPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    /**
     * Callback for the order list request; the progress dialog and refresh spinner are cleared
     * before anything else. Example: page 1 with 20 rows replaces the list; page 2 with 5 rows is
     * appended and, being under 20, ends load-more.
     */
    public void shopListOrder(boolean isSuccess, AllOrderListBean baseHttpModel, String errorMsg) {
        DismissPg();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (current == 1) {
                // With nothing on the first page the list is hidden behind the empty layout, and
                // the old rows stay in results.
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
                    // true makes the end footer gone, so a short first page shows no footer.
                    allOrderAdapter.loadMoreEnd(true);

                }
            } else {
                // A later page with no rows ends load-more; otherwise its rows are appended and
                // loading is marked complete.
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
            // Rollback and load-more failure apply to later pages only; a failed first page just
            // shows the error.
            if (current != 1) {
                current--;
                allOrderAdapter.loadMoreFail();
            }
            showToast(context, errorMsg, 2);
        }
    }

    /**
     * Buy-again reply: the progress from shopBuyAgain(String) is hidden, then the cart opens or
     * the error is shown.
     */
    public void shopBuyAgain(boolean isSuccess, BaseHttpModel baseHttpModel, String errorMsg) {
        DismissPg();
        if (isSuccess) {
            readyGo(ShoppingCartActivity.class);
        } else {
            showToast(context, errorMsg, 2);
        }
    }

    /**
     * Delivered on the main thread since it touches the views. It resets current and loads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshOrderListEvent(FreshOrderListEvent freshOrderListEvent) {
        // This path, unlike a swipe refresh, also brings up the progress dialog.
        ShowPg();
        current = 1;
        getShopOrderList(current);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the subscription set up in initData, so events stop once the view is destroyed
        // and a later initData can register again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
