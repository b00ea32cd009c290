/*
 * Shows each order-detail entry as one row of item_order_info_list, putting the entry's desc in
 * order_info_name and its desc value in tv_order_content. The list handed to the constructor is
 * marked nullable, as the library adapter allows.
 */
package com.altedex.yunyou.ui.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.MineOrderDetailBean;

import java.util.List;

/**
 * 订单详情信息
 */
public class OrderInfoAdapter extends BaseQuickAdapter<MineOrderDetailBean.DataDTO.OrderInfoDTO,BaseViewHolder> {
    public OrderInfoAdapter (@Nullable List<MineOrderDetailBean.DataDTO.OrderInfoDTO> data) {
        super(R.layout.item_order_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderDetailBean.DataDTO.OrderInfoDTO item) {
        helper.setText(R.id.order_info_name,item.getDesc());
        helper.setText(R.id.tv_order_content,item.getDescValue());
    }
}
