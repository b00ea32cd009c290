package com.altedex.yunyou.ui.prop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean.DataBean;

import java.util.List;

/**
 * Rows of SelectPaymentDialog: account and name of one payment account, the selected one marked.
 * The row container ll_item reports taps as item-child clicks.
 */
public class SelectPaymentAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
    public SelectPaymentAdapter(@Nullable List<DataBean> data) {
        super(R.layout.item_select_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_account, item.getAccount());
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.select_icon : R.mipmap.ellipse_icon);
    }
}
