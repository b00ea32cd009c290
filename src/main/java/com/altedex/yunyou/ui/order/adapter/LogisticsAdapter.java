/*
 * Draws logistics tracking entries as a vertical timeline in item_view_logistics. Each row shows
 * the status text and time, with the dot, connector lines and top margin chosen by the row's
 * position.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.bean.LogisticsBean;
import com.altedex.yunyou.util.SizeUtils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.DataDTO.LogisticsAliResultBODTO.ListDTO,BaseViewHolder> {
    public LogisticsAdapter(@Nullable List<LogisticsBean.DataDTO.LogisticsAliResultBODTO.ListDTO> data) {
        super(R.layout.item_view_logistics, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.DataDTO.LogisticsAliResultBODTO.ListDTO item) {
        // The first row is the head of the timeline: no line above it, a red dot and a 28dp top
        // margin. Every other row gets the upper line, a gray dot and zero margin. New
        // LayoutParams are set in both branches, so a recycled first row loses its margin.
        if(helper.getAdapterPosition() == 0){
            helper.getView(R.id.view_line1).setVisibility(View.INVISIBLE);
            helper.setImageResource(R.id.iv_point,R.mipmap.ic_view_logistics_red_point);
            RecyclerView.LayoutParams llLayoutParams=new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            llLayoutParams.topMargin = SizeUtils.dp2px(mContext,28);// 设置topMargin
            helper.getView(R.id.ll_item).setLayoutParams(llLayoutParams);
        }else {
            helper.getView(R.id.view_line1).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_point,R.mipmap.ic_view_logistics_gray_point);
            RecyclerView.LayoutParams llLayoutParams=new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            llLayoutParams.topMargin = SizeUtils.dp2px(mContext,0);// 设置topMargin
            helper.getView(R.id.ll_item).setLayoutParams(llLayoutParams);
        }
        // Only the last entry drops the line below it. With three entries, row 0 has only the
        // lower line, row 1 has both, and row 2 has only the upper one.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_line2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line2).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_current, item.getStatus());
        helper.setText(R.id.tv_time,item.getTime());
    }

}
