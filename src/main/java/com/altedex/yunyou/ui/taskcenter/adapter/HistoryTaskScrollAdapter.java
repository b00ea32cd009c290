/*
 * Binds each finished task reel to a history row: its name, coin figures, reward count over
 * remaining lock days, and an expiry date. Rows for reel 9 get an icon beside the name, and every
 * other row clears it. changeTextColor recolors a row's label and value texts with one color
 * resource, for callers that hold the row's holder.
 */
package com.altedex.yunyou.ui.taskcenter.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MineTaskScrollBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

/**
 * 历史任务卷轴
 */
public class HistoryTaskScrollAdapter extends BaseQuickAdapter<MineTaskScrollBean.MineTaskScroll, BaseViewHolder> {

    public HistoryTaskScrollAdapter(@Nullable List<MineTaskScrollBean.MineTaskScroll> data) {
        super(R.layout.item_task_scroll_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTaskScrollBean.MineTaskScroll item) {
        TextView tvName = helper.getView(R.id.tv_tag);

        helper.setText(R.id.tv_tag,item.getReelName());
        helper.setText(R.id.tv_exchangeGold, item.getGainCoin() + "");
        helper.setText(R.id.tv_rewardGold, item.getResidualRewardsCoin() + "");
        // Count and days are joined with 次 and 天, so 3 rewards and 30 days read "3次/30天".
        helper.setText(R.id.tv_taskDay, item.getRewardCount() + "次/" + item.getLockResidualTime() + "天");
        // A zero update time is written as the fixed epoch date rather than passed to the
        // converter.
        if (item.getUpdateTime() == 0) {
            helper.setText(R.id.tv_time, "到期时间：" + "1970-01-01");
        } else {
            helper.setText(R.id.tv_time, "到期时间：" + TimeUtils.convertTimestamp2Date(item.getUpdateTime(),"yyyy-MM-dd"));
        }


        // reel 9 is shown with the niuniu icon
        if (item.getReelId() == 9) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_niuniu);
            tvName.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvName.setCompoundDrawablePadding(10);
        }else{
            // Rows are recycled, so rows other than reel 9 must clear an icon and padding left
            // from an earlier reel 9 binding.
            tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tvName.setCompoundDrawablePadding(0);
        }

    }

    /**
     * Applies the same resolved color to each label and its value view, plus the time view, on the
     * given holder.
     */
    public void changeTextColor(BaseViewHolder holder, @ColorRes int color) {
        holder.setTextColor(R.id.txt_exchangeGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.tv_exchangeGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.txt_rewardGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.tv_rewardGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.txt_taskDay, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.tv_taskDay, ContextCompat.getColor(mContext, color));

        holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, color));
    }

}
