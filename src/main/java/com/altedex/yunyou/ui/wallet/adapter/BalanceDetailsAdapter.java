/*
 * Fills each row of item_balance_details from one balance record: a minute-precision time, the
 * balance after the change with a label chosen by getIsNotecase, the source text, and the changed
 * amount, signed and colored by getStatus. Every branch sets both states of a view because
 * BaseQuickAdapter reuses holders, so a row keeps nothing from the record it showed before.
 */
package com.altedex.yunyou.ui.wallet.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.BalancelBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class BalanceDetailsAdapter extends BaseQuickAdapter<BalancelBean.DataBean.ResultsBean, BaseViewHolder> {
    /**
     * The list becomes the adapter's backing data, and getData() in convert reads this same list.
     */
    public BalanceDetailsAdapter(@Nullable List<BalancelBean.DataBean.ResultsBean> data) {
        super(R.layout.item_balance_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalancelBean.DataBean.ResultsBean item) {
        // Only the last record hides its divider. With 5 records, position 4 hides it and
        // positions 0 to 3 show it.
        if(helper.getLayoutPosition()==getData().size()-1){
            helper.getView(R.id.view_divide_line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
        }
        // The creation time goes through Long.valueOf and is formatted down to the minute.
        helper.setText(R.id.tv_time, TimeUtils.convertTimestamp2Date(Long.valueOf(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
           // Value 1 gets its own label prefix. Value 0 and every other value share the plain
           // balance prefix.
           switch (item.getIsNotecase()){
               case 1:
                   helper.setText(R.id.tv_balance,"商城消费金：" + item.getAfterBalance());
                   break;
               case 0:
                   helper.setText(R.id.tv_balance,"余额：" + item.getAfterBalance());
                   break;
               default:
                   helper.setText(R.id.tv_balance, "余额：" + item.getAfterBalance());
           }
        helper.setText(R.id.tv_way, item.getSourceState());
        // Status 0 is shown as a gain, with a leading + and the color_FF3D00 color. Any other
        // status prints the amount unchanged, so any sign comes from the value itself.
        if(item.getStatus()==0){
            helper.setText(R.id.tv_change_money, "+"+item.getMoney());
            helper.setTextColor(R.id.tv_change_money, mContext.getResources().getColor(R.color.color_FF3D00));
        }else {
            helper.setText(R.id.tv_change_money,  ""+item.getMoney());
            helper.setTextColor(R.id.tv_change_money, mContext.getResources().getColor(R.color._333333));
        }



    }
}
