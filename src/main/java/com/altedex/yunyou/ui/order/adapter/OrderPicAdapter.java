/*
 * Binds the goods of one order into item_order_pic rows, used as the horizontal picture strip
 * inside each order-list row. Each row loads its goods image as a rounded picture through
 * GlideUtils and registers rl_item as a child click target for the host.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.OrderBean;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPicAdapter extends BaseQuickAdapter<AllOrderListBean.DataDTO.DataDto.GoodsDataDTO, BaseViewHolder> {
    private List<OrderBean> list=new ArrayList<>();

    public OrderPicAdapter( @Nullable List<AllOrderListBean.DataDTO.DataDto.GoodsDataDTO> data) {
        super(R.layout.item_order_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderListBean.DataDTO.DataDto.GoodsDataDTO item) {
        // The size of the whole goods list decides this: an order with one product shows its name
        // beside the picture, while two or more products show pictures only.
        if (getData().size() > 1) {
            helper.getView(R.id.tv_order_des).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_order_des).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_des, item.getGoodsName());
        }

        GlideUtils.initRoundImages(mContext, item.getGoodsImg(), (ImageView) helper.getView(R.id.iv_order_pic));
        helper.addOnClickListener(R.id.rl_item);
    }
}
