/*
 * Shows voucher images with corner radius 8 and reports taps on both the row and its delete icon
 * as child clicks. The delete icon is set visible only when propType and status, both fixed at
 * construction, each equal 1.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class PaymentVoucherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int status;
    private int propType;
    /**
     * status and propType hold for the adapter's whole life, so every row gets the same
     * delete-icon decision.
     */
    public PaymentVoucherAdapter( @Nullable List<String> data,int status,int propType) {
        super(R.layout.item_payment_voucher, data);
        this.status=status;
        this.propType=propType;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.iv_delete);
        ImageView iv_appeal_voucher=helper.getView(R.id.iv_appeal_voucher);
        GlideUtils.initRoundImages(mContext,item,iv_appeal_voucher,8);
        if(propType==1){
            if(status==1){
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            }
        }
    }
}
