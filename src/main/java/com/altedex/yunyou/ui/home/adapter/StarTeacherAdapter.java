/*
 * Binds star-teacher level records to item_star_teacher rows. convert first writes the level name,
 * invitation count, team and valid activity, and the reward line. It then branches on getStarLevel
 * from 1 to 5 to choose a locked or unlocked badge and to show or hide the valid-activity block
 * and the benefit line. Finally it styles the reward state from getType and marks the row that
 * matches the user's own star level.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.StarTeacherRecordBean;

import java.util.List;

public class StarTeacherAdapter extends BaseQuickAdapter<StarTeacherRecordBean.DataBean, BaseViewHolder> {

    public StarTeacherAdapter(@Nullable List<StarTeacherRecordBean.DataBean> data) {
        super(R.layout.item_star_teacher, data);
    }

    /**
     * The suppressions cover text built by concatenation and the theme-less Resources.getDrawable
     * calls used for the badges.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    protected void convert(BaseViewHolder helper, StarTeacherRecordBean.DataBean item) {
        // The benefit view is fetched once up front because the level 2 to 5 branches write their
        // text into it.
        TextView tv = helper.getView(R.id.tv);
        // Each value is joined to an empty string so setText gets a String. A null level name
        // shows as the text null.
        helper.setText(R.id.level_tv, "" + item.getLevelName());
        helper.setText(R.id.vip_tv, "" + item.getInvitationCount());
        helper.setText(R.id.team_tv, "" + item.getTeamActivity());
        helper.setText(R.id.valid_tv, "" + item.getValidActivity());
        // A reward named A with count 3 shows as 奖励：Ax3.
        helper.setText(R.id.tv_award, "奖励：" + item.getRewardName() + "x" + item.getRewardCount());
        // Level 1 hides the valid block and the benefit line, and only levels 2 to 5 set the
        // benefit text. A level outside 1 to 5 matches no branch, so a recycled holder keeps the
        // badge and visibility it had before.
        if (item.getStarLevel() == 1) {
            helper.getView(R.id.ll_valid).setVisibility(View.GONE);
            helper.getView(R.id.tv).setVisibility(View.GONE);
            // In every branch a lockType of 0 picks the _lock badge, and any other value picks the
            // unlocked badge.
            if (item.getLockType() == 0) {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_one_star_lock));
            } else {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_one_star));
            }
        } else if (item.getStarLevel() == 2) {
            helper.getView(R.id.ll_valid).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv).setVisibility(View.VISIBLE);
            // The service charge and the level itself go into the text, so level 3 ends with
            // （所有3星导师平分）.
            tv.setText("权益：转赠手续费分红" + item.getServiceCharge() + "（所有" + String.valueOf(item.getStarLevel()) + "星导师平分）");
            if (item.getLockType() == 0) {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_two_star_lock));
            } else {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_two_star));
            }
        } else if (item.getStarLevel() == 3) {
            helper.getView(R.id.ll_valid).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv).setVisibility(View.VISIBLE);
            tv.setText("权益：转赠手续费分红" + item.getServiceCharge() + "（所有" + String.valueOf(item.getStarLevel()) + "星导师平分）");
            if (item.getLockType() == 0) {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_three_star_lock));
            } else {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_three_star));
            }
        } else if (item.getStarLevel() == 4) {
            helper.getView(R.id.ll_valid).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv).setVisibility(View.VISIBLE);
            tv.setText("权益：转赠手续费分红" + item.getServiceCharge() + "（所有" + String.valueOf(item.getStarLevel()) + "星导师平分）");
            if (item.getLockType() == 0) {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_four_star_lock));
            } else {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_four_star));
            }
        } else if (item.getStarLevel() == 5) {
            helper.getView(R.id.ll_valid).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv).setVisibility(View.VISIBLE);
            tv.setText("权益：转赠手续费分红" + item.getServiceCharge() + "（所有" + String.valueOf(item.getStarLevel()) + "星导师平分）");
            if (item.getLockType() == 0) {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_five_star_lock));
            } else {
                helper.getView(R.id.iv_level).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_teacher_five_star));
            }
        }
        // Type 0 shows 尚未获得 in color_bfbfbf and type 1 shows 已获得 in color_AF5C00. Any other type
        // leaves the text and colour from the previous bind.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_award_state, "尚未获得");
            helper.setTextColor(R.id.tv_award_state, ContextCompat.getColor(mContext, R.color.color_bfbfbf));
        } else if (item.getType() == 1) {
            helper.setText(R.id.tv_award_state, "已获得");
            helper.setTextColor(R.id.tv_award_state, ContextCompat.getColor(mContext, R.color.color_AF5C00));
        }
        // The marker shows only where the row's star level equals the user's. With one record per
        // level, a level-3 user sees it on the level-3 row alone.
        if (item.getStarLevel() == item.getUserStarLevel()) {
            helper.getView(R.id.level).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.level).setVisibility(View.GONE);
        }
    }
}
