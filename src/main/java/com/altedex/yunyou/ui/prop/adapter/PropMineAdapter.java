/*
 * Binds each of the user's own prop records to an item_prop_mine row, showing its name, a rounded
 * logo, total and usable counts, and a background chosen from the backPic code. Three areas of the
 * row are registered as child click targets, so the hosting screen can tell a change tap, a use
 * tap and a tap on the card apart by view id.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.PropExchangeMineListBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.SizeUtils;

import java.util.List;

public class PropMineAdapter extends BaseQuickAdapter<PropExchangeMineListBean.DataDTO.DataDto, BaseViewHolder> {
    public PropMineAdapter(@Nullable List<PropExchangeMineListBean.DataDTO.DataDto> data) {
        super(R.layout.item_prop_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropExchangeMineListBean.DataDTO.DataDto item) {
        // rl_change, rl_use and ll_bg all report through the same item-child click listener, so
        // that listener must switch on the clicked view's id to tell which action was chosen.
        helper.addOnClickListener(R.id.rl_change);
        helper.addOnClickListener(R.id.rl_use);
        helper.addOnClickListener(R.id.ll_bg);

        helper.setText(R.id.level_tv, item.getAdvertisingName()+"");
        GlideUtils.initRoundImages(mContext,item.getLogo(),helper.getView(R.id.image), SizeUtils.dp2px(mContext,4));
        // Renders as 共{all}个，可用{available}个; for example, getAllAmount 5 and getAmount 3 give
        // 共5个，可用3个.
        helper.setText(R.id.ad_count_tv, "共"+item.getAllAmount()+"个，可用"+item.getAmount()+"个");

        LinearLayout llBg = helper.getView(R.id.ll_bg);
        // Same code-to-drawable mapping as the exchange list; unknown or null codes reuse the "6"
        // background.
        if ("0".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round8_fff7f7f7));
        }else if ("1".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2eb_round8));
        }else if ("2".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f3f6ff_round8));
        }else if ("3".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff8e4_round8));
        }else if ("4".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2f7_round8));
        }else if ("5".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffeded_round8));
        }else if ("6".equals(item.getBackPic())){
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        }else {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        }

    }
}
