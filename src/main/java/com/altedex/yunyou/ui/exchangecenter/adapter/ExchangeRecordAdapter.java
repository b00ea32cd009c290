/*
 * Binds one exchange record per row and lets each row expand to show a reason and an update
 * button. Expansion comes from the item's showDetail flag rather than from view state, so whatever
 * toggles that flag must rebind the row for the change to show. The status code picks the dot and
 * status colors, while the status label itself comes from getStatusStr.
 */
package com.altedex.yunyou.ui.exchangecenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.exchangecenter.bean.ExchangeRecordBean;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordBean.DataBean, BaseViewHolder> {
    public ExchangeRecordAdapter(@Nullable List<ExchangeRecordBean.DataBean> data) {
        super(R.layout.item_exchange_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordBean.DataBean item) {
        // Both targets are registered on every bind, even when the update button is hidden. A view
        // set to GONE receives no taps.
        helper.addOnClickListener(R.id.tv_look_detail);
        helper.addOnClickListener(R.id.tv_update);

        TextView tvLookDetail = helper.getView(R.id.tv_look_detail);
        // Expanded rows show the up arrow, the divider and the reason. The update button appears
        // only when the row is expanded and the status is neither "0" nor "1": an expanded row
        // with status "2" shows it, and an expanded row with status "1" hides it.
        if (item.isShowDetail()) {
            tvLookDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_exchange_record_up), null);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_detail_des).setVisibility(View.VISIBLE);
            if ("0".equals(item.getStatus())) {
                helper.getView(R.id.tv_update).setVisibility(View.GONE);
            } else if ("1".equals(item.getStatus())) {
                helper.getView(R.id.tv_update).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
            }
        } else {
            tvLookDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_exchange_record_down), null);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            helper.getView(R.id.tv_detail_des).setVisibility(View.GONE);
            // Collapsed rows hide the update button whatever the status.
            helper.getView(R.id.tv_update).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_date, "兑换日期: " + item.getCreateDate());
        helper.setText(R.id.tv_integral, item.getCoin());
        helper.setText(R.id.tv_ott, item.getOtt());
        // The reason text is filled even while hidden, so toggling the flag and rebinding shows it
        // with no extra work.
        helper.setText(R.id.tv_detail_des, item.getReason());
        // Any status other than "0" or "1", including null, gets the grey dot and grey text.
        if ("0".equals(item.getStatus())) {
            helper.getView(R.id.tv_point).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round24_ffae38));
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color._FFAE38));
        } else if ("1".equals(item.getStatus())) {
            helper.getView(R.id.tv_point).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round24_02c900));
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_02C900));
        } else {
            helper.getView(R.id.tv_point).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round24_999999));
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color._999999));
        }
        helper.setText(R.id.tv_status, item.getStatusStr());
    }
}
