/*
 * Shows one payment-method logo per row by setting the item's drawable resource id straight onto
 * the image view. No clicks are registered here.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.PayWayBean;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {
    public PayWayAdapter( @Nullable List<PayWayBean> data) {
        super(R.layout.item_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        ImageView iv_logo=helper.getView(R.id.iv_logo);
        iv_logo.setImageResource(item.getImage());
    }
}
