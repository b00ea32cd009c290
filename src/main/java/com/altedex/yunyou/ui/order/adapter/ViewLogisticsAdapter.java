/*
 * Draws a logistics trace as a vertical timeline in item_view_logistics, one row per trace entry
 * with its station text and time. Row position decides the decoration: the first row is the
 * highlighted start with no connector above it, and the last row has no connector below it.
 */
package com.altedex.yunyou.ui.order.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.bean.ViewLogisticsBean;
import com.altedex.yunyou.util.SizeUtils;

import java.util.List;

public class ViewLogisticsAdapter extends BaseQuickAdapter<ViewLogisticsBean.DataBean.TracesBean, BaseViewHolder> {

    public ViewLogisticsAdapter(@Nullable List<ViewLogisticsBean.DataBean.TracesBean> data) {
        super(R.layout.item_view_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewLogisticsBean.DataBean.TracesBean item) {
        // Both branches set the line, the point image and the layout params because rows are
        // recycled, so a holder once bound at position 0 would otherwise keep the red point and
        // the 28dp top margin.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.view_line1).setVisibility(View.INVISIBLE);
            helper.setImageResource(R.id.iv_point, R.mipmap.ic_view_logistics_red_point);
            RecyclerView.LayoutParams param =new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            param.topMargin= SizeUtils.dp2px(mContext,28);
            helper.getView(R.id.ll_item).setLayoutParams(param);
        }else {
            helper.getView(R.id.view_line1).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_point, R.mipmap.ic_view_logistics_gray_point);
            RecyclerView.LayoutParams param =new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            param.topMargin= SizeUtils.dp2px(mContext,0);
            helper.getView(R.id.ll_item).setLayoutParams(param);
        }
        // With three traces, positions 0 and 1 keep view_line2 visible and position 2 hides it; a
        // single trace hides both connectors.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_line2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line2).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_current, item.getAcceptStation());
        helper.setText(R.id.tv_time, item.getAcceptTime());



    }
}
