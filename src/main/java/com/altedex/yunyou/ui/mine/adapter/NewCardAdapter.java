/*
 * Lists cards in item_new_card_dialog rows, each showing its serial number, a selected or
 * unselected icon, and an extra icon for type 1 cards. The hosting screen gets taps on rl_card
 * through BaseQuickAdapter's child click listener.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.NewCardBean;

import java.util.List;

/**
 * 立即使用和转赠对话框的adapter
 */
public class NewCardAdapter extends BaseQuickAdapter<NewCardBean.DataBean, BaseViewHolder> {

    private int currentPosition;
    private String serialNumber;

    public NewCardAdapter(@Nullable List<NewCardBean.DataBean> data, int currentPosition, String serialNumber) {
        super(R.layout.item_new_card_dialog, data);
        this.currentPosition = currentPosition;
        this.serialNumber = serialNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCardBean.DataBean item) {
        helper.addOnClickListener(R.id.rl_card);
        helper.setText(R.id.tv_code, item.getSerialNumber());
        helper.setImageResource(R.id.iv_select_icon, R.mipmap.ellipse_icon);

        // Only selectStatus 1 counts as selected; every other value, including 0, shows the empty
        // ellipse icon.
        if (item.getSelectStatus() == 1) {
            helper.setImageResource(R.id.iv_select_icon, R.mipmap.select_icon);
        } else {
            helper.setImageResource(R.id.iv_select_icon, R.mipmap.ellipse_icon);
        }

        // Both branches set visibility, so a recycled row never keeps the icon left from a type 1
        // card it showed before.
        if (item.getType() == 1) {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_inverse_integral).setVisibility(View.GONE);
        }
    }
}
