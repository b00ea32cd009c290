/*
 * Fills each row of item_withdrawal_record from one withdrawal record: the amounts, the time, the
 * bank name with the account's last four characters, the bank logo loaded by Glide, and a status
 * icon. Status 0 and 1 show fixed icons with iv_status disabled. Any other status shows the failed
 * icon, and iv_status becomes clickable as a child click only when the description is non-empty.
 * The record's isShowFailReason flag decides last whether failed_layout is visible.
 */
package com.altedex.yunyou.ui.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.WithdrawalRecordBean;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.DataBean.ResultsBean, BaseViewHolder> {

    public WithdrawalRecordAdapter(@Nullable List<WithdrawalRecordBean.DataBean.ResultsBean> data) {
        super(R.layout.item_withdrawal_record, data);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.DataBean.ResultsBean item) {
        // Four fields go to four labels: extend3 raw to tv_money, money with a yen sign to
        // tv_withdrawal, extend1 with a yen sign to tv_service_charge, and extend2 raw to
        // tv_taxes.
        helper.setText(R.id.tv_money, ""+item.getExtend3());
        helper.setText(R.id.tv_withdrawal, "¥"+item.getMoney());
        helper.setText(R.id.tv_service_charge, "¥"+item.getExtend1());
        helper.setText(R.id.tv_taxes, ""+item.getExtend2());
        helper.setText(R.id.tv_time, TimeUtils.convertTimestamp2Date(Long.valueOf(item.getCreateTime()),"yyyy-MM-dd HH:mm"));
        // An account longer than four characters shows only its tail, so 123456789 becomes
        // Name(6789). A null account, or one of four characters or fewer, shows the bank name
        // alone.
        if (item.getAccount() != null && item.getAccount().length() > 4) {
            helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + item.getAccount().substring(item.getAccount().length() - 4) + ")");
        }else{
            helper.setText(R.id.tv_bank_name, item.getBankName());
        }
        // The Glide request is tied to the adapter's context and loads the bank's logo URI into
        // iv_bank_logo.
        Glide.with(mContext).load(item.getBankUri()).into((ImageView) helper.getView(R.id.iv_bank_logo));
        if(item.getStatus()==0){
            helper.getView(R.id.failed_layout).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_status,R.mipmap.ic_examine_withdrawal_record);
            helper.getView(R.id.iv_status).setEnabled(false);
        }else if(item.getStatus()==1){
            helper.getView(R.id.iv_status).setEnabled(false);
            helper.getView(R.id.failed_layout).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_status,R.mipmap.ic_received_withdrawal_record);
        }else{
            // The failed icon is set for every status other than 0 and 1, whether or not a
            // description exists.
            helper.setImageResource(R.id.iv_status,R.mipmap.icon_failed_withdrawal_record);
            if(!StringUtils.isEmpty(item.getDescription())){
                helper.getView(R.id.iv_status).setEnabled(true);
                helper.setText(R.id.failed_reason, item.getDescription());
                // Clicks on iv_status reach the adapter's item-child click listener along with
                // this row's position.
                helper.addOnClickListener(R.id.iv_status);
            }else{
                helper.getView(R.id.iv_status).setEnabled(false);
                helper.getView(R.id.failed_layout).setVisibility(View.GONE);
            }
        }
        // This runs after the status branch, so isShowFailReason alone decides failed_layout
        // visibility on every row.
        if(item.isShowFailReason()){
            helper.getView(R.id.failed_layout).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.failed_layout).setVisibility(View.GONE);
        }


    }
}
