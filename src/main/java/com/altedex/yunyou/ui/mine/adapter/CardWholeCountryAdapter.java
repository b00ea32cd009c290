/*
 * Binds the nationwide card list to item_card_for_world rows unless another layout is passed in.
 * Each row shows the serial number and description, forwards give and use taps to the host's
 * child-click listener, and hides btn_use for cards already bound. It also shows an expandable
 * usage-description panel whose open state is kept on the card item. Binding and the tap handler
 * change the same three views, so both must stay in step when the layout changes.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MyGlobalCardsBean;

import java.util.List;

public class CardWholeCountryAdapter extends BaseQuickAdapter<MyGlobalCardsBean.DataBean.CardListBean, BaseViewHolder> {


    public CardWholeCountryAdapter(int layoutResId, @Nullable List<MyGlobalCardsBean.DataBean.CardListBean> data) {
        super(layoutResId, data);
    }

    public CardWholeCountryAdapter(@Nullable List<MyGlobalCardsBean.DataBean.CardListBean> data) {
        super(R.layout.item_card_for_world, data);
    }

    /**
     * Starts with no rows; data is supplied later through the base adapter.
     */
    public CardWholeCountryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGlobalCardsBean.DataBean.CardListBean item) {

        helper.addOnClickListener(R.id.btn_give);
        helper.addOnClickListener(R.id.btn_use);
        // The label is concatenated with the serial number as returned, so a null serial is shown
        // as the text null.
        helper.setText(R.id.tv_card_code, "序列号：" + item.getSerialNumber());

        helper.setText(R.id.tv_jdt, item.getDescription());
        // Only btn_use depends on the bound flag. btn_give is not touched here and keeps its
        // layout visibility.
        if (item.isBindCard()) {
            helper.getView(R.id.btn_use).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_use).setVisibility(View.VISIBLE);
        }


        // Each branch resets the background, description visibility and arrow icon together. This
        // way a recycled row never keeps the look of the card bound to it before.
        if (item.isShowUseDes()) {
            helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_open));
            helper.getView(R.id.tv_use_des_text).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_open), null);
        } else {
            helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_normal));
            helper.getView(R.id.tv_use_des_text).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_normal), null);
        }

        // Flips the flag stored on the item and repaints the views in place instead of notifying
        // the adapter. The next bind of this item reads the new flag and draws the same state.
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
    }
}
