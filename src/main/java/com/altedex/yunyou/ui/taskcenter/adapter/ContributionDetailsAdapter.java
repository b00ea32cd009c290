/*
 * Binds each contribution-value record to a list row: its notice as title, the gained amount with
 * a leading plus sign, its creation time, and the running total after it.
 */
package com.altedex.yunyou.ui.taskcenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

/*
    * 贡献值明细
    */
public class ContributionDetailsAdapter extends BaseQuickAdapter<GXBean.DataBean, BaseViewHolder> {

      public ContributionDetailsAdapter(@Nullable List<GXBean.DataBean> data) {
           super(R.layout.item_contribution_details, data);
     }

         @Override
         protected void convert(BaseViewHolder holder, GXBean.DataBean item) {
               holder.setText(R.id.tv_title, item.getNotice());
              holder.setText(R.id.tv_get_contribution, "+"+item.getContribution());
             // The creation time is read as epoch milliseconds and shown down to the minute, in
             // year-month-day order.
             holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
               holder.setText(R.id.tv_all_contribution, "总贡献值："+item.getAfterContribution());
         }
     }
