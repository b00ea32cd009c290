/*
 * Binds each MineTaskScroll item to a row of item_task_scroll_mine. The row shows the name,
 * activity level, remaining and total reward coins, and a count-per-days line. It then picks one
 * of eight tier backgrounds by matching the exact name text, and shows the gained-coin strip only
 * when there is something to show. The adapter keeps no state of its own; the list passed to the
 * constructor is the data it renders.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MineTaskScrollBean;
import com.altedex.yunyou.util.StringUtils;

import java.util.List;

public class MineTaskScrollAdapter extends BaseQuickAdapter<MineTaskScrollBean.MineTaskScroll, BaseViewHolder> {


    public MineTaskScrollAdapter(@Nullable List<MineTaskScrollBean.MineTaskScroll> list) {
        super(R.layout.item_task_scroll_mine, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTaskScrollBean.MineTaskScroll item) {
        helper.setText(R.id.tv_tag, item.getReelName());
        helper.setText(R.id.tv_activityNum, item.getActivityLevel() + "");
        helper.setText(R.id.tv_exchangeGold, item.getResidualRewardsCoin() + "");
        helper.setText(R.id.tv_rewardGold, item.getTotalRewardsCoin() + "");
        // Example: rewardCount 3 and lockResidualTime 30 display as "3次/30天"; the + ""
        // concatenations here and above turn the numeric getters into text.
        helper.setText(R.id.tv_taskDay, item.getRewardCount() + "次/" + item.getLockResidualTime() + "天");
        LinearLayout mll = helper.getView(R.id.ll_bg);

        // Tiers are chosen by comparing the whole name with eight fixed strings, so a name with
        // any other text leaves ll_bg's background as it was.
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

        LinearLayout ll = helper.getView(R.id.ll_getGold);
        // A gainCoin of 0 hides the whole ll_getGold strip. The VISIBLE branch has to stay,
        // because a bound row view can be reused for an item after it was hidden for another.
        if (item.getGainCoin() == 0) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_getGold, item.getGainCoin() + "");
        }
    }
}
