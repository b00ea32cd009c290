/*
 * Fills item_club_member rows with a circular avatar, the member's real name, the level with an
 * "Lv" prefix and the basic activity value. It also shows a yyyy-MM-dd date whose label depends on
 * where the row sits in the list.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.ClubMemberBean;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

/**
 * describe：俱乐部成员
 */

public class ClubMemberAdapter extends BaseQuickAdapter<ClubMemberBean.ClubMember, BaseViewHolder> {

    public ClubMemberAdapter(@Nullable List<ClubMemberBean.ClubMember> data) {
        super(R.layout.item_club_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMemberBean.ClubMember item) {
        ILFactory.getLoader().loadCircle(item.getHeadImage(), (ImageView) helper.getView(R.id.iv_userPic), null);
        helper.setText(R.id.tv_userName, item.getRealName());
        helper.setText(R.id.tv_userLevel, "Lv" + item.getUserLevel());
        helper.setText(R.id.tv_userActivity, item.getBasicsActivity() + "");
        // Adapter position 0 labels the date as the creation time and every other row labels it as
        // the join time. Both read getCreateTime, so the labels are right only when the creator is
        // the first entry in the list.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_time, "创建时间：" + TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "加入时间：" + TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd"));
        }
    }

}
