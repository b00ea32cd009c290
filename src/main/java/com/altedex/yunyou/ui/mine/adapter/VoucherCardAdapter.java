/*
 * Binds each voucher card entry into one row of the item_voucher_card_list layout;
 * BaseQuickAdapter calls convert once for every row it shows, passing that row's item.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.VoucherCardsBean;

import java.util.List;

public class VoucherCardAdapter extends BaseQuickAdapter<VoucherCardsBean.DataDTO.CardsDTO, BaseViewHolder> {

    public VoucherCardAdapter(@Nullable List<VoucherCardsBean.DataDTO.CardsDTO> data) {
        super(R.layout.item_voucher_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VoucherCardsBean.DataDTO.CardsDTO item) {
        // The currency sign is joined by string concatenation, so a null money value would show as
        // ¥null.
        baseViewHolder.setText(R.id.tv_money,"¥"+item.getMoney());
        baseViewHolder.setText(R.id.full_reduction,item.getNotice());
        baseViewHolder.setText(R.id.tv_card_name,item.getTypeName());
    }
}
