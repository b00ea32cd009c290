/*
 * Binds the new-user voucher list: each row shows a serial number, give and use buttons, a usage
 * note worded by card type, and a collapsible description. Button visibility comes from the shared
 * auth status in PreManager and from the card's isSend value. The button container hides when both
 * buttons are hidden. Expanded state lives in each item's showUseDes flag, which both convert and
 * the tv_use_des click listener read and write.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.mine.bean.NewPeopleVoucherBean;

import java.util.List;

/**
 * 新人福利界面Adapter
 */
public class NewPeopleCardAdapter extends BaseQuickAdapter<NewPeopleVoucherBean.DataDTO.CardsDTO, BaseViewHolder> {
    public NewPeopleCardAdapter(@Nullable List<NewPeopleVoucherBean.DataDTO.CardsDTO> data) {
        super(R.layout.item_card_for_new_people, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder holder, NewPeopleVoucherBean.DataDTO.CardsDTO item) {
        holder.addOnClickListener(R.id.btn_give);
        holder.addOnClickListener(R.id.btn_use);
        holder.setText(R.id.tv_card_code, "序列号：" + item.getSerialNumber());

        // Auth status is read from PreManager for every row, so all rows agree: 1 hides the use
        // button and any other value shows it.
        if (PreManager.instance(mContext).getAuthStatus() == 1) {//已经实名
            //激活状态->去使用按钮不显示
            holder.getView(R.id.btn_use).setVisibility(View.GONE);
        }else {//否则实名
            holder.getView(R.id.btn_use).setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" hides the give button; null or any other value leaves it
        // visible, since "1".equals accepts null.
        if ("1".equals(item.getIsSend())) {//是否可以赠送，如果1则不可以赠送
            holder.getView(R.id.btn_give).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.btn_give).setVisibility(View.VISIBLE);
        }

        /**
         * 当转赠、去使用按钮都不显示的时候，
         * 整个布局都不显示
         */
        if (holder.getView(R.id.btn_use).getVisibility() == View.GONE &&
                holder.getView(R.id.btn_give).getVisibility() == View.GONE) {
            // This must follow both button updates above, because it reads their current
            // visibility; with both gone, the whole ll_use container is hidden too.
            holder.getView(R.id.ll_use).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_use).setVisibility(View.VISIBLE);
        }

        TextView tvUseDes = holder.getView(R.id.tv_use_des_text);
        // getType() returns a boxed value, so null is checked first. Null and any type other than
        // 1 take the second branch, with the three-point note and no icon.
        if (item.getType() != null && item.getType() == 1) {
            holder.getView(R.id.iv_inverse_integral).setVisibility(View.VISIBLE);
            tvUseDes.setText("1.本券可用于抵扣新用户实名认证服务费；\n" +
                    "2.可通过应用内、微信分享转赠给好友；\n" +
                    "3.赠送给好友后可在使用记录内撤回；\n" +
                    "4.受赠人不可将该认证券再次进行转赠；");
        } else {
            holder.getView(R.id.iv_inverse_integral).setVisibility(View.GONE);
            tvUseDes.setText("1.本券可用于抵扣新用户实名认证服务费；\n" +
                    "2.可通过应用内、微信分享转赠给好友；\n" +
                    "3.赠送给好友后不可撤回、找回；");
        }

        // The flag is stored on the item, not on the view, so a recycled holder is rebound with
        // that item's own expanded or collapsed state.
        boolean showUseDes = item.isShowUseDes();
        holder.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(showUseDes ? R.mipmap.bg_my_card_open : R.mipmap.bg_my_card_normal));
        holder.getView(R.id.tv_use_des_text).setVisibility(showUseDes ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(showUseDes ? R.mipmap.ic_use_des_open : R.mipmap.ic_use_des_normal), null);

        // Replaced on every bind, this listener flips the flag and updates the three views in
        // place without notifying the adapter. The next convert rebuilds the same state from the
        // flag.
        holder.getView(R.id.tv_use_des).setOnClickListener(v -> {
            if (item.isShowUseDes()) {
                //隐藏使用说明
                item.setShowUseDes(false);
                holder.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_normal));
                holder.getView(R.id.tv_use_des_text).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_normal), null);
            } else {
                //显示使用说明
                item.setShowUseDes(true);
                holder.getView(R.id.ll_item).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_my_card_open));
                holder.getView(R.id.tv_use_des_text).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_use_des)).setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_use_des_open), null);
            }
        });
    }
}
