/*
 * Binds the order details screen's goods, grouped by shop, into item_order_details_list. Each
 * group shows the shop logo and name, a divider except after the last group, and a nested vertical
 * list whose rows are bound by OrderAdapter. rl_shop taps are registered as child clicks for this
 * adapter's OnItemChildClickListener.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.bean.AllOrderDetailsBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class OrderDetailsGoodsAdapter extends BaseQuickAdapter<AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO, BaseViewHolder> {

    private int orderState;
    private OrderAdapter orderAdapter;
    private String ynspikeOrder;
    private int virtualType;

    /**
     * The order state, ynspikeOrder flag and virtualType passed with the groups are kept in fields
     * alongside the list.
     */
    public OrderDetailsGoodsAdapter(@Nullable List<AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO> data,
                                    int orderState,String ynspikeOrder,int virtualType) {
        super(R.layout.item_order_details_list, data);
        this.orderState = orderState;
        this.ynspikeOrder = ynspikeOrder;
        this.virtualType=virtualType;
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO item) {
        // A group without a goods list has its nested adapter cleared, so a recycled row shows no
        // goods from an earlier group.
        if (item.getGoodsList() != null) {
            initOrderPicRecycler(holder,item);
        } else {
            ((RecyclerView) holder.getView(R.id.rv_order_details)).setAdapter(null);
        }
        GlideUtils.initRoundImages(mContext, item.getShopLogo(), (ImageView) holder.getView(R.id.iv_shop_logo),360);
        // The layout position is compared with the last data index, so only the final group hides
        // its divider line.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.getView(R.id.iv_divide_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_divide_line).setVisibility(View.VISIBLE);
        }
        holder.addOnClickListener(R.id.rl_shop);
        holder.setText(R.id.tv_shop_name,item.getShopName());

    }

    /**
     * A new OrderAdapter is built on each bind over that group's goods list, and the nested list
     * is disabled and always vertical. getGoodsList() must be non-null, which convert checks
     * first.
     */
    private void initOrderPicRecycler(BaseViewHolder holder, AllOrderDetailsBean.DataDTO.OrderMallGoodsDetailBODTO item) {
        RecyclerView recyclerView = holder.getView(R.id.rv_order_details);
        recyclerView.setEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        orderAdapter = new OrderAdapter(item.getGoodsList());
        recyclerView.setAdapter(orderAdapter);

    }
}
