/*
 * Renders the purchasable membership plans as a row of cards, each with its name, price, an
 * optional status tag, checked or unchecked styling and margins that depend on its position. The
 * whole card is a child click target, and selection is read from each item's checked flag, so
 * changing the selection means updating the flags and rebinding.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.VipInitializationBean;
import com.altedex.yunyou.util.SizeUtils;

import java.util.List;

/**
 * Describe: 购买会员
 */

public class VipListAdapter extends BaseQuickAdapter<VipInitializationBean.DataBean.ListBean, BaseViewHolder> {
    public VipListAdapter(@Nullable List<VipInitializationBean.DataBean.ListBean> data) {
        super(R.layout.item_vip_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInitializationBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.tv_vip_level,item.getName());
        helper.setText(R.id.tv_price,item.getPrice());
        if ("86".equals(item.getType())){//type 86 shows its effective text instead of the role
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag
            // keep the same layout.
            if (TextUtils.isEmpty(item.getEffective())){
                helper.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
            }else {
                helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status,item.getEffective());
            }
        }else{
            if (TextUtils.isEmpty(item.getRole())){
                helper.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
            }else {
                helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status,item.getRole());
            }
        }



        // The checked plan gets the checked stroke and the accent name colour. Both branches set
        // both, so a recycled card drops another plan's highlight.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.rl_layout,R.drawable.stroke_vip_checked);
            helper.setTextColor(R.id.tv_vip_level, ContextCompat.getColor(mContext,R.color.color_AF5C00));
        }else {
            helper.setBackgroundRes(R.id.rl_layout,R.drawable.stroke_vip_unchecked);
            helper.setTextColor(R.id.tv_vip_level, ContextCompat.getColor(mContext,R.color.text_light_dark));
        }


        RelativeLayout itemLayout = helper.getView(R.id.rl_item);
        // Fresh layout params are built on every bind, so a recycled card never keeps an old
        // margin. The first card gets a 14dp left margin and the last a 4dp right margin. A single
        // card matches only the first branch, so it gets the left margin alone.
        if (helper.getLayoutPosition() == 0){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.leftMargin = SizeUtils.dp2px(mContext,14);
            itemLayout.setLayoutParams(lp);
        }else if (helper.getLayoutPosition() == getData().size() -1){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.rightMargin = SizeUtils.dp2px(mContext,4);
            itemLayout.setLayoutParams(lp);
        }else {
            itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }
}
