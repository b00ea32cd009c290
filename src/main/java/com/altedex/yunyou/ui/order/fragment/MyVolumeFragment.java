/*
 * Lists the voucher codes of one order for one status tab, paged, with swipe-to-refresh and
 * load-more. getInstance puts the tab status in the arguments, and initData reads it along with
 * the order number from the host activity's intent before building the adapter and listeners.
 * onLazyLoad, refresh and load-more set current and call getCardList; the presenter replies
 * through getCardListDetail. That callback walks the reply's groups, keeps only the one whose
 * status text matches this tab, and replaces or appends its rows according to current.
 */
package com.altedex.yunyou.ui.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.LazyLoadFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.present.MyVolumeFragmentPresent;
import com.altedex.yunyou.ui.order.adapter.VolumeCodeAdapter;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MyVolumeFragment extends LazyLoadFragment<MyVolumeFragmentPresent> {

    @BindView(R.id.card_list)
    RecyclerView cardList;
    @BindView(R.id.include_empty)
    LinearLayout include_empty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private VolumeCodeAdapter adapter;
    /**
     * Order whose vouchers are listed, read from the host activity's intent; null when the extra
     * is absent.
     */
    private String orderNo;
    private List<VoucherDetailBean.DataDTO.ListDTO> datas = new ArrayList<>();
    int current = 1;
    /**
     * Tab status from the arguments, 0 if none were given; sent with each request and matched
     * against each reply group.
     */
    int status = 0;
    /**
     * Sent with each request; the end of data is judged against the size the reply reports, not
     * this value.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_volume;
    }

    @Override
    public void onLazyLoad() {
        // Every lazy load starts again from page 1, without the progress dialog.
        current = 1;
        getCardList(status, current);

    }


    @Override
    public void initData(Bundle bundle) {

        // The order number comes from the activity, so every tab of the same activity lists the
        // same order.
        if (getActivity().getIntent() != null) {
            orderNo = getActivity().getIntent().getStringExtra("orderNo");
        }
        if (getArguments() != null) {
            status = getArguments().getInt("status");

        }
        initRecycler();
        initListener();

    }

    private void initRecycler() {
        cardList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new VolumeCodeAdapter(datas);
        cardList.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    // After 400 ms, resetting current makes the reply replace the list as page 1.
                    current = 1;
                    getCardList(status, current);
                }, 400);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                cardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request so the matching group's rows are appended.
                        current++;
                        getCardList(status, current);
                    }
                }, 400);
            }
        }, cardList);
        // Asks the adapter to keep load-more off while its rows do not fill the list view.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public MyVolumeFragmentPresent newP() {
        return new MyVolumeFragmentPresent();
    }

    final void getCardList(int orderStatus, int current) {
        // Sends order number, tab status, page and pageSize together with the stored user id and
        // token.
        getP().getCardListDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                orderNo, orderStatus, current, pageSize);

    }

    /**
     * Builds one tab: getInstance(1) stores 1 under status, so that tab requests and shows only
     * status 1 groups.
     */
    public static Fragment getInstance(int type) {

        MyVolumeFragment fragment = new MyVolumeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Presenter callback: it hides progress and, if the spinner is running, stops it before
     * reading the reply.
     */
    public void getCardListDetail(boolean isSuccess, VoucherDetailBean baseHttpModel, String errorMsg) {
        DismissPg();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            // Only the group whose status matches this tab is shown
            for (VoucherDetailBean.DataDTO v : baseHttpModel.getData()) {
                // The int status is turned to text before equals, so a group matches when its
                // status reads the same digits.
                if (String.valueOf(status).equals(v.getStatus())) {
                    if (current == 1) {
                        if (v.getList().size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            include_empty.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            include_empty.setVisibility(View.GONE);
                            datas.clear();
                            datas.addAll(v.getList());
                            adapter.setNewData(datas);
                        }
                        // Ends load-more when the group holds fewer rows than its reported size,
                        // e.g. 8 rows against 20.
                        if (v.getList().size() < v.getSize()) {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        if (baseHttpModel.getData().size() == 0) {
                            adapter.loadMoreEnd();

                        } else {
                            // Rows of a later page are added to datas and loading is marked
                            // complete.
                            datas.addAll(v.getList());
                            adapter.loadMoreComplete();
                            adapter.notifyDataSetChanged();
                        }
                        if (v.getList().size() < v.getSize()) {
                            adapter.loadMoreEnd();

                        }
                    }

                }
            }


        } else {
            // Only a later page marks load-more as failed; current is stepped back by one on every
            // failure.
            if (current != 1) {
                adapter.loadMoreFail();
            }
            current--;
            showToast(context, errorMsg, 2);
        }
    }

}
