/*
 * Binds each card entry of a card list to the item_card_for_world row layout. For every row it
 * forwards taps on the give and use buttons to the host's child-click listener and hides the use
 * button for cards already bound. Each row also has an expandable usage-description panel whose
 * open or closed state lives on the card item itself, so the state survives scrolling and
 * rebinding. Cards whose source flag is 1 also show an extra icon and a day count.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.AllWorldCardBean;

import java.util.List;

public class AllWorldCardAdapter extends BaseQuickAdapter<AllWorldCardBean.DataDTO.CardsDTO, BaseViewHolder> {


    public AllWorldCardAdapter(@Nullable List<AllWorldCardBean.DataDTO.CardsDTO> data) {
        super(R.layout.item_card_for_world, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllWorldCardBean.DataDTO.CardsDTO item) {

        // These taps are not handled here. They reach whatever OnItemChildClickListener the host
        // set on the adapter, which receives the row position.
        helper.addOnClickListener(R.id.btn_give);
        helper.addOnClickListener(R.id.btn_use);
        helper.setText(R.id.tv_card_code, "序列号：" + item.getSerialNumber());

        helper.setText(R.id.tv_jdt, item.getDescription());
        // Only btn_use depends on the bound flag. btn_give's visibility is never changed in this
        // adapter.
        if (item.isBindCard()) {
            helper.getView(R.id.btn_use).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_use).setVisibility(View.VISIBLE);
        }


        // Both branches set all three views because rows are recycled. A view left over from an
        // expanded card must be reset when a collapsed card is bound into it.
        if (item.isShowUseDes()) {
            helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_open));
            helper.getView(R.id.tv_use_des_text).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_open), null);
        } else {
            helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_normal));
            helper.getView(R.id.tv_use_des_text).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_normal), null);
        }

        // The tap flips the flag on the item and repaints the same three views in place without
        // notifying the adapter. Because the flag is stored on the item, the next convert call for
        // this card draws the same state. A new listener, capturing this item and holder, replaces
        // the old one on each bind.
        helper.getView(R.id.tv_use_des).setOnClickListener(v -> {
            if (item.isShowUseDes()) {
                item.setShowUseDes(false);
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_normal));

                helper.getView(R.id.tv_use_des_text).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_normal), null);
            } else {
                item.setShowUseDes(true);
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_open));
                helper.getView(R.id.tv_use_des_text).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_open), null);
            }
        });

        // Only a source value of exactly 1 shows the icon and day count. Any other value,
        // including 0, hides both, which also resets recycled rows.
        if (item.getSourceReal() == 1) {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_date,item.getOutDayNum());
        } else {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.GONE);
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
         }
    }
}
