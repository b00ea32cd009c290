/*
 * Binds contribution records: the notice text, the creation time formatted to the minute, the
 * running total after the change behind a label, and the change amount in tv_data. That amount is
 * shown in color_FF3D00 for type 0 and _333333 for any other type.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class MyGXAdapter extends BaseQuickAdapter<GXBean.DataBean, BaseViewHolder> {

    public MyGXAdapter(@Nullable List<GXBean.DataBean> data) {
        super(R.layout.item_my_gx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GXBean.DataBean item) {

        TextView tv_all_info = helper.getView(R.id.tv_data);

        helper.setText(R.id.tv_name, item.getNotice());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_all_integral, "总贡献值: "+item.getAfterContribution());

        // Both branches set the color because a recycled holder would otherwise keep the previous
        // row's color.
        if (item.getType()==0){//红色
            helper.setTextColor(R.id.tv_data,ContextCompat.getColor(mContext,R.color.color_FF3D00));
        }else {
            helper.setTextColor(R.id.tv_data,ContextCompat.getColor(mContext,R.color._333333));
        }

        helper.setText(R.id.tv_data, item.getContribution());
    }
}
