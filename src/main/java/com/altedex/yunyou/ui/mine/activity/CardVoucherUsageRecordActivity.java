/*
 * Lists the user's card voucher usage records and lets a record be revoked. initData attaches an
 * adapter over giveUseData and asks the presenter for the records. The reply in
 * cardVoucherUsageRecordList refills that list and switches between the list and the empty view.
 * Tapping an item's revoke control opens a confirm dialog whose confirm calls cancelSend, and a
 * successful cancel requests the whole list again.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.R;
import com.altedex.yunyou.body.CancelSendBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.CardVoucherUsageRecordBean;
import com.altedex.yunyou.present.CardVoucherUsageRecordPresent;
import com.altedex.yunyou.ui.mine.adapter.GiveCardVoucherRecordAdapter;
import com.altedex.yunyou.ui.mine.dialog.RevokeSendDialog;

import java.util.ArrayList;
import java.util.List;

public class CardVoucherUsageRecordActivity extends XActivity<CardVoucherUsageRecordPresent> {

    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.cardVoucher)
    RecyclerView cardVoucher;
    @BindView(R.id.include_empty)
    LinearLayout includeEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private GiveCardVoucherRecordAdapter adapter = null;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CardVoucherUsageRecordBean.DataBean> giveUseData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("卡券使用记录");
        cardVoucher.setLayoutManager(new LinearLayoutManager(context));
        initAdapter();
        getP().cardVoucherUsageRecordList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void initAdapter() {
        adapter = new GiveCardVoucherRecordAdapter(giveUseData);
        cardVoucher.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_back) {
                RevokeSendDialog dialog = new RevokeSendDialog(CardVoucherUsageRecordActivity.this);
                dialog.show();
                // The listener keeps the tapped position and reads that record only on confirm,
                // sending its record id as a string along with its serial number.
                dialog.setOnDialogClickListener(view1 -> {
                    dialog.dismiss();
                    // This progress indicator is dismissed when cancelSend reports back, whether
                    // it succeeded or failed.
                    ShowPg();
                    CancelSendBody body = new CancelSendBody();
                    body.setRecordId(giveUseData.get(position).getRecordId() + "");
                    body.setSerialNumber(giveUseData.get(position).getSerialNumber());
                    getP().cancelSend(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
                });
            }
        });
    }

    @Override
    public CardVoucherUsageRecordPresent newP() {
        return new CardVoucherUsageRecordPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_aty_card_voucher_usage_record;
    }


    @OnClick({R.id.rl_back})
    public void onViewClicked() {
        finish();
    }

    public void cardVoucherUsageRecordList(boolean success, CardVoucherUsageRecordBean result, String msg) {
        if(success){
            // The contents are fully replaced on each success, so reloading after a revoke does
            // not duplicate rows.
            giveUseData.clear();
            giveUseData.addAll(result.getData());
            if (giveUseData.size() == 0) {
                cardVoucher.setVisibility(View.GONE);
                showEmpty(true);
            } else {
                cardVoucher.setVisibility(View.VISIBLE);
                showEmpty(false);
                adapter.notifyDataSetChanged();
            }
        }else{
            showToast(context,msg,2);
        }
    }

    public void cancelSend(boolean success, BaseHttpModel result, String msg) {
        DismissPg();
        if(success){
            // Reloads from the server instead of removing the row locally, so the list shows the
            // server's state after the revoke.
            getP().cardVoucherUsageRecordList(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        }else{
            showToast(context,msg,2);
        }
    }

    /**
     * Sets the empty view's image and text every time it is shown; hiding it only changes its
     * visibility.
     */
    private void showEmpty(boolean show) {
        if (show) {
            includeEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.ic_empty_card);
            tvEmpty.setText("无卡券使用记录～");
        } else {
            includeEmpty.setVisibility(View.GONE);
        }
    }

}
