/*
 * Binds card rows with a serial number, a description text, a use button shown only for cards not
 * yet bound, and an expandable usage description. Give and use taps go out through child-click
 * registration. The expanded state is kept on the item's showUseDes flag, so convert can restore
 * it on rebind and the click handler can flip it and repaint the row directly. convert never
 * changes the give button's visibility.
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

/**
 * desc   : 联合卡 qqt卡 新版
 */
public class MineCardWholeCountryNewAdapter extends BaseQuickAdapter<MyGlobalCardsBean.DataBean.CardListBean, BaseViewHolder> {

    public MineCardWholeCountryNewAdapter(int layoutResId, @Nullable List<MyGlobalCardsBean.DataBean.CardListBean> data) {
        super(layoutResId, data);
    }

    public MineCardWholeCountryNewAdapter(@Nullable List<MyGlobalCardsBean.DataBean.CardListBean> data) {
        super(R.layout.mine_adp_mine_card_whole_country_new, data);
    }

    public MineCardWholeCountryNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGlobalCardsBean.DataBean.CardListBean item) {

        helper.addOnClickListener(R.id.btn_give);
        helper.addOnClickListener(R.id.btn_use);
        helper.setText(R.id.tv_card_code, "序列号：" + item.getSerialNumber());
        helper.setText(R.id.tv_jdt, item.getDescription());

        // isBindCard true hides use; both branches set visibility because a recycled holder keeps
        // the last value.
        if (item.isBindCard()) {//已经绑卡
            helper.getView(R.id.btn_use).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_use).setVisibility(View.VISIBLE);
        }
        // The item's expanded state is restored on every bind so that a recycled row does not keep
        // the previous item's background, text visibility and arrow.
        boolean open = item.isShowUseDes();
        helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(open ? R.mipmap.bg_my_card_open : R.mipmap.bg_my_card_normal));
        helper.getView(R.id.tv_use_des_text).setVisibility(open ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(
                null, null, mContext.getResources().getDrawable(open ? R.mipmap.ic_use_des_open : R.mipmap.ic_use_des_normal), null);
        // Each tap reads the flag fresh, flips it and updates the same three views in place, so
        // repeated taps alternate between collapsed and expanded.
        helper.getView(R.id.tv_use_des).setOnClickListener(v -> {
            if (item.isShowUseDes()) {
                item.setShowUseDes(false);
                //收起
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_normal));
                helper.getView(R.id.tv_use_des_text).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_normal), null);

            } else {
                item.setShowUseDes(true);
                //展开
                helper.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_open));
                helper.getView(R.id.tv_use_des_text).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_open), null);
            }
        });
    }

}
