/*
 * Lists the cards of one voucher in item_volume_code rows, showing each card's name and its number
 * after the label 卡号：.
 */
package com.altedex.yunyou.ui.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;

import java.util.List;

public class VolumeCodeAdapter extends BaseQuickAdapter<VoucherDetailBean.DataDTO.ListDTO, BaseViewHolder> {
    public VolumeCodeAdapter (@Nullable List<VoucherDetailBean.DataDTO.ListDTO> data) {
        super(R.layout.item_volume_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherDetailBean.DataDTO.ListDTO item) {

        helper.setText(R.id.tv_card_name,item.getCardName());
        // String concatenation writes a null card number as the text null after the label.
        helper.setText(R.id.tv_card_code,"卡号："+item.getCardNo());
    }
}
