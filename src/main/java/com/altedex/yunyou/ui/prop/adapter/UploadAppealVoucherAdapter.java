/*
 * Shows each uploaded appeal voucher, given as an image path or URL string, in an
 * item_appeal_voucher_upload cell with a delete icon. Taps on the icon go to the item-child click
 * listener, which is left to remove the entry.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class UploadAppealVoucherAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public UploadAppealVoucherAdapter(@Nullable List<String> data) {
        super(R.layout.item_appeal_voucher_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_delete);

        // Set on every bind so a recycled cell always shows the icon.
        helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        GlideUtils.initImages(mContext,item,helper.getView(R.id.iv_appeal_voucher));
    }
}
