/*
 * Shows goods categories as tiles in item_goods_classification. For each category bean, convert
 * puts its name into tv_name and loads its icon URL into iv_pic through GlideUtils.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GoodsTypeBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * 商品分类Adapter
 */
public class GoodsClassificationAdapter extends BaseQuickAdapter<GoodsTypeBean.DataBean, BaseViewHolder> {

    public GoodsClassificationAdapter(@Nullable List<GoodsTypeBean.DataBean> data) {
        super(R.layout.item_goods_classification, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTypeBean.DataBean inforsBean) {
        // Makes rl_item a child click view, so the host screen can tell which category was tapped
        // from the position the adapter reports.
        holder.addOnClickListener(R.id.rl_item);
        holder.setText(R.id.tv_name, inforsBean.getName());
        GlideUtils.initImages(mContext, inforsBean.getIconUrl(), (ImageView) holder.getView(R.id.iv_pic));
    }
}
