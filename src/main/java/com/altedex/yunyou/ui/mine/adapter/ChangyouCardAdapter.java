/*
 * Binds card numbers and passwords to item_chang_you_card_list rows. Each password is shown or
 * masked according to the item's visible flag, and the eye icon is set to match that state.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.TourCardsBean;

import java.util.List;

public class ChangyouCardAdapter extends BaseQuickAdapter<TourCardsBean.DataDTO.CardsDTO, BaseViewHolder> {
    private Gson gson;


    public ChangyouCardAdapter(@Nullable List<TourCardsBean.DataDTO.CardsDTO> data) {
        super(R.layout.item_chang_you_card_list, data);
        gson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder helper, TourCardsBean.DataDTO.CardsDTO item) {

        // Taps on the copy and eye icons go to the host's child-click listener. This bind only
        // reads isVisible, so a change to the flag shows once the row is bound again.
        helper.addOnClickListener(R.id.iv_copy);
        helper.addOnClickListener(R.id.iv_visible);
        helper.setText(R.id.tv_card_num, "卡号：" + item.getCardNumber());
        helper.setText(R.id.tv_card_password, item.getCardPassword());
        // HideReturnsTransformationMethod shows the text plainly, while
        // PasswordTransformationMethod renders each character as a dot. The method is set in both
        // branches, so a recycled row never keeps the previous card's mode.
        if (item.isVisible()) {
            ((TextView) helper.getView(R.id.tv_card_password)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            helper.setImageResource(R.id.iv_visible,R.mipmap.ic_password_visible);

        }else {
            ((TextView) helper.getView(R.id.tv_card_password)).setTransformationMethod(PasswordTransformationMethod.getInstance());
            helper.setImageResource(R.id.iv_visible,R.mipmap.ic_password_invisible);
        }

    }
}
