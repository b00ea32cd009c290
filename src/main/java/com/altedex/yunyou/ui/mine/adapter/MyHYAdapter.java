/*
 * Binds activity records: the notice, the creation time formatted to the minute, the record's
 * activity count in tv_data, and the total after the change behind a label.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.taskcenter.ActivityRecordBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class MyHYAdapter extends BaseQuickAdapter<ActivityRecordBean.DataBean.WactivityRecordsBean, BaseViewHolder> {

    public MyHYAdapter(@Nullable List<ActivityRecordBean.DataBean.WactivityRecordsBean> data) {
        super(R.layout.item_my_hy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityRecordBean.DataBean.WactivityRecordsBean item) {
        helper.setText(R.id.tv_name, item.getNotice());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_data, item.getActivityCount());
        helper.setText(R.id.tv_all_integral, "总活跃度: "+item.getAfterActivityCount());

        // Type 0 colors tv_data with color_FF3D00 and every other type uses text_light_dark; both
        // branches set the color because rows are recycled.
        if (item.getType()==0){
            helper.setTextColor(R.id.tv_data,ContextCompat.getColor(mContext,R.color.color_FF3D00));
        }else {
            helper.setTextColor(R.id.tv_data,ContextCompat.getColor(mContext,R.color.text_light_dark));
        }

    }
}
