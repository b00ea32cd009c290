/*
 * Fills each item_club row of a RecyclerView list from one club entry. BaseQuickAdapter calls
 * convert once per bound row, and convert sets the network head image, the club name, the user
 * count and the activity level.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.ClubArrayBean;

import java.util.List;

public class ClubAdapter extends BaseQuickAdapter<ClubArrayBean.ClubArray, BaseViewHolder> {

    public ClubAdapter(@Nullable List<ClubArrayBean.ClubArray> data) {
        super(R.layout.item_club, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubArrayBean.ClubArray item) {
        ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv), item.getHeadImage(), null);
        helper.setText(R.id.tv_clubName, item.getClubName());
        // Each count is joined to an empty string so that setText gets a String. An int would pick
        // the overload that reads it as a string resource id.
        helper.setText(R.id.tv_peopleNum, item.getUserCount() + "");
        helper.setText(R.id.tv_activityNum, item.getActivityLevel() + "");

    }

}
