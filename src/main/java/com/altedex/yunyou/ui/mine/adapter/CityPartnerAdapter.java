/*
 * Binds team members of a city partner to item_city_associate rows: avatar, masked phone, name,
 * city, team counts, registration time, verification tag, star image and yesterday's activity.
 * Taps on the phone icon, the phone text and the more button are forwarded to the host's
 * child-click listener. The item's check flag decides whether the detail section is expanded, so
 * expanding or collapsing a row means changing that flag and binding the row again.
 */
package com.altedex.yunyou.ui.mine.adapter;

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
import com.altedex.yunyou.mobel.CityPartnerBean;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class CityPartnerAdapter extends BaseQuickAdapter<CityPartnerBean.CityPartner.TeamUsersBean, BaseViewHolder> {


    public CityPartnerAdapter(@Nullable List<CityPartnerBean.CityPartner.TeamUsersBean> data) {
        super(R.layout.item_city_associate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityPartnerBean.CityPartner.TeamUsersBean item) {
        ILFactory.getLoader().loadCircle(item.getHeadImage(), (ImageView) helper.getView(R.id.iv_userPic), null);
        TextView teamNumTv = helper.getView(R.id.tv_num);

        String phone ="";
        // Phones of at least nine characters keep the first three characters and everything from
        // index 9, with six stars in between. For example, 13812345678 becomes 138******78, and a
        // nine-character value keeps only its first three characters. Shorter, empty or null
        // values are shown unchanged.
        if (!TextUtils.isEmpty(item.getPhone())&&item.getPhone().length()>=9){
            phone=item.getPhone().substring(0, 3) + "******" + item.getPhone().substring(9, item.getPhone().length());
        }else {
            phone=item.getPhone();

        }
        // City defaults to an empty string, so a missing or empty city prints nothing.
        String city = "";
        if (!StringUtils.isEmpty(item.getCity())){
            city=item.getCity();
        }
        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.tv_num);
        helper.addOnClickListener(R.id.tv_more);
        helper.setText(R.id.tv_num, phone);
        // Underlines the phone text, which is registered above as a click target.
        teamNumTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Appending an empty string turns a null name into the text null rather than passing null
        // to setText.
        helper.setText(R.id.tv_userName, item.getRealName() + "");
        helper.setText(R.id.location, city + "");
        helper.setText(R.id.people_num_tv, item.getUserCount() + "");//团队人数
        helper.setText(R.id.team_liveness_tv, item.getTeamActivity() + "");//团队活跃 人数
        // Shows direct invites and the verified count as one fraction. For example, 12 invites
        // with 5 verified reads 12/5.
        helper.setText(R.id.direct_num_tv, item.getInvitationCount() + "/" + item.getAuthStatusCount());//直推人数/认证人数

        helper.setText(R.id.tv_register_time, "注册时间：" + TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

        helper.getView(R.id.detail_layout).setVisibility(View.GONE);
        TextView userTypeTv = (TextView) helper.getView(R.id.tv_userTag);
        ImageView starLevelIv = helper.getView(R.id.iv_start);

        // Only status 1 counts as verified. Every other value gets the unverified text and the
        // other tag background.
        if (item.getAuthStatus() == 1) {
            userTypeTv.setText("已认证");
            userTypeTv.setBackgroundResource(R.drawable.shape_round7_ff02c900);
        } else {
            userTypeTv.setText("未认证");
            userTypeTv.setBackgroundResource(R.drawable.shape_round7_ffd8d8d8);
        }
        // Levels 0 to 5 each pick their own star image and make the view visible. A level outside
        // that range changes neither, so the view keeps whatever it showed when last bound.
        if (item.getStarLevel()==0){
            starLevelIv.setVisibility(View.VISIBLE);
            starLevelIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_zore));

        }else if (item.getStarLevel()==1){
            starLevelIv.setVisibility(View.VISIBLE);
            starLevelIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_one));

        }else if (item.getStarLevel()==2){
            starLevelIv.setVisibility(View.VISIBLE);
            starLevelIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_two));

        }else if (item.getStarLevel()==3){
            starLevelIv.setVisibility(View.VISIBLE);
            starLevelIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_three));

        }else if (item.getStarLevel()==4){
            starLevelIv.setVisibility(View.VISIBLE);
            starLevelIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_four));

        }else if (item.getStarLevel()==5){
            starLevelIv.setVisibility(View.VISIBLE);
            starLevelIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_five));

        }
        if (item.getActivityStatus() == 1) {
            helper.setText(R.id.state, "昨日活跃过");
        } else {
            helper.setText(R.id.state, "昨日未活跃");
        }
        // The more button is re-enabled on every bind, so a recycled row accepts taps even if its
        // button was disabled earlier.
        helper.getView(R.id.tv_more).setEnabled(true);
        // An expanded row shows ic_use_des_normal and a collapsed one shows ic_use_des_open, the
        // reverse of the pairing the card adapters use. This flag overrides the GONE set earlier
        // in this method.
        if (item.isCheck()){
            helper.getView(R.id.detail_layout).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.image_more,R.mipmap.ic_use_des_normal);
        }else {
            helper.getView(R.id.detail_layout).setVisibility(View.GONE);
            helper.setImageResource(R.id.image_more,R.mipmap.ic_use_des_open);
        }

    }
}
