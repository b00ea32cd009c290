/*
 * Renders orders awaiting payment in item_order_list rows, each holding a horizontal strip of its
 * goods pictures built by OrderPicAdapter. Each row shows the waiting status and the pay/cancel
 * area, and registers the row, shop link, pay and cancel views as child click targets for the
 * hosting screen to handle.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;

import java.util.List;

public class WaitForPayAdapter extends BaseQuickAdapter<AllOrderListBean.DataDTO.DataDto, BaseViewHolder> {
    private OrderPicAdapter orderPicAdapter;

    public WaitForPayAdapter(@Nullable List<AllOrderListBean.DataDTO.DataDto> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderListBean.DataDTO.DataDto item) {
        initOrderPicRecycler(helper, item);

        helper.getView(R.id.tv_order_wait_status).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_wait_for).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.rl_go_shop);
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_cancel);

        // This checks the size of this adapter's order list, not the goods of the item: once three
        // orders are loaded, rows bound from then on get the color_e6ffffff background.
        if (getData().size() > 2) {
            helper.getView(R.id.rl_num_bg).setBackgroundColor(mContext.getResources().getColor(R.color.color_e6ffffff));
        }

    }

    /**
     * 图片
     */
    private void initOrderPicRecycler(BaseViewHolder helper, AllOrderListBean.DataDTO.DataDto item) {
        RecyclerView rvList = helper.getView(R.id.rv_order_pic);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // A new inner adapter is created on each bind, so a recycled row shows the goods of the
        // order it now holds; the field keeps only the latest one.
        orderPicAdapter = new OrderPicAdapter(item.getGoodsData());
        rvList.setAdapter(orderPicAdapter);
    }
}
