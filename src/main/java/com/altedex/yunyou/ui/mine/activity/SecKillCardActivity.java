/*
 * Lists the user's card packs. initData sets up the RecyclerView, shows progress and asks the
 * presenter for the list using the stored user id and token, and cardholderList fills the list
 * when the answer arrives. Tapping an item's rl_item child opens one of three card screens, chosen
 * by the item's cardCaseId, and passes that id along in a Bundle.
 */
package com.altedex.yunyou.ui.mine.activity;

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
import com.altedex.yunyou.mobel.CardholderListBean;
import com.altedex.yunyou.present.SecKillCardPresent;
import com.altedex.yunyou.ui.mine.adapter.SecKillCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包列表
 */

@Deprecated
public class SecKillCardActivity extends XActivity<SecKillCardPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initRecycler over the data list below. cardholderList refreshes it after
     * replacing the list's contents.
     */
    private SecKillCardAdapter adapter;
    /**
     * Filled in place and never reassigned, so the list passed to the adapter's constructor is the
     * one that gets updated.
     */
    private List<CardholderListBean.DataBean.ResultsBean> data = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("其他卡包");
        // The adapter is created before the request is sent, so the response always has an adapter
        // to notify.
        initRecycler();
        ShowPg();
        getP().cardholderList(PreManager.instance(context).getUserId(),
                PreManager.instance(context).getToken());
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SecKillCardAdapter(data);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_item:
                    // A cardCaseId of 1 opens ChangyouCardActivity, 2 opens BlackWhaleCardActivity
                    // and 3 opens VoucherCardActivity. Any other id does nothing. The Bundle key
                    // is "cardCaseId" in every case.
                    if (data.get(position).getCardCaseId() == 1){
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId",data.get(position).getCardCaseId());
                        readyGo(ChangyouCardActivity.class,bundle);
                    }else if (data.get(position).getCardCaseId() == 2){
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId",data.get(position).getCardCaseId());
                        readyGo(BlackWhaleCardActivity.class,bundle);
                    }else if (data.get(position).getCardCaseId() == 3){
                        Bundle bundle = new Bundle();
                        bundle.putInt("cardCaseId",data.get(position).getCardCaseId());
                        readyGo(VoucherCardActivity.class,bundle);
                    }
                    break;
            }
        });
    }

    @Override
    public SecKillCardPresent newP() {
        return new SecKillCardPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec_kill_card;
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    public void cardholderList(boolean isSuccess, CardholderListBean mode, String err) {
        DismissPg();
        if (isSuccess) { //不是直接报错 进入页面
            // Clearing before adding means a reload replaces the items instead of appending
            // duplicates.
            data.clear();
            data.addAll(mode.getData().getResults());
            adapter.notifyDataSetChanged();
        } else {
            showToast(context, err, 2);
        }
    }
}
