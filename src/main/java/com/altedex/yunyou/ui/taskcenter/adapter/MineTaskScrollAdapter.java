/*
 * Binds each owned task reel to a row showing its name, activity level, coin figures, reward count
 * over remaining lock days, and exchange time, then styles the row by tier. The reel name picks
 * one of eight background drawables and a text color through changeTextColor. Reel id 9 is checked
 * afterwards and overrides both, and also adds an icon beside the name. changeTextColor is the one
 * place that lists which label and value views get recolored.
 */
package com.altedex.yunyou.ui.taskcenter.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MineTaskScrollBean;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

/**
 * 任务卷轴
 */
public class MineTaskScrollAdapter extends BaseQuickAdapter<MineTaskScrollBean.MineTaskScroll, BaseViewHolder> {

    public MineTaskScrollAdapter(@Nullable List<MineTaskScrollBean.MineTaskScroll> data) {
        super(R.layout.item_task_scroll_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTaskScrollBean.MineTaskScroll item) {
        TextView tvName = helper.getView(R.id.tv_tag);

        helper.setText(R.id.tv_tag,item.getReelName());
        helper.setText(R.id.tv_activityNum,item.getActivityLevel()+"");
        helper.setText(R.id.tv_exchangeGold, item.getGainCoin() + "");
        helper.setText(R.id.tv_rewardGold, item.getResidualRewardsCoin() + "");
        // For example, 5 rewards with 10 lock days left reads "5次/10天".
        helper.setText(R.id.tv_taskDay, item.getRewardCount() + "次/" + item.getLockResidualTime() + "天");
        // Exchange time is the creation timestamp, shown down to the minute.
        helper.setText(R.id.tv_time, "兑换时间：" + TimeUtils.convertTimestamp2Date(item.getCreateTime(),"yyyy-MM-dd HH:mm"));

        LinearLayout linearLayout = helper.getView(R.id.ll_bg);
        // Names are matched exactly against eight tier names. The first three use the color_AF5C00
        // text color and the other five use white. A name matching none of them changes neither
        // the background nor the text color.
        if (StringUtils.equals("试炼加速器",item.getReelName())){
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level1);
            changeTextColor(helper, R.color.color_AF5C00);
        }else if (StringUtils.equals("初级加速器",item.getReelName())){
            changeTextColor(helper, R.color.color_AF5C00);
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level2);
        }else if (StringUtils.equals("中级加速器",item.getReelName())){
            changeTextColor(helper, R.color.color_AF5C00);
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level3);
        }else if (StringUtils.equals("进阶加速器",item.getReelName())){
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level4);
            changeTextColor(helper, R.color.white);
        }else if (StringUtils.equals("高级加速器",item.getReelName())){
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level5);
            changeTextColor(helper, R.color.white);
        }else if (StringUtils.equals("精英加速器",item.getReelName())){
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level6);
            changeTextColor(helper, R.color.white);
        }else if (StringUtils.equals("超级加速器",item.getReelName())){
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level7);
            changeTextColor(helper, R.color.white);
        }else if (StringUtils.equals("专家加速器",item.getReelName())){
            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level8);
            changeTextColor(helper, R.color.white);
        }
        // reel 9 gets its own background, colors and the niuniu icon
        if (item.getReelId() == 9){

            linearLayout.setBackgroundResource(R.drawable.view_task_scroll_level9);
            changeTextColor(helper, R.color.color_FFF6EB);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_niuniu);
            tvName.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tvName.setCompoundDrawablePadding(10);
        }else{
            // Recycled rows must drop an icon and padding left from a reel 9 binding.
            tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tvName.setCompoundDrawablePadding(0);
        }

    }

    /**
     * Pairs each txt_ label with its tv_ value so both read in the same color, plus the time line.
     * A view added to the row must be listed here to follow the tier color.
     */
    public void changeTextColor(BaseViewHolder holder, @ColorRes int color) {
        holder.setTextColor(R.id.txt_activityNum, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.tv_activityNum, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.txt_exchangeGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.tv_exchangeGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.txt_rewardGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.tv_rewardGold, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.txt_taskDay, ContextCompat.getColor(mContext, color));
        holder.setTextColor(R.id.tv_taskDay, ContextCompat.getColor(mContext, color));

        holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, color));
    }

}
