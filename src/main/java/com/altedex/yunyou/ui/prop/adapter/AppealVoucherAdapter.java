/*
 * Loads each voucher image string into its row's image view through GlideUtils, and reports taps
 * on the row container to the adapter's child-click listener.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * 申诉凭证
 */

public class AppealVoucherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AppealVoucherAdapter(@Nullable List<String> data) {
        // Uses the item_payment_voucher layout, the same one PaymentVoucherAdapter uses, so both
        // depend on the ids iv_appeal_voucher and rl_item existing there.
        super(R.layout.item_payment_voucher,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_appeal_voucher=helper.getView(R.id.iv_appeal_voucher);
        GlideUtils.initImages(mContext,item,iv_appeal_voucher);
        helper.addOnClickListener(R.id.rl_item);
    }

}
