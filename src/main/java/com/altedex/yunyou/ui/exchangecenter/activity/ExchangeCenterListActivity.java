/*
 * Lists exchange offers for the current user in a RecyclerView. The request is sent from initData,
 * and the presenter's answer arrives in exchangeCenterList, which refills the shared list and
 * refreshes the adapter. Tapping an item's exchange button opens a screen chosen by the item's str
 * value, passing the item's name. This happens only when the item's status is "0".
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.taskcenter.ExchangeCenterBean;
import com.altedex.yunyou.present.exchange.ExchangeCenterListPresent;
import com.altedex.yunyou.ui.exchangecenter.adapter.ExchangeCenterListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCenterListActivity extends XActivity<ExchangeCenterListPresent> {
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll;
     * assigning a new list would not reach the adapter.
     */
    private List<ExchangeCenterBean.DataBean> list = new ArrayList<>();
    private ExchangeCenterListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_center_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("兑换中心");
        viewTitleLine.setVisibility(View.GONE);
        // The adapter must exist before the request goes out, because the response handler calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        getP().exchangeCenterList(PreManager.instance(context).getUserId(),PreManager.instance(context).getToken());
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeCenterListAdapter(list);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()){
                case R.id.btn_exchange:
                    // "DIDI" leads to DidiExchangeActivity and "OT" leads to OTTExchangeActivity.
                    // Any other str value, or a status other than "0", makes the tap do nothing.
                    if ("DIDI".equals(list.get(position).getStr())){//滴滴兑换
                        if ("0".equals(list.get(position).getStatus())){
                            Bundle bundle = new Bundle();
                            // DidiExchangeActivity reads this extra as its page title.
                            bundle.putString("name",list.get(position).getName());
                            readyGo(DidiExchangeActivity.class,bundle);
                        }
                    }else if ("OT".equals(list.get(position).getStr())){
                        if ("0".equals(list.get(position).getStatus())){
                            Bundle bundle = new Bundle();
                            bundle.putString("name",list.get(position).getName());
                            readyGo(OTTExchangeActivity.class,bundle);
                        }
                    }
                    break;
            }
        });
    }

    @Override
    public ExchangeCenterListPresent newP() {
        return new ExchangeCenterListPresent();
    }



    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * isSuccess only says the request completed; the response's own code must also be 0 before the
     * list is replaced. Both failure paths show msg through showToast.
     */
    public void exchangeCenterList(boolean isSuccess,ExchangeCenterBean data,String msg){
        if (isSuccess){
            if (data.getCode()==0){
                list.clear();
                list.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }else {
                showToast(ExchangeCenterListActivity.this,msg,1);
            }

        }else {
            showToast(ExchangeCenterListActivity.this,msg,1);
        }
    }
}
