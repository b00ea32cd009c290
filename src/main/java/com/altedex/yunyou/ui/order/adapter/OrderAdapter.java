/*
 * Binds the individual goods of one shop group in the order details screen into item_order_info.
 * Each row shows the quantity, price, spec name, rounded goods image and, where present, points.
 * rl_item is registered as a child click.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.bean.AllOrderDetailsBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.StringUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO.GoodsListDTO, BaseViewHolder> {
    public OrderAdapter(@Nullable List<AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO.GoodsListDTO> data) {
        super(R.layout.item_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO.GoodsListDTO item) {
        // The goods name line is shown only when this adapter holds a single goods. getData() is
        // the whole list rather than the current item, so with two or more goods the line is GONE
        // on every row.
        if (getData().size()>1){
            holder.getView(R.id.tv_order_des).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_order_des).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_des,item.getGoodsName());
        }
        holder.setText(R.id.tv_good_num,item.getGoodsNum());
        holder.setText(R.id.tv_order_price,item.getGoodsPrice());
        // Whether the points label shows depends on the goods status string, but the text shown is
        // the single-goods points value followed by 积分.
        if(!StringUtils.isEmpty(item.getGoodsStatusStr())){
            holder.getView(R.id.tv_order_integral).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_integral,item.getSingleGoodsIntegral()+"积分");
        }else {
            holder.getView(R.id.tv_order_integral).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_size,item.getGoodsSpecName());
        GlideUtils.initRoundImages(mContext, item.getGoodsImg(),(ImageView)holder.getView(R.id.iv_order_pic));
        holder.addOnClickListener(R.id.rl_item );

    }
}
