/*
 * Binds the same team-member items to the item_team layout in a denser form. Name, masked phone
 * and city share one text line, followed by team counts, yesterday's activity time, registration
 * time, a verification tag and an activity badge. Only the phone icon is a click target, and it
 * appears only on rows near the top of the list.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.CityPartnerBean;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class CityPartnerBackAdapter extends BaseQuickAdapter<CityPartnerBean.CityPartner.TeamUsersBean, BaseViewHolder> {


    public CityPartnerBackAdapter(@Nullable List<CityPartnerBean.CityPartner.TeamUsersBean> data) {
        super(R.layout.item_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityPartnerBean.CityPartner.TeamUsersBean item) {
        ILFactory.getLoader().loadCircle(item.getHeadImage(), (ImageView) helper.getView(R.id.iv_userPic), null);
        String realName =item.getRealName();
        // Keeps the first three characters and everything from index 7, with four stars between.
        // For example, 13812345678 becomes 138****5678. The phone must be non-null and at least
        // seven characters long, or this line throws.
        String phone = item.getPhone().substring(0,3)+"****"+item.getPhone().substring(7,item.getPhone().length());
        String city;
        if (StringUtils.isEmpty(item.getCity())){
            city="";
        }else {
            city=item.getCity();
        }
        helper.setText(R.id.tv_userName,realName+"   "+phone+"  "+city);
        helper.setText(R.id.tv_teamNum,item.getUserCount()+"");//团队人数
        helper.setText(R.id.tv_teamActivityNum,item.getTeamActivity()+"");//团队活跃 人数
        helper.setText(R.id.tv_ztNum,item.getInvitationCount()+"");//直推人数
        helper.setText(R.id.tv_realNum,item.getAuthStatusCount()+"");//直推已认证人数

        // An activity time of 0 is shown as no activity yesterday instead of being formatted as a
        // date.
        if (item.getActivityTime()!=0){
            helper.setText(R.id.tv_yesterDayActTime,"昨日活跃时间："+ TimeUtils.millis2String(item.getActivityTime(),"yyyy-MM-dd HH:mm"));

        }else {
            helper.setText(R.id.tv_yesterDayActTime,"昨日未活跃");
        }
        helper.setText(R.id.tv_registerTime,"注册时间："+TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        TextView userTypeTv =helper.getView(R.id.tv_userTag);
        TextView tagTv =helper.getView(R.id.tv_tag);
        // Only status 1 is verified. All other values get the unverified text and the
        // view_user_tag2 background.
        if (item.getAuthStatus()==1){
            userTypeTv.setText("已认证");
            userTypeTv.setBackgroundResource(R.drawable.view_user_tag);
        }else {
            userTypeTv.setText("未认证");
            userTypeTv.setBackgroundResource(R.drawable.view_user_tag2);
        }
        // The tag is shown only when the activity status is 1 and hidden otherwise, which resets
        // recycled rows.
        if (item.getActivityStatus()==1){
            tagTv.setVisibility(View.VISIBLE);
        }else {
            tagTv.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_phone);
        // Layout positions 0 through 20, that is 21 rows, show the phone icon. From position 21 on
        // it is hidden, though the click target stays registered.
        if (helper.getLayoutPosition()<=20){
            helper.getView(R.id.iv_phone).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_phone).setVisibility(View.GONE);
        }

    }
}
