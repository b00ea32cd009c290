/*
 * Binds each rebate record to a row with name, account, note, coin count, time, and a circular
 * head image. It then decides from the note and trade type whether a service-charge line is shown.
 */
package com.altedex.yunyou.ui.taskcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.taskcenter.RebateRecordBean;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

/*
 * 返利记录
 */
public class RebateRecordAdapter extends BaseQuickAdapter<RebateRecordBean.DataBean, BaseViewHolder> {

    public RebateRecordAdapter(@Nullable List<RebateRecordBean.DataBean> data) {
        super(R.layout.item_rebate_desc, data);
    }

        @Override
        protected void convert(BaseViewHolder helper, RebateRecordBean.DataBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_phone, item.getAccount());
            helper.setText(R.id.tv_note, "备注:"+item.getNotice());
            helper.setText(R.id.tv_data, item.getCoinCount());
            helper.setText(R.id.tv_time, "时间: "+TimeUtils.convertTimestamp2Date(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        // Loaded as a circle with no extra load options.
        ILFactory.getLoader().loadCircle(item.getHeadImage(), (ImageView) helper.getView(R.id.iv_head),null);
        TextView tvServiceFee = helper.getView(R.id.tv_sxf);
        // A note reading 手续费扣除 hides the fee line whatever the trade type. Otherwise only trade
        // type 2 shows it.
        if (StringUtils.equals(item.getNotice(),"手续费扣除")){
            helper.getView(R.id.ll_Service_charge).setVisibility(View.GONE);
        }else{
            if (item.getTradeType() == 2){
                helper.getView(R.id.ll_Service_charge).setVisibility(View.VISIBLE);
                // The charge is scaled by 100.0 and given a percent sign, so a stored 0.25 shows
                // as 25.0%.
                tvServiceFee.setText(item.getServiceCharge()*100.0+"%");
            }else{
                helper.getView(R.id.ll_Service_charge).setVisibility(View.GONE);

            }

        }

    }
}
