/*
 * Binds each points record into an item_my_jf row: notice text, creation time as yyyy-MM-dd HH:mm,
 * the running total after the trade, and the signed trade amount. The amount's text color is set
 * twice, first from its leading sign and then from getType(). The second write wins, so the type
 * decides the color a row finally shows.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.taskcenter.IntegralDetailBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class MyJFAdapter extends BaseQuickAdapter<IntegralDetailBean.DataBean.WcoinRecordsBean, BaseViewHolder> {
    public MyJFAdapter(@Nullable List<IntegralDetailBean.DataBean.WcoinRecordsBean> data) {
        super(R.layout.item_my_jf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.DataBean.WcoinRecordsBean item) {
        TextView tv_data = helper.getView(R.id.tv_data);
        helper.setText(R.id.tv_name, item.getNotice());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
       helper.setText(R.id.tv_all_integral, "总积分: "+item.getAfterTradeCount());
        // A "+" amount turns color_FF3D00 and a "-" amount turns _333333. An amount with neither
        // prefix keeps whatever color the view already had.
        if (item.getActualTradeCount().startsWith("+")) {
            tv_data.setTextColor(mContext.getResources().getColor(R.color.color_FF3D00));
        } else if (item.getActualTradeCount().startsWith("-")) {
            tv_data.setTextColor(mContext.getResources().getColor(R.color._333333));
        }
        helper.setText(R.id.tv_data, item.getActualTradeCount());
        item.getTradeType();
        //判断积分的正负
        if (item.getType()==0){
            helper.setTextColor(R.id.tv_data, ContextCompat.getColor(mContext, R.color.color_FF3D00));
        }else {
            helper.setTextColor(R.id.tv_data, ContextCompat.getColor(mContext, R.color.text_light_dark));
        }
    }
}
