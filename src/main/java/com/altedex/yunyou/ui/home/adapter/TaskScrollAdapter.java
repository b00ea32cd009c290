/*
 * Binds each TaskScroll offer to a row of item_task_scroll. The row shows the name, activity
 * level, exchange cost, total reward, count-per-days, and owned versus maximum count, then takes a
 * tier background chosen by exact name. Each row's exchange button posts a TaskScrollExchangeEvent
 * carrying that row's reel id on the default EventBus. Whatever subscribes to that event, not this
 * adapter, acts on the exchange.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.event.TaskScrollExchangeEvent;
import com.altedex.yunyou.mobel.TaskScrollBean;
import com.altedex.yunyou.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskScrollAdapter extends BaseQuickAdapter<TaskScrollBean.TaskScroll, BaseViewHolder> {


    public TaskScrollAdapter(@Nullable List<TaskScrollBean.TaskScroll> list) {
        super(R.layout.item_task_scroll, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskScrollBean.TaskScroll item) {
        helper.setText(R.id.tv_tag, item.getReelName());
        helper.setText(R.id.tv_activityNum, item.getActivityLevel() + "");
        helper.setText(R.id.tv_exchangeGold, item.getExchangeCoin() + "");
        helper.setText(R.id.tv_rewardGold, item.getTotalRewardsCoin() + "");
        helper.setText(R.id.tv_taskDay, item.getRewardCount() + "次/" + item.getLockTime() + "天");
        // Example: haveCount 2 and maxCount 5 produce a label ending in "2/5".
        helper.setText(R.id.tv_userNum, "当前拥有/同时拥有上限：" + item.getHaveCount() + "/" + item.getMaxCount());
        Button button = helper.getView(R.id.btn_exchange);
        // Only the 试炼加速器 entry loses its exchange button. Every other name, unmatched ones
        // included, sets it VISIBLE again, which a reused row needs after it has shown that entry.
        if (StringUtils.equals("试炼加速器", item.getReelName())) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
        LinearLayout mll = helper.getView(R.id.ll_bg);
        // This is the same eight-way exact-name mapping as the owned-scroll list; names outside it
        // leave the background untouched.
        if (StringUtils.equals("试炼加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level1);
        } else if (StringUtils.equals("初级加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level2);
        } else if (StringUtils.equals("中级加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level3);
        } else if (StringUtils.equals("进阶加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level4);
        } else if (StringUtils.equals("高级加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level5);
        } else if (StringUtils.equals("精英加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level6);
        } else if (StringUtils.equals("超级加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level7);
        } else if (StringUtils.equals("专家加速器", item.getReelName())) {
            mll.setBackgroundResource(R.drawable.view_task_scroll_level8);
        }
        // A new listener is set on every bind and captures this item, so a reused button always
        // posts the reel id of the row it currently shows.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TaskScrollExchangeEvent(item.getReelId()));
            }
        });
    }
}
