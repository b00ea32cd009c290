/*
 * Shows recommended shop goods in the item_recommend_goods row layout. For each ShopGoodsBean
 * entry, convert writes the title, discounted price and sales count, and loads a rounded picture
 * through GlideUtils. Taps are surfaced as child clicks on rl_item rather than through the
 * library's plain item click.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.ShopGoodsBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * 推荐商品Adapter
 */
public class CommonGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean.DataBeanX.DataBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public CommonGoodsAdapter(@Nullable List<ShopGoodsBean.DataBeanX.DataBean> data) {
        super(R.layout.item_recommend_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodsBean.DataBeanX.DataBean inforsBean) {
        // Listens on rl_item, the row container, so a child-click listener set on the adapter
        // receives taps anywhere on the row along with its position.
        holder.addOnClickListener(R.id.rl_item);
        holder.setText(R.id.tv_title, inforsBean.getName());
        // The price text comes straight from the bean with no ¥ prefix, unlike
        // CommodityListAdapter.
        holder.setText(R.id.tv_price, inforsBean.getPriceDiscount());
        // For example, 30 sales render as 已售30.
        holder.setText(R.id.tv_sold_num, "已售" + inforsBean.getNumSales());
        GlideUtils.initRoundImages(mContext, inforsBean.getImg(), (ImageView) holder.getView(R.id.iv_pic));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
