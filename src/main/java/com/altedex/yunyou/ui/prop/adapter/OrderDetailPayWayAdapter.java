/*
 * Lists payment methods on an order detail screen, showing each method's account, holder name,
 * logo and a type label. The two copy icons are registered as child clicks so the host can copy
 * the account or the name.
 */
package com.altedex.yunyou.ui.prop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.PayWayBean;

import java.util.List;

/**
 * 订单详情支付方式
 */

public class OrderDetailPayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {
    public OrderDetailPayWayAdapter(@Nullable List<PayWayBean> data) {
        super(R.layout.item_order_detail_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        helper.addOnClickListener(R.id.iv_copy_account);
        helper.addOnClickListener(R.id.iv_copy_name);
        helper.setText(R.id.tv_account, item.getAccount());
        helper.setText(R.id.tv_name, "姓名: " + item.getName());
        // getImage is used as a drawable resource id, not as an image URL.
        helper.setImageResource(R.id.iv_pay_logo,item.getImage());
        // Type 1 gets the 支付宝账号 label and type 2 gets 银行卡号. Any other type leaves tv_pay_name as
        // the layout or an earlier bind set it.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_pay_name, "支付宝账号");
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_pay_name, "银行卡号");
        }
    }
}
