/*
 * Renders voucher card types as tabs in item_card_type, each labelled with the card name and its
 * total count in parentheses. The tab whose check flag is set is styled as selected, and that flag
 * is not changed here. rl_item is registered as a child click for the adapter's
 * OnItemChildClickListener.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;

import java.util.List;

public class HorizontalScrollAdapter extends BaseQuickAdapter<VoucherDetailBean.DataDTO, BaseViewHolder> {
    public HorizontalScrollAdapter(@Nullable List<VoucherDetailBean.DataDTO> data) {
        super(R.layout.item_card_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherDetailBean.DataDTO item) {
        helper.addOnClickListener(R.id.rl_item);
        TextView tvCard = helper.getView(R.id.tv_card_name);
        tvCard.setText(item.getCardName()+"("+item.getCardTotalCount()+")");
        // Both branches set all four properties (indicator view, colour, size and weight), so a
        // recycled tab never keeps the selected style. getDimension returns pixels, which is why
        // the size is applied with COMPLEX_UNIT_PX rather than as sp.
        if (item.isCheck()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_card_name,mContext.getResources().getColor(R.color._333333));
            tvCard.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp_20));
            tvCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.getView(R.id.view).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_card_name,mContext.getResources().getColor(R.color._999999));
            tvCard.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp_16));
            tvCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
