/*
 * Shows the user's Alipay-type payment entries in a pull-to-refresh list and opens the edit screen
 * for one of them. Each onResume and each pull-down asks AlipayMethodPresent for the list of
 * ALIPAY_TYPE entries. The presenter answers through getAdvertisingPaymentList, which replaces the
 * contents of mList, the list the adapter was built on. Tapping an item's edit icon starts
 * AddOrEditBankAndAlipayMethodActivity in update mode with that entry's id.
 */
package com.altedex.yunyou.ui.paymentmethod.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.paymentmethod.activity.AddOrEditBankAndAlipayMethodActivity;
import com.altedex.yunyou.ui.paymentmethod.adapter.BankMethodAdapter;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;
import com.altedex.yunyou.ui.paymentmethod.present.AlipayMethodPresent;

import java.util.ArrayList;
import java.util.List;

public class AlipayMethodFragment extends XFragment<AlipayMethodPresent> {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BankMethodAdapter bankMethodAdapter;
    /**
     * The adapter is built on this list, so it is only cleared and refilled, never reassigned;
     * assigning a new list object would leave the adapter showing the old one.
     */
    private List<GetAdvertisingPaymentListBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_method;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycler();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than only in initData refreshes the list when the user comes back
        // from the edit screen.
        getP().getAdvertisingPaymentList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), AddOrEditBankAndAlipayMethodActivity.ALIPAY_TYPE);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getP().getAdvertisingPaymentList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), AddOrEditBankAndAlipayMethodActivity.ALIPAY_TYPE);
            }
        });
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        bankMethodAdapter = new BankMethodAdapter(mList);
        rvList.setAdapter(bankMethodAdapter);
        bankMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit:
                        Bundle bundle = new Bundle();
                        // The click position indexes mList, which lines up with the adapter rows
                        // because the adapter was constructed on that same list; the id is turned
                        // into a String by concatenation.
                        bundle.putString("objId", mList.get(position).getId() + "");
                        bundle.putBoolean("isUpdate", true);
                        // This must be the same ALIPAY_TYPE used for the list request, so the edit
                        // screen handles the entry as the same type.
                        bundle.putString("type", AddOrEditBankAndAlipayMethodActivity.ALIPAY_TYPE);
                        readyGo(AddOrEditBankAndAlipayMethodActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public AlipayMethodPresent newP() {
        return new AlipayMethodPresent();
    }

    public void getAdvertisingPaymentList(boolean success, GetAdvertisingPaymentListBean data, String error) {
        // The spinner is stopped whether the request succeeded or not, so a failed pull-down does
        // not leave it running.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // On failure the previous entries stay on screen and the error text is not shown.
        if (success) {
            mList.clear();
            mList.addAll(data.getData());
            bankMethodAdapter.notifyDataSetChanged();
        }
    }
}
