/*
 * Binds ad placement records to item_use_record rows in one of three display modes, fixed by the
 * status passed to the constructor. Mode 0 shows running ads with their remaining show count, mode
 * 1 shows records under review with their review state and publish time, and mode 2 shows finished
 * ads greyed out. Every row also gets the ad image, logo, activity bonus, remaining count and
 * days, a location label from advertPlace and a backPic background, and the whole card reports
 * taps through the item-child click listener.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.UseRecordBean;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class UseRecordAdapter extends BaseQuickAdapter<UseRecordBean.DataDTO.DataDto, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed by this class, so every row uses the same
     * mode.
     */
    int status;
    public UseRecordAdapter( @Nullable List<UseRecordBean.DataDTO.DataDto> data,int status) {
        super(R.layout.item_use_record, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, UseRecordBean.DataDTO.DataDto item) {
        helper.addOnClickListener(R.id.rl_bg);
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);

        View view = helper.getView(R.id.view);
        TextView tv_level =  helper.getView(R.id.tv_level);
        TextView tv_location =  helper.getView(R.id.tv_location);
        ImageView image_state =  helper.getView(R.id.image_state);

        GlideUtils.initImages(mContext,item.getAdvertImage(),helper.getView(R.id.image_ad));
        GlideUtils.initImages(mContext,item.getLogo(),helper.getView(R.id.image));

        // Concatenating with "" makes setText receive text whatever type the getter returns.
        helper.setText(R.id.tv_vitality,""+item.getAddActivityLevel());
        // Example: addCount 3 and addDayCount 7 render as 3次/7天.
        helper.setText(R.id.tv_residue,item.getAddCount()+"次/"+item.getAddDayCount()+"天");

        // Same backPic mapping as the prop lists. In mode 2 this choice is overwritten below by
        // the grey card, so it must be set before the status block.
        if ("0".equals(item.getBackPic())){
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round8_fff7f7f7));
        }else if ("1".equals(item.getBackPic())){
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2eb_round8));
        }else if ("2".equals(item.getBackPic())){
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f3f6ff_round8));
        }else if ("3".equals(item.getBackPic())){
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff8e4_round8));
        }else if ("4".equals(item.getBackPic())){
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_fff2f7_round8));
        }else if ("5".equals(item.getBackPic())){
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffeded_round8));
        }else if ("6".equals(item.getBackPic())){
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        }else {
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffefe5_round8));
        }

        // Places 1, 2 and 3 map to the home popup, home carousel and mall home carousel labels;
        // any other value sets no text on tv_location.
        if (item.getAdvertPlace()==1) {
            helper.setText(R.id.tv_location,"首页弹窗");
        }else if (item.getAdvertPlace()==2){
            helper.setText(R.id.tv_location,"首页轮播");
        }else if (item.getAdvertPlace()==3){
            helper.setText(R.id.tv_location,"商城首页轮播");
        }

        // Mode 0 shows the green dot and the 投放中 label, hides the state image and shows the
        // record's remaining show count.
        if (status==0){
            //投放中
            view.setVisibility(View.VISIBLE);
            tv_level.setVisibility(View.VISIBLE);
            image_state.setVisibility(View.GONE);

            tv_level.setText("投放中");
            helper.setText(R.id.tv_residue_count, "剩余展示次数："+item.getRemainCount());
            tv_level.setTextColor(mContext.getResources().getColor(R.color.color_02C900));
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_02c900_round360));

        }else if (status==1){
            // In review mode the row depends on the record's own status. Status 0 is pending,
            // shown in brown, and status 2 is rejected, shown in red; both show the creation time
            // formatted as year-month-day and 24-hour time. Any other record status leaves the
            // label, dot and count text untouched.
            if (item.getStatus()==0) {
                //审核中
                view.setVisibility(View.VISIBLE);
                tv_level.setVisibility(View.VISIBLE);
                image_state.setVisibility(View.GONE);

                tv_level.setText("审核中");
                helper.setText(R.id.tv_residue_count, "发布时间："+TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
                tv_level.setTextColor(mContext.getResources().getColor(R.color.color_AF5C00));
                view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_af5c00_round360));

            }else if (item.getStatus()==2){
                //审核未通过
                view.setVisibility(View.VISIBLE);
                tv_level.setVisibility(View.VISIBLE);
                image_state.setVisibility(View.GONE);

                tv_level.setText("审核未通过");
                helper.setText(R.id.tv_residue_count, "发布时间："+TimeUtils.millis2String(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
                tv_level.setTextColor(mContext.getResources().getColor(R.color.color_FF3D00));
                view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ff3d00_round360));
            }

        }else if (status==2){
            // Finished mode hides the dot and label, shows the state image, restyles the location
            // tag as white on grey, fixes the remaining count at 0 and replaces the backPic
            // background with the plain grey card.
            view.setVisibility(View.GONE);
            tv_level.setVisibility(View.GONE);
            image_state.setVisibility(View.VISIBLE);

            tv_location.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_location.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_bfbfbf_bfbfbf));
            helper.setText(R.id.tv_residue_count, "剩余展示次数："+0);
            rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round8_fff7f7f7));

        }

    }
}
