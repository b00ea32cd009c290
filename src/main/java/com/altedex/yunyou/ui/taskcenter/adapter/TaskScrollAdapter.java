/*
 * Binds each TaskScroll item into an item_task_scroll row with its name, activity level, coin
 * cost, reward total, reward count per lock period and owned/maximum counts. The reel name picks
 * one of eight backgrounds and a text color. Reel id 9 is checked afterwards, so its own
 * background, color, button label and gold panel win over the name. Pressing the row's button
 * posts a TaskScrollExchangeEvent on the default EventBus with the reel id and extend1 value, and
 * the exchange is carried out by whichever subscriber receives it.
 */
package com.altedex.yunyou.ui.taskcenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.event.TaskScrollExchangeEvent;
import com.altedex.yunyou.mobel.TaskScrollBean;
import com.altedex.yunyou.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskScrollAdapter extends BaseQuickAdapter<TaskScrollBean.TaskScroll, BaseViewHolder> {

    public TaskScrollAdapter(@Nullable List<TaskScrollBean.TaskScroll> data) {
        super(R.layout.item_task_scroll, data);
    }

    /**
     * Called for each row as it is bound, in this order: text, then button visibility, then
     * background and colors by name, then the reel id 9 overrides, then the click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TaskScrollBean.TaskScroll item) {

        // tvTag is kept to set or clear the leading icon further down.
        TextView tvTag = helper.getView(R.id.tv_tag);

        helper.setText(R.id.tv_tag, item.getReelName());
        // Numbers are joined with an empty string so the String overload of setText is used,
        // because a bare int would be taken as a string resource id.
        helper.setText(R.id.tv_activityNum, item.getActivityLevel() + "");
        helper.setText(R.id.tv_exchangeGold, item.getExchangeCoin() + "");
        helper.setText(R.id.tv_rewardGold, item.getTotalRewardsCoin() + "");
        // For a reward count of 3 and a lock time of 30, the text reads 3次/30天.
        helper.setText(R.id.tv_taskDay, item.getRewardCount() + "次/" + item.getLockTime() + "天");
        // With 2 owned and a limit of 5, the line ends in 2/5.
        helper.setText(R.id.tv_userNum, "当前拥有/同时拥有上限：" + item.getHaveCount() + "/" + item.getMaxCount());
        Button tvBtn = helper.getView(R.id.btn_exchange);
        // Only the first name tested here hides the button. INVISIBLE keeps its space, so the row
        // keeps the same layout as when the button is shown.
        if (StringUtils.equals("试炼加速器", item.getReelName())) {
            tvBtn.setVisibility(View.INVISIBLE);
        } else {
            tvBtn.setVisibility(View.VISIBLE);
        }

        LinearLayout llBg = helper.getView(R.id.ll_bg);

        // At most one branch applies. The first three names use the dark color_AF5C00 text and the
        // last five use white, with backgrounds level1 to level8 in the same order.
        if (StringUtils.equals("试炼加速器", item.getReelName())) {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level1));
            changeTextColor(helper, R.color.color_AF5C00);
        } else if (StringUtils.equals("初级加速器", item.getReelName())) {
            changeTextColor(helper, R.color.color_AF5C00);
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level2));
        } else if (StringUtils.equals("中级加速器", item.getReelName())) {
            changeTextColor(helper, R.color.color_AF5C00);
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level3));
        } else if (StringUtils.equals("进阶加速器", item.getReelName())) {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level4));
            changeTextColor(helper, R.color.white);
        } else if (StringUtils.equals("高级加速器", item.getReelName())) {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level5));
            changeTextColor(helper, R.color.white);
        } else if (StringUtils.equals("精英加速器", item.getReelName())) {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level6));
            changeTextColor(helper, R.color.white);
        } else if (StringUtils.equals("超级加速器", item.getReelName())) {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level7));
            changeTextColor(helper, R.color.white);
        } else if (StringUtils.equals("专家加速器", item.getReelName())) {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level8));
            changeTextColor(helper, R.color.white);
        }

        // Because this test comes after the name chain, id 9 replaces whatever background and
        // color the name set, and its button reads 去商城 instead of 兑换.
        if (item.getReelId() == 9) {
            llBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.view_task_scroll_level9));
            tvBtn.setText("去商城");
            changeTextColor(helper, R.color.color_FFF6EB);
            // Id 9 shows ll_nqct, hides ll_getGold and puts the ic_niuniu icon left of the tag
            // text with 10 pixels of padding.
            helper.getView(R.id.ll_nqct).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_getGold).setVisibility(View.GONE);
            tvTag.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_niuniu),
                    null, null, null);
            tvTag.setCompoundDrawablePadding(10);
        } else {
            // Every other id gets the reverse: the exchange label, the gold panel shown, and the
            // icon and padding cleared so a recycled id 9 row loses them.
            tvBtn.setText("兑换");
            helper.getView(R.id.ll_nqct).setVisibility(View.GONE);
            helper.getView(R.id.ll_getGold).setVisibility(View.VISIBLE);
            tvTag.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
            tvTag.setCompoundDrawablePadding(0);
        }

        //兑换
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TaskScrollExchangeEvent(item.getReelId(), item.getExtend1()));
            }
        });
    }

    /**
     * Applies one color to the label and value views of the activity, exchange, reward and day
     * rows and to the ownership line, resolving the color resource for each view.
     */
    public void changeTextColor(BaseViewHolder helper, @ColorRes int color) {
        helper.setTextColor(R.id.txt_activityNum, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.tv_activityNum, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.txt_exchangeGold, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.tv_exchangeGold, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.txt_rewardGold, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.tv_rewardGold, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.txt_taskDay, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.tv_taskDay, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.tv_userNum, ContextCompat.getColor(mContext, color));
    }
}
