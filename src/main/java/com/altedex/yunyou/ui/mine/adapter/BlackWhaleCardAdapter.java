/*
 * Binds card-number and password pairs to item_black_whale_card_list rows, prefixing the number
 * with a label and writing the password text unchanged.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.BlackWhaleCardsBean;

import java.util.List;

public class BlackWhaleCardAdapter extends BaseQuickAdapter<BlackWhaleCardsBean.DataDTO.CardsDTO, BaseViewHolder> {
    public BlackWhaleCardAdapter(@Nullable List<BlackWhaleCardsBean.DataDTO.CardsDTO> data) {
        super(R.layout.item_black_whale_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackWhaleCardsBean.DataDTO.CardsDTO item) {

        // The copy and visibility icons are only registered as child-click targets. What they do
        // is left to the host's listener, and this bind sets no transformation method on the
        // password text.
        helper.addOnClickListener(R.id.iv_copy);
        helper.addOnClickListener(R.id.iv_visible);
        helper.setText(R.id.tv_card_num, "卡号：" + item.getCardNumber());
        helper.setText(R.id.tv_card_password, item.getCardPassword());
    }
}
