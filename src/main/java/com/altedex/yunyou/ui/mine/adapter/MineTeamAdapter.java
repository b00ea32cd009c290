/*
 * Fills each row of the team member list from one member record: avatar, masked phone, name, city,
 * team counts, registration time, verification badge, star image, yesterday's activity text and an
 * expandable detail area. The phone text and the "more" layout are registered as child click
 * targets, so taps on them reach the adapter's child click listener rather than the row click.
 * Every value is set on each bind, and the item's check flag alone decides whether the detail area
 * is open.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.MineTeamBean;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class MineTeamAdapter extends BaseQuickAdapter<MineTeamBean.Team.TeamUsersBean, BaseViewHolder> {
    Context context;

    public MineTeamAdapter(Context context,@Nullable List<MineTeamBean.Team.TeamUsersBean> data) {
        super(R.layout.item_mine_team, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamBean.Team.TeamUsersBean item) {
        ILFactory.getLoader().loadCircle(item.getHeadImage(), (ImageView) helper.getView(R.id.iv_userPic), null);
        TextView textView=helper.getView(R.id.tv_num);
        String tv_num="";
        String city="";
        // Phones of 9 or more characters keep the first three and everything from index 9 on, so
        // "13812345678" becomes "138******78". Shorter, empty or null values are shown unmasked as
        // they are.
        if (!TextUtils.isEmpty(item.getPhone()) && item.getPhone().length()>=9) {
            tv_num = item.getPhone().substring(0, 3) + "******" + item.getPhone().substring(9, item.getPhone().length());
        }else {
            tv_num=item.getPhone();
        }
        // City stays "" when empty, so a recycled row never keeps the previous member's location.
        if (!StringUtils.isEmpty(item.getCity())) {
            city=item.getCity();
        }
        helper.addOnClickListener(R.id.tv_num);
        helper.addOnClickListener(R.id.layout_more);
        helper.setText(R.id.tv_num, tv_num);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helper.setText(R.id.tv_userName,""+item.getRealName());
        helper.setText(R.id.location,city);
        helper.setText(R.id.people_num_tv,""+item.getUserCount());
        helper.setText(R.id.team_liveness_tv,""+item.getTeamActivity());
        // Shown as invitations over verified count, so 5 and 3 give "5/3".
        helper.setText(R.id.direct_num_tv,item.getInvitationCount()+"/"+item.getAuthStatusCount());
        //注册时间
        helper.setText(R.id.tv_register_time,"注册时间："+ TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        //明细
        helper.getView(R.id.detail_layout).setVisibility(View.GONE);
        ImageView iv_start=helper.getView(R.id.iv_start);
        TextView tv_user=helper.getView(R.id.tv_user);
        if (item.getAuthStatus()==1){
            tv_user.setText("已认证");
            tv_user.setBackgroundResource(R.drawable.shape_round7_ff02c900);
        }else {
            tv_user.setText("未认证");
            tv_user.setBackgroundResource(R.drawable.shape_round7_ffd8d8d8);
        }
        //1，２，３，４，５星
        if (item.getStarLevel()==0){
            iv_start.setVisibility(View.VISIBLE);
            iv_start.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_zore));
        }else if (item.getStarLevel()==1){
            iv_start.setVisibility(View.VISIBLE);
            iv_start.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_one));
        }else if (item.getStarLevel()==2){
            iv_start.setVisibility(View.VISIBLE);
            iv_start.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_two));
        }else if (item.getStarLevel()==3){
            iv_start.setVisibility(View.VISIBLE);
            iv_start.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_three));
        }else  if (item.getStarLevel()==4){
            iv_start.setVisibility(View.VISIBLE);
            iv_start.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_four));
        }else  if (item.getStarLevel()==5){
            iv_start.setVisibility(View.VISIBLE);
            iv_start.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_five));
        }
        //昨日活跃状态，1活跃，0未活跃
        if (item.getActivityStatus()==1){
            helper.setText(R.id.state,"昨日活跃过");
        }else {
            helper.setText(R.id.state,"昨日未活跃");
        }
        helper.getView(R.id.tv_more).setEnabled(true);
        // Both branches set the visibility and the arrow icon, so the expanded state of one member
        // never carries over to another row.
        if (item.isCheck()){
            helper.getView(R.id.detail_layout).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.image_more,R.mipmap.ic_use_des_normal);
        }else {
            helper.getView(R.id.detail_layout).setVisibility(View.GONE);
            helper.setImageResource(R.id.image_more,R.mipmap.ic_use_des_open);
        }
    }

}
