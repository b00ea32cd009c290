/*
 * Binds rows of the completed-order list into the same item_order_list layout used for all orders.
 * Each row gets a horizontal nested picture list, the completed-status icon and the buy-again
 * panel. The row, the shop header and the buy-again button are registered as child clicks for the
 * adapter's OnItemChildClickListener.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.OrderBean;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class CompletedOrderAdapter extends BaseQuickAdapter<AllOrderListBean.DataDTO.DataDto, BaseViewHolder> {

    private OrderPicAdapter orderPicAdapter;
    private List<OrderBean> list = new ArrayList<>();

    public CompletedOrderAdapter(@Nullable List<AllOrderListBean.DataDTO.DataDto> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderListBean.DataDTO.DataDto item) {
        initOrderPicRecycler(holder,item);
        // Both views are only switched to VISIBLE and nothing in this adapter hides them, so every
        // bound row shows them.
        holder.getView(R.id.iv_completed_status).setVisibility(View.VISIBLE);
        holder.getView(R.id.ll_again_pay).setVisibility(View.VISIBLE);
        holder.addOnClickListener(R.id.ll_item);
        holder.addOnClickListener(R.id.rl_go_shop);
        holder.addOnClickListener(R.id.btn_again_pay);
        if (list.size()>1) {
            holder.getView(R.id.tv_order_des).setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_order_des).setVisibility(View.VISIBLE);
        }
        if (list.size()>5){
            holder.getView(R.id.rl_num_bg).setBackgroundColor(mContext.getResources().getColor(R.color.color_e6ffffff));
        }
    }

    /**
     * Creates a new OrderPicAdapter over the row's goods list on each bind and stores it in the
     * field, so the field only points at the last bound row. The layout is horizontal whatever the
     * goods count.
     */
    private void initOrderPicRecycler(BaseViewHolder holder, AllOrderListBean.DataDTO.DataDto item) {
        RecyclerView recyclerView = holder.getView(R.id.rv_order_pic);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        orderPicAdapter = new OrderPicAdapter(item.getGoodsData());
        recyclerView.setAdapter(orderPicAdapter);
    }

}
