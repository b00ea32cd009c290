/*
 * Shows the details of one advertising prop use. initData copies the ad's attributes from the
 * launching Intent into fields, then initUI writes them into the bound views. initUI also picks a
 * header background from backPic and decides how to show the jump target from userBean's jump
 * type. Clicking the link opens its text in a web page activity, and the back button closes the
 * screen. useRecordDetails is the result callback: it hides the progress dialog and toasts an
 * error on failure.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.prop.bean.UseAdvertisingBean;
import com.altedex.yunyou.ui.prop.bean.UseRecordDetailsBean;
import com.altedex.yunyou.ui.prop.present.UseRecordDetailsPresent;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.TimeUtils;

/**
 * @Description 使用广告道具详情
 */
public class UseAdDetailsActivity extends XActivity<UseRecordDetailsPresent> {

    @BindView(R.id.iv_link)
    QMUIRadiusImageView2 iv_link;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ad_location)
    TextView tv_ad_location;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.ad_image)
    QMUIRadiusImageView2 ad_image;
    @BindView(R.id.tv_title_common)
    TextView tv_title;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ad_level_tv)
    TextView ad_level_tv;
    @BindView(R.id.use_count_tv)
    TextView use_count_tv;
    @BindView(R.id.ad_time_tv)
    TextView ad_time_tv;
    @BindView(R.id.ad_count_tv)
    TextView ad_count_tv;
    @BindView(R.id.ad_liveness_tv)
    TextView ad_liveness_tv;


    /**
     * Both are read from serializable Intent extras; userBean's jump type drives both the link
     * display and the link click handling.
     */
    UseAdvertisingBean.DataBean.AdvertBeanBean userRecordBean;
    UseAdvertisingBean.DataBean.UseBeanBean userBean;

    /**
     * Filled from Intent extras in initData; numeric extras default to 0 when absent, and string
     * extras are null when absent.
     */
    private int status;
    private int weight;
    private int advertisingLevel;
    private String locationTv;
    private String linkUrl;
    private String tvType;
    private String picUrl;
    private String imageUrl;
    private double addActivityLevel;
    private long createTime;
    private String resolveIntegral;
    private int advertisingId;
    private int useCount;
    private String weightName;
    private String propLogo;
    private String advertisingName;
    private String usedCount;
    private String backPic;
    private int rewardCount;
    private int validity;
    private int showCount;

    @Override
    public void initData(Bundle savedInstanceState) {
        userRecordBean = (UseAdvertisingBean.DataBean.AdvertBeanBean) getIntent().getSerializableExtra("userRecordBean");
        userBean = (UseAdvertisingBean.DataBean.UseBeanBean) getIntent().getSerializableExtra("userBean");
        status = getIntent().getIntExtra("status", 0);
        weight = getIntent().getIntExtra("weight", 0);
        locationTv = getIntent().getStringExtra("locationTv");
        tvType = getIntent().getStringExtra("tvType");
        picUrl = getIntent().getStringExtra("picUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        addActivityLevel = getIntent().getDoubleExtra("addActivityLevel", 0);
        createTime = getIntent().getLongExtra("createTime", 0);
        linkUrl = getIntent().getStringExtra("linkUrl");
        weight = getIntent().getIntExtra("weight", 0);
        advertisingLevel = getIntent().getIntExtra("advertisingLevel", 0);
        resolveIntegral = getIntent().getStringExtra("resolveIntegral");
        advertisingId = getIntent().getIntExtra("advertisingId", 0);
        useCount = getIntent().getIntExtra("useCount", 0);
        showCount = getIntent().getIntExtra("showCount", 0);
        advertisingName = getIntent().getStringExtra("advertisingName");
        weightName = getIntent().getStringExtra("weightName");
        propLogo = getIntent().getStringExtra("propLogo");
        usedCount = getIntent().getStringExtra("usedCount");
        backPic = getIntent().getStringExtra("backPic");
        rewardCount = getIntent().getIntExtra("rewardCount", 0);
        validity = getIntent().getIntExtra("validity", 0);
        tv_title.setText("使用详情");

        // Must come after the extra reads, since initUI only formats the fields they fill.
        // userBean must be non-null by now because initUI calls getJumpType on it.
        initUI();
    }


    private void initUI() {
        // backPic, not advertisingLevel, is the key that chooses the header background.
        checkLevel(backPic);
        tv_ad_location.setText(locationTv);
        // The state label and its background are fixed values here, not taken from the extras.
        tv_state.setText("审核中");
        create_time.setText("发布时间");
        tv_state.setBackground(context.getResources().getDrawable(R.mipmap.icon_use_details_check));
        tv_time.setText(TimeUtils.millis2String(createTime,"yyyy-MM-dd HH:mm:ss"));
        GlideUtils.initImages(context, picUrl, ad_image);
        GlideUtils.initImages(context, propLogo, image);
        ad_level_tv.setText("广告权重: "+ weightName);
        // Concatenating a double keeps its decimal part, so an addActivityLevel of 5 shows as
        // "加成活跃度: 5.0".
        ad_liveness_tv.setText("加成活跃度: "  + addActivityLevel);
        // Example: rewardCount 3 and validity 7 display as "有效期: 3次/7天".
        ad_time_tv.setText("有效期: "  + rewardCount+"次/"+validity+"天");
        // usedCount is a string extra, so a missing value prints as "null个".
        use_count_tv.setText("投放数量: "  + usedCount+"个");
        ad_count_tv.setText("展示次数: "  + showCount+"次");

        level_tv.setText(advertisingName);
        // Jump type 0 shows placeholder text, 1 shows the image from imageUrl, and 2 shows linkUrl
        // underlined. For any other value, neither view's visibility is changed here.
        if (userBean.getJumpType() == 0) {
            tv_link.setText("无跳转");
            tv_link.setVisibility(View.VISIBLE);
            iv_link.setVisibility(View.GONE);
        } else if (userBean.getJumpType() == 1) {
            tv_link.setVisibility(View.GONE);
            iv_link.setVisibility(View.VISIBLE);
            GlideUtils.initRoundImages(context, imageUrl, iv_link);
        } else if (userBean.getJumpType() == 2) {
            tv_link.setVisibility(View.VISIBLE);
            iv_link.setVisibility(View.GONE);
            tv_link.setText(linkUrl);
            // OR-ing in the underline flag keeps the paint's existing flags.
            tv_link.setPaintFlags(tv_link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
    
    /**
     * Passes the stored user id and token to the presenter's useRecordDetails request.
     */
    public void usePropDetails() {
        getP().useRecordDetails( PreManager.instance(context).getUserId() , PreManager.instance(context).getToken());
    }

    @OnClick({R.id.rl_back, R.id.tv_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_link:
                // With jump type 0 the link text is only the placeholder, so the click does
                // nothing.
                if (userBean.getJumpType() == 0) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The shown text serves as the URL because jump type 2 set it to linkUrl. With
                // type 1 the text view is gone, so it cannot normally be clicked.
                bundle.putString("url", tv_link.getText().toString());
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
        }
    }

    /**
     * Maps the level strings "0" through "6" to rounded header backgrounds. Calling equals on the
     * literal tolerates a null adLevel. Null or any other string falls to the last branch, which
     * uses the same drawable as "6".
     */
    private void checkLevel(String adLevel) {
        if ("0".equals(adLevel)) {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_round8_fff7f7f7));
        } else if ("1".equals(adLevel)) {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_fff2eb_round8));
        } else if ("2".equals(adLevel)) {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_f3f6ff_round8));
        } else if ("3".equals(adLevel)) {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_fff8e4_round8));
        } else if ("4".equals(adLevel)) {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_fff2f7_round8));
        } else if ("5".equals(adLevel)) {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_ffeded_round8));
        } else if ("6".equals(adLevel)) {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_ffefe5_round8));
        } else {
            ll_top.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_ffefe5_round8));
        }
    }

    /**
     * Always dismisses the progress dialog first; it shows errMsg only on failure and does nothing
     * further on success.
     */
    public void useRecordDetails(boolean isSuccess, UseRecordDetailsBean userRecordDetailsBean, String errMsg) {
        DismissPg();
        if (!isSuccess) {
            showToast(context, errMsg, 2);
        }
    }

    @Override
    public UseRecordDetailsPresent newP() {
        return new UseRecordDetailsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_ad_details;
    }
}
