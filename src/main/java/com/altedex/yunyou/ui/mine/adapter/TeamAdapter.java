/*
 * Binds team member rows: a circular avatar, one line joining the formatted real name, masked
 * phone and city, four team counts, last activity and registration times, an auth tag, and an
 * activity tag. Taps on iv_phone, which is always made visible, reach the screen's child click
 * listener.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.TeamBean;
import com.altedex.yunyou.util.FormatNameUtil;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamBean.Team.TeamUsersBean, BaseViewHolder> {
    Context context;

    public TeamAdapter(Context context, @Nullable List<TeamBean.Team.TeamUsersBean> data) {
        super(R.layout.item_team, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean.Team.TeamUsersBean item) {
        ILFactory.getLoader().loadCircle(item.getHeadImage(), (ImageView) helper.getView(R.id.iv_userPic), null);
        String maskedPhone = "";
        // Numbers of at least 8 characters keep the first 3 characters and everything from index
        // 7: "13812345678" becomes "138****5678" and "12345678" becomes "123****8". Shorter or
        // empty numbers are shown unmasked.
        if (!TextUtils.isEmpty(item.getPhone()) && item.getPhone().length() >= 8) {
            maskedPhone = item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7, item.getPhone().length());
        } else {
            maskedPhone = item.getPhone();
        }

        // Stays empty unless StringUtils.isEmpty reports content, in which case the name line ends
        // with only spaces.
        String city ="";
        if (!StringUtils.isEmpty(item.getCity())){
            city = item.getCity() ;
        }

        helper.addOnClickListener(R.id.iv_phone);
        helper.getView(R.id.iv_phone).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_userName, FormatNameUtil.formatName(item.getRealName()) + "   " + maskedPhone + "  " + city);
        helper.setText(R.id.tv_teamNum, item.getUserCount() + "");
        helper.setText(R.id.tv_teamActivityNum, item.getTeamActivity() + "");
        helper.setText(R.id.tv_ztNum, item.getInvitationCount() + "");
        helper.setText(R.id.tv_realNum, item.getAuthStatusCount() + "");

        // An activity time of 0 is treated as no activity, so the row shows the
        // not-active-yesterday text instead of formatting 0 as a date.
        if(item.getActivityTime()!=0)
        {
            helper.setText(R.id.tv_yesterDayActTime,"昨日活跃时间："+TimeUtils.millis2String(item.getActivityTime(),"yyyy-MM-dd HH:mm"));
        }else
        {
            helper.setText(R.id.tv_yesterDayActTime,"昨日未活跃");
        }
        helper.setText(R.id.tv_registerTime,"注册时间："+ TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        TextView tv_userTag = helper.getView( R.id.tv_userTag);
        TextView tv_tag = helper.getView( R.id.tv_tag);
        // Only authStatus 1 gets the verified text and the view_user_tag background; every other
        // value shows the unverified text with view_user_tag2.
        if (item.getAuthStatus()==1){
            tv_userTag.setText("已认证");
            tv_userTag.setBackgroundResource(R.drawable.view_user_tag);
        }else {
            tv_userTag.setText("未认证");
            tv_userTag.setBackgroundResource(R.drawable.view_user_tag2);
        }
         // tv_tag is shown only when activityStatus is 1, and both branches set it so recycled
         // rows are reset.
         if (item.getActivityStatus()==1){
             tv_tag.setVisibility(View.VISIBLE);
         }else {
             tv_tag.setVisibility(View.GONE);
         }

    }
}
