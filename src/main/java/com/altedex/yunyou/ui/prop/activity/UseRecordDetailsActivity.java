/*
 * Shows the details of one ad-usage record passed in through the launching Intent. initData reads
 * the serialized record and an integer status from the Intent, then initUI fills the images and
 * labels. initUI hands off to checkStatus, which chooses the visible sections and time labels, and
 * to checkLevel, which chooses the header background. The record stays in userRecordBean and the
 * click handler reads it again, so it must be set before any click arrives. usePropDetails asks
 * the presenter from newP for details; useRecordDetails takes the answer, closing the progress
 * indicator and showing a toast on failure.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.prop.bean.UseRecordBean;
import com.altedex.yunyou.ui.prop.bean.UseRecordDetailsBean;
import com.altedex.yunyou.ui.prop.present.UseRecordDetailsPresent;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.TimeUtils;

public class UseRecordDetailsActivity extends XActivity<UseRecordDetailsPresent> {


    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_show_details)
    LinearLayout ll_show_details;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.rl_use_time)
    RelativeLayout rl_use_time;
    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.ad_level_tv)
    TextView ad_level_tv;
    @BindView(R.id.ad_liveness_tv)
    TextView ad_liveness_tv;
    @BindView(R.id.ad_time_tv)
    TextView ad_time_tv;
    @BindView(R.id.use_count_tv)
    TextView use_count_tv;
    @BindView(R.id.tv_show_residue)
    TextView tv_show_residue;
    @BindView(R.id.tv_vitality)
    TextView tv_vitality;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.tv_residue)
    TextView tv_residue;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.ad_count_tv)
    TextView ad_count_tv;
    @BindView(R.id.use_time)
    TextView use_time;
    @BindView(R.id.tv_ad_location)
    TextView tv_ad_location;
    @BindView(R.id.tv_use_time)
    TextView tv_use_time;
    @BindView(R.id.ad_image)
    QMUIRadiusImageView2 ad_image;
    @BindView(R.id.image_state)
    ImageView image_state;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.iv_link)
    QMUIRadiusImageView2 iv_link;
    @BindView(R.id.no_pass_tv)
    TextView no_pass_tv;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Record shown on this screen; set once in initData and dereferenced without null checks by
     * initUI and onViewClicked, so the Intent must carry it under "userRecordBean".
     */
    UseRecordBean.DataDTO.DataDto userRecordBean;
    /**
     * Which list the record came from, as given by the caller: 1, 0 and 2 select the branches in
     * checkStatus, and a missing extra reads as 0.
     */
    private int status;
    /**
     * Status taken from the record itself; checkStatus consults it only when status is 1.
     */
    private int statusType;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast assumes the extra holds exactly this nested record type; any other Serializable
        // fails here with a ClassCastException.
        userRecordBean = (UseRecordBean.DataDTO.DataDto) getIntent().getSerializableExtra("userRecordBean");
        status = getIntent().getIntExtra("status", 0);
        tv_title.setText("使用详情");
        initUI();
    }

    private void initUI() {
        statusType = userRecordBean.getStatus();
        GlideUtils.initImages(context, userRecordBean.getLogo(), image);
        GlideUtils.initImages(context, userRecordBean.getAdvertImage(), ad_image);
        // checkStatus reads both status values and the record's timestamps, so it must run after
        // userRecordBean is assigned.
        checkStatus(status, statusType);
        checkLevel(userRecordBean.getBackPic());
        ad_level_tv.setText("广告权重: " + userRecordBean.getWeightName());
        ad_liveness_tv.setText("加成活跃度: " + userRecordBean.getActivityLevel());
        // Joins reward count and validity, e.g. 3 and 7 give "有效期: 3次/7天".
        ad_time_tv.setText("有效期: " + userRecordBean.getRewardCount() + "次" + "/" + userRecordBean.getValidity() + "天");
        use_count_tv.setText("投放数量: " + userRecordBean.getUsedCount() + "个");
        tv_show_residue.setText(userRecordBean.getRemainCount() + "次");
        // Concatenating with "" converts the value to a String before it reaches setText.
        tv_vitality.setText(userRecordBean.getAddActivityLevel() + "");
        ad_count_tv.setText("展示次数: " + userRecordBean.getShowCount() + "次");
        tv_residue.setText(userRecordBean.getAddCount() + "次" + "/" + userRecordBean.getAddDayCount() + "天");
        level_tv.setText(userRecordBean.getAdvertisingName());
        no_pass_tv.setText(userRecordBean.getAuditInfo());
        // Jump type picks the link display: 0 shows fixed text, 1 loads the jump URL as an image
        // into iv_link, 2 shows the URL itself underlined; any other value leaves both views as
        // the layout defines them.
        if (userRecordBean.getJumpType() == 0) {
            tv_link.setText("无跳转");
            tv_link.setVisibility(View.VISIBLE);
            iv_link.setVisibility(View.GONE);
        } else if (userRecordBean.getJumpType() == 1) {
            tv_link.setVisibility(View.GONE);
            iv_link.setVisibility(View.VISIBLE);
            GlideUtils.initImages(context, userRecordBean.getJumpUrl(), iv_link);
        } else if (userRecordBean.getJumpType() == 2) {
            tv_link.setVisibility(View.VISIBLE);
            iv_link.setVisibility(View.GONE);
            tv_link.setText(userRecordBean.getJumpUrl());
            // OR-ing keeps the paint flags already set and adds only the underline.
            tv_link.setPaintFlags(tv_link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        }
        // Placement codes 1 to 3 map to the three location labels; any other value leaves
        // tv_ad_location unchanged.
        if (userRecordBean.getAdvertPlace() == 1) {
            tv_ad_location.setText("首页弹窗");
        } else if (userRecordBean.getAdvertPlace() == 2) {
            tv_ad_location.setText("首页轮播");
        } else if (userRecordBean.getAdvertPlace() == 3) {
            tv_ad_location.setText("商城首页轮播");
        }
    }

    /**
     * The parameters shadow the fields of the same names and callers pass those fields. Each
     * branch sets the status image, the ll_check section, the second time row and the details
     * section together. Only status 1 with statusType 0 or 2, status 0 and status 2 change
     * anything; other combinations keep the layout defaults.
     */
    private void checkStatus(int status, int statusType) {
        if (status == 1) { //投放记录
            if (statusType == 0) { //审核中
                image_state.setVisibility(View.GONE);
                ll_check.setVisibility(View.GONE);
                rl_use_time.setVisibility(View.GONE);
                tv_state.setText("审核中");
                create_time.setText("发布时间");
                ll_show_details.setVisibility(View.GONE);
                // Times are epoch milliseconds rendered with the pattern yyyy-MM-dd HH:mm:ss; the
                // same pattern is used for every time row on this screen.
                tv_time.setText(TimeUtils.millis2String(userRecordBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                tv_state.setBackground(context.getResources().getDrawable(R.mipmap.icon_use_details_check));
            } else if (statusType == 2) { //未通过
                image_state.setVisibility(View.GONE);
                tv_state.setText("未通过");
                create_time.setText("发布时间");
                rl_use_time.setVisibility(View.GONE);
                // This is the only branch that makes ll_check visible.
                ll_check.setVisibility(View.VISIBLE);
                ll_show_details.setVisibility(View.GONE);
                tv_time.setText(TimeUtils.millis2String(userRecordBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                tv_state.setBackground(context.getResources().getDrawable(R.mipmap.icon_use_details_no_pass));
            }

        } else if (status == 0) { //使用中
            image_state.setVisibility(View.GONE);
            ll_check.setVisibility(View.GONE);
            tv_state.setText("投放中");
            create_time.setText("发布时间");
            use_time.setText("生效时间");
            rl_use_time.setVisibility(View.VISIBLE);
            // For an active record the first row shows the creation time and the second row the
            // activation time.
            tv_use_time.setText(TimeUtils.millis2String(userRecordBean.getActivateTime(), "yyyy-MM-dd HH:mm:ss"));
            tv_time.setText(TimeUtils.millis2String(userRecordBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            tv_state.setBackground(context.getResources().getDrawable(R.mipmap.icon_use_details_pass));
            ll_show_details.setVisibility(View.VISIBLE);
        } else if (status == 2) { //已过期
            // For an expired record the rows shift: the first row shows the activation time and
            // the second the out time, so both labels are rewritten along with the values.
            create_time.setText("生效时间");
            use_time.setText("失效时间");
            tv_time.setText(TimeUtils.millis2String(userRecordBean.getActivateTime(), "yyyy-MM-dd HH:mm:ss"));
            tv_use_time.setText(TimeUtils.millis2String(userRecordBean.getOutTime(), "yyyy-MM-dd HH:mm:ss"));
            // The text badge is hidden and image_state is shown in its place.
            tv_state.setVisibility(View.GONE);
            ll_check.setVisibility(View.GONE);
            rl_use_time.setVisibility(View.VISIBLE);
            image_state.setVisibility(View.VISIBLE);
            ll_show_details.setVisibility(View.VISIBLE);
        }
    }

    //广告使用详情
    public void usePropDetails() {
        // User id and token are read from PreManager on each call; the outcome comes back through
        // useRecordDetails.
        getP().useRecordDetails(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }


    /**
     * Both ids share one handler, told apart by view id.
     */
    @OnClick({R.id.rl_back, R.id.tv_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_link:
                // Type 0 shows placeholder text rather than a URL, so the tap is ignored.
                if (userRecordBean.getJumpType() == 0) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The URL is taken from the displayed text, which holds the jump URL only in the
                // type 2 layout.
                bundle.putString("url", tv_link.getText().toString());
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
        }
    }

    /**
     * Comparing the constant against level means a null level falls through to the else branch
     * without throwing; "0" to "6" map to rounded backgrounds, and anything else gets the same
     * drawable as "6".
     */
    private void checkLevel(String level) {
        if ("0".equals(level)) {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_round8_fff7f7f7));
        } else if ("1".equals(level)) {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2eb_round8));
        } else if ("2".equals(level)) {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_f3f6ff_round8));
        } else if ("3".equals(level)) {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff8e4_round8));
        } else if ("4".equals(level)) {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fff2f7_round8));
        } else if ("5".equals(level)) {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffeded_round8));
        } else if ("6".equals(level)) {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffefe5_round8));
        } else {
            ll_top.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_ffefe5_round8));
        }
    }

    //使用记录详情
    public void useRecordDetails(boolean result, UseRecordDetailsBean useRecordDetailsBean, String msg) {
        // The progress indicator is dismissed whether or not the request succeeded; on failure msg
        // is shown as a toast.
        DismissPg();
        if (!result) {
            showToast(context, msg, 2);
        }
    }

    @Override
    public UseRecordDetailsPresent newP() {
        return new UseRecordDetailsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_record_details;
    }
}
