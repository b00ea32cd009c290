/*
 * Lists the VIP function entries by name, with each entry's row registered as a child click
 * target. The checked entry's name is drawn in the dark text colour and the others in grey, read
 * from each item's flag on every bind.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.VipInitializationBean;

import java.util.List;

/**
 * Describe: vip 功能列表
 */

public class VipMenuAdapter extends BaseQuickAdapter<VipInitializationBean.DataBean.MapBean.ListBeanX, BaseViewHolder> {
    public VipMenuAdapter(@Nullable List<VipInitializationBean.DataBean.MapBean.ListBeanX> data) {
        super(R.layout.item_menu_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInitializationBean.DataBean.MapBean.ListBeanX item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_name,item.getName());
        if (item.isChecked()){
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.text_light_dark));
        }else {
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color._999999));
        }

    }
}
