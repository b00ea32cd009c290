/*
 * Binds each order of the full order list into item_order_list. A row shows the shop header, a
 * nested list of goods pictures, the item count, the paid price with a ¥ prefix and an optional
 * points label, plus panels and status labels chosen by the numeric order status. Header, card,
 * row and action-button taps are only registered as child clicks, so whoever sets this adapter's
 * OnItemChildClickListener handles them. A tap on a picture inside the nested list is handled here
 * and opens the order details screen. Because rows are recycled, the branches switch visibility
 * both on and off for the views they touch.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.order.activity.OrderDetailsActivity;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.StringUtils;

import java.util.List;

/**
 * 类说明：全部订单适配器
*/
public class AllOrderAdapter extends BaseQuickAdapter<AllOrderListBean.DataDTO.DataDto, BaseViewHolder> {

    /**
     * Holds the picture adapter created by the most recent bind. Each call to initOrderPicRecycler
     * replaces it, so it does not refer to any particular row.
     */
    private OrderPicAdapter orderPicAdapter;
    private List<AllOrderListBean.DataDTO.DataDto.GoodsDataDTO> goodsImageList;

    public AllOrderAdapter(@Nullable List<AllOrderListBean.DataDTO.DataDto> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderListBean.DataDTO.DataDto item) {
        // With no goods data the nested list's adapter is cleared, so a recycled row does not keep
        // showing the previous order's pictures.
        if (item.getGoodsData() != null) {
            initOrderPicRecycler(holder, item);
        } else {
            ((RecyclerView) holder.getView(R.id.rv_order_pic)).setAdapter(null);
        }
        // An order with more than one goods shows a fixed store name instead of the shop name,
        // hides the arrow and drops the header's click listener. The else branch re-registers the
        // click because the holder may come from a recycled multi-goods row. A null goods list
        // takes the else branch.
        if (item.getGoodsData() != null && item.getGoodsData().size()>1){
            holder.setText(R.id.tv_shop_name,"星途商城");
            holder.getView(R.id.iv_arrow).setVisibility(View.GONE);
            holder.getView(R.id.rl_go_shop).setOnClickListener(null);
            holder.getView(R.id.rl_num_bg).setBackgroundColor(mContext.getResources().getColor(R.color.color_e6ffffff));
        }else {
            holder.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.rl_go_shop);
            holder.setText(R.id.tv_shop_name,item.getShopName());
            holder.getView(R.id.rl_num_bg).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        //添加子View的点击事件
        holder.addOnClickListener(R.id.cardView);
        holder.addOnClickListener(R.id.rl_item);
        holder.addOnClickListener(R.id.btn_again_pay);
        holder.addOnClickListener(R.id.btn_sure_receive);
        holder.addOnClickListener(R.id.btn_cancel);
        holder.addOnClickListener(R.id.btn_pay);
        holder.setText(R.id.tv_good_num,item.getTotal());
        holder.setText(R.id.tv_order_price,"¥"+item.getPricePay1());

        GlideUtils.initRoundImages(mContext, item.getShopLogo(), (ImageView) holder.getView(R.id.iv_shop_logo), 360);
        // The points label appears only when the goods points string is non-empty, and shows that
        // string followed by 积分.
        if(!StringUtils.isEmpty(item.getGoodsIntegrarl())){
            holder.getView(R.id.tv_order_integral).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_integral,item.getGoodsIntegrarl()+"积分");
        }else {
            holder.getView(R.id.tv_order_integral).setVisibility(View.GONE);
        }
        // getOrderStatus() is unboxed with intValue(), so a null status throws
        // NullPointerException here. Codes other than the five handled below change none of the
        // status views.
        if (item.getOrderStatus().intValue() == 1001) {//待支付
            holder.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.cardView).setVisibility(View.GONE);
            holder.getView(R.id.ll_wait_for).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
            holder.getView(R.id.ll_sure_receive).setVisibility(View.GONE);
            holder.getView(R.id.tv_order_wait_status).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_wait_status,"待付款");
            holder.getView(R.id.tv_order_cancel_status).setVisibility(View.GONE);
            holder.getView(R.id.iv_completed_status).setVisibility(View.GONE);
        }else if (item.getOrderStatus().intValue() == 1401) {//已完成
            holder.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.cardView).setVisibility(View.GONE);
            holder.getView(R.id.ll_wait_for).setVisibility(View.GONE);
            holder.getView(R.id.ll_sure_receive).setVisibility(View.GONE);
            holder.getView(R.id.tv_order_wait_status).setVisibility(View.GONE);
            holder.getView(R.id.tv_order_cancel_status).setVisibility(View.GONE);
            holder.getView(R.id.iv_completed_status).setVisibility(View.VISIBLE);
            // Of the four combinations of virtualType 0 or 1 and ynspikeOrder "0" or "1", only
            // virtualType 0 with "1" shows the buy-again panel with a visible divider. For
            // example, virtualType 1 with "1" hides the panel and makes the divider INVISIBLE,
            // which keeps its space in the layout. The checks use "0".equals(...), so a null
            // ynspikeOrder matches none of them.
            if(item.getVirtualType()==1 && "0".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
                holder.getView(R.id.view_divide_line).setVisibility(View.INVISIBLE);
            }
            if(item.getVirtualType()==1 && "1".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
                holder.getView(R.id.view_divide_line).setVisibility(View.INVISIBLE);
            }
            if(item.getVirtualType()==0 && "0".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
                holder.getView(R.id.view_divide_line).setVisibility(View.INVISIBLE);
            }
            if(item.getVirtualType()==0 && "1".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.VISIBLE);
                holder.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
            }
        } else if (item.getOrderStatus().intValue() == 1002) {
            holder.getView(R.id.cardView).setVisibility(View.GONE);
            holder.getView(R.id.ll_wait_for).setVisibility(View.GONE);
            holder.getView(R.id.ll_sure_receive).setVisibility(View.GONE);
            holder.getView(R.id.tv_order_wait_status).setVisibility(View.GONE);
            holder.getView(R.id.tv_order_cancel_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_completed_status).setVisibility(View.GONE);
            if(item.getVirtualType()==1 && "0".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
                holder.getView(R.id.view_divide_line).setVisibility(View.INVISIBLE);
            }
            if(item.getVirtualType()==1 && "1".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
                holder.getView(R.id.view_divide_line).setVisibility(View.INVISIBLE);
            }
            if(item.getVirtualType()==0 && "0".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
                holder.getView(R.id.view_divide_line).setVisibility(View.INVISIBLE);
            }
            if(item.getVirtualType()==0 && "1".equals(item.getYnspikeOrder())){
                holder.getView(R.id.ll_again_pay).setVisibility(View.VISIBLE);
                holder.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
            }

        } else if (item.getOrderStatus().intValue() == 1201){//待发货
            holder.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.cardView).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_logistics, item.getLogisticsName());
            holder.setText(R.id.tv_time, item.getLogisticsTime());
            holder.getView(R.id.ll_wait_for).setVisibility(View.GONE);
            holder.getView(R.id.ll_sure_receive).setVisibility(View.GONE);
            holder.getView(R.id.ll_again_pay).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_order_wait_status,"待发货");
            holder.getView(R.id.tv_order_wait_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_order_cancel_status).setVisibility(View.GONE);
            holder.getView(R.id.iv_completed_status).setVisibility(View.GONE);

        }else if(item.getOrderStatus().intValue() == 1301){//待收货
            holder.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.cardView).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_logistics, item.getLogisticsName());
            holder.setText(R.id.tv_time, item.getLogisticsTime());
            holder.getView(R.id.ll_wait_for).setVisibility(View.GONE);
            holder.getView(R.id.ll_sure_receive).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
            holder.setText(R.id.tv_order_wait_status,"待收货");
            holder.getView(R.id.tv_order_wait_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_order_cancel_status).setVisibility(View.GONE);
            holder.getView(R.id.iv_completed_status).setVisibility(View.GONE);
        }
        // This check runs after the status branches, so any order with a points value hides the
        // buy-again panel and makes the divider INVISIBLE, overriding what its status set. For
        // example, a 1201 order with points ends with the panel gone.
        if(!StringUtils.isEmpty(item.getGoodsIntegrarl())){
            holder.getView(R.id.ll_again_pay).setVisibility(View.GONE);
            holder.getView(R.id.view_divide_line).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a fresh OrderPicAdapter over the row's goods list on every bind. Exactly one goods is
     * laid out vertically and more than one horizontally, and the list is disabled. getGoodsData()
     * must be non-null, which convert checks before calling.
     */
    private void initOrderPicRecycler(BaseViewHolder holder, AllOrderListBean.DataDTO.DataDto item) {
        RecyclerView recyclerView = holder.getView(R.id.rv_order_pic);
        recyclerView.setEnabled(false);
        if (item.getGoodsData().size() == 1){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        orderPicAdapter = new OrderPicAdapter(item.getGoodsData());
        recyclerView.setAdapter(orderPicAdapter);
        //添加子View的点击事件
        orderPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_item:
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderState",item.getOrderStatus());
                        bundle.putInt("orderId",item.getGoodsData().get(position).getGoodsId());
                        bundle.putString("orderNo",item.getOrderNo());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

}
