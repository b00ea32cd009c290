/*
 * Binds each exchange-center item to a list row with its name, description text and a logo loaded
 * through GlideUtils, then styles the exchange button by the item's status. Only status "0"
 * registers the button as a child click target, so the host's child-click handler receives taps
 * only from those rows.
 */
package com.altedex.yunyou.ui.exchangecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.taskcenter.ExchangeCenterBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * 兑换中心商品列表
 */
public class ExchangeCenterListAdapter extends BaseQuickAdapter<ExchangeCenterBean.DataBean, BaseViewHolder> {
    /**
     * The row layout is fixed, and BaseQuickAdapter treats a null list as an empty one.
     */
    public ExchangeCenterListAdapter(@Nullable List<ExchangeCenterBean.DataBean> data) {
        super( R.layout.item_exchange_center_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCenterBean.DataBean item) {
        helper.setText(R.id.tv_exchange_name, item.getName());
        helper.setText(R.id.tv_usable_integral, item.getDescribe());
        GlideUtils.initImages(mContext,item.getUrl(),(ImageView) (helper.getView(R.id.iv_exchange_logo)));

        // The constant is compared first, so a null status falls into the disabled branch instead
        // of throwing.
        if ("0".equals(item.getStatus())) {
            helper.addOnClickListener(R.id.btn_exchange);
            helper.setBackgroundRes(R.id.btn_exchange, R.drawable.shape_gradient_round8_ffdd10_ffbf10);
            helper.setTextColor(R.id.btn_exchange, ContextCompat.getColor(mContext, R.color.text_light_dark));
        } else {
            // Rows are recycled, so a button enabled for an earlier item would keep its listener.
            // Clearing it here, and resetting the background and text color, stops a stale click
            // or style from carrying over.
            helper.getView(R.id.btn_exchange).setOnClickListener(null);
            helper.setBackgroundRes(R.id.btn_exchange, R.drawable.shape_round8_bfbfbf);
            helper.setTextColor(R.id.btn_exchange, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
