/*
 * Shows one help-guide article and lets the user share it as a picture to WeChat or QQ. initData
 * reads the guide id from the intent and asks the presenter for the article, and guidInfo receives
 * the result: it configures the WebView, renders the returned HTML and puts the article title in
 * the title view. Tapping the share icon opens a dialog whose buttons post a code to shareHandler.
 * The handler reports the share through the presenter and then runs wxShare or qqShare. Both share
 * methods pick a bundled picture by guidId and reuse the title view's text, so a share made before
 * the article loads carries whatever the title view held.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.HelpDocInfoBean;
import com.altedex.yunyou.present.HelpDocInfoPresent;
import com.altedex.yunyou.util.StringUtils;

import java.util.HashMap;

/**
 * @about 帮助文档 -- 教程详情
 */
public class HelpDocInfoActivity extends XActivity<HelpDocInfoPresent> {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web)
    WebView wvInfo;

    /**
     * Read from the "type" intent extra, and 0 when the extra is absent; wxShare's parameter of
     * the same name shadows it inside that method.
     */
    private int type;

    /**
     * Sent to the presenter to fetch the article and also used to choose the share picture; the ""
     * start value is replaced in initData by the extra, which is null when no "guidId" extra was
     * passed.
     */
    private String guidId = "";

    /**
     * Message codes for shareHandler; the four values only need to differ from one another, and
     * wxShare compares its argument against WXSCENESESSION.
     */
    private static final int WXSCENESESSION = 0x01;   //分享到微信好友

    private static final int WXSCENETIMELINE = 0x02;   //分享到微信朋友圈

    private static final int QQFRIEND = 0x03;   //分享到qq好友

    private static final int QZORE = 0x04;   //分享到qq空间


    /**
     * Built with no Looper argument while the activity is created, so its messages run on the main
     * thread; dialog clicks post codes here, and the share work runs after the click handler has
     * returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Runs before the switch, so a share is reported with the stored user id and token for
            // every message, even one with a code that no case matches.
            getP().share(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());

            switch (msg.what) {
                case WXSCENESESSION:
                    // wxShare expects WXSCENESESSION for a chat session. Any other value goes to Moments.
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                // QQFRIEND and QZORE both go to qqShare, which uses the QQ platform for either
                // code.
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0);
        guidId = getIntent().getStringExtra("guidId");

        // Shows the share icon in the toolbar's right slot; tapping it reaches shareDialog through
        // onViewClicked.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nav_share);

        // Starts the article request; nothing appears in the WebView or the title until guidInfo
        // gets a successful result.
        getP().guidInfo(guidId);
    }

    /**
     * On a failed request, a non-zero code or missing data it returns without touching any view,
     * so the page stays blank and the title keeps its layout text.
     */
    public void guidInfo(boolean isSuccess, HelpDocInfoBean model, NetError error) {

        if (isSuccess && model.getCode() == 0 && model.getData() != null) {

            // JavaScript and DOM storage are on so scripts in the article can run, while file,
            // content-provider and geolocation access are off.
            WebSettings settings = wvInfo.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setGeolocationEnabled(false);
            settings.setAllowContentAccess(false);

            // setMixedContentMode exists from API 21; with this strict check only API 22 and later
            // call it, letting http and https resources mix in the page.
            if (Build.VERSION.SDK_INT > 21) {
                wvInfo.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // Network images are not blocked, so the img tags in the content fetch their pictures.
            wvInfo.getSettings().setBlockNetworkImage(false);
            wvInfo.requestFocus();

            // Hides the bar at 100 and otherwise shows it at the current value, e.g. 40 shows the
            // bar at 40 until the page finishes.
            wvInfo.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            // Inserts width='100%' into each tag that begins with "<img " so pictures scale to the
            // WebView width; tags written another way, such as "<IMG ", are left as they are.
            String html = model.getData().getContent().replace("<img ", "<img width='100%'");

            tvTitle.setText(model.getData().getTitle());

            // Renders the string itself with no base URL and no history URL; "UTF-8" makes the
            // Chinese text decode correctly.
            wvInfo.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    /**
     * Presenter callback for the share report; it leaves the screen as it is.
     */
    public void share(boolean isSuccess, BaseModel model, NetError error) {

    }

    @Override
    public HelpDocInfoPresent newP() {
        return new HelpDocInfoPresent();
    }

    @Override
    public int getLayoutId() {
        // The layout needs views with every id the binding class looks up: tv_title, progress_bar,
        // web, iv_right and iv_title_back.
        return R.layout.layout_role;
    }

    /**
     * Reached through the binding class's debounced listeners on these two ids.
     */
    @OnClick({R.id.iv_right, R.id.iv_title_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            //后退
            case R.id.iv_title_back:

                finish();
                break;

            //分享
            case R.id.iv_right:

                shareDialog();
                break;
        }
    }

    /**
     * Builds a fresh share picker on every call; it is cancelable, so back or a tap outside closes
     * it with no share.
     */
    private void shareDialog() {

        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();

        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows, not the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tv_wx = (TextView) dialog.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = (TextView) dialog.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = (TextView) dialog.findViewById(R.id.tv_qq);


        // Each button posts its code and then dismisses; the handler runs the share on a later
        // pass of the message loop.
        tv_wx.setOnClickListener((View v) -> {
            shareHandler.sendEmptyMessage(WXSCENESESSION);
            alertDialog.dismiss();
        });
        tv_wx_circle.setOnClickListener((View v) -> {
            shareHandler.sendEmptyMessage(WXSCENETIMELINE);
            alertDialog.dismiss();
        });
        tv_qq.setOnClickListener((View v) -> {
            shareHandler.sendEmptyMessage(QQFRIEND);
            alertDialog.dismiss();
        });
    }

    /**
     * 分享到微信
     *
     * @param type 1是朋友 2朋友圈
     */
    private void wxShare(int type) {
        // Shares a picture rather than a link; the title and text travel with it.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);   //图片分享

        Bitmap bitmap;
        // Picks the picture for this guide, e.g. guidId "3" gives bg_gxz, "14" and "15" both give
        // bg_yhdj, and any id not listed falls to bg_wlxy.
        if (StringUtils.equals(guidId, "16")) {   //分享的图片需要跟每一个指南对应
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_qq);
        } else if (StringUtils.equals(guidId, "1")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_lyjf);
        } else if (StringUtils.equals(guidId, "2")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_hyd);
        } else if (StringUtils.equals(guidId, "3")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_gxz);
        } else if (StringUtils.equals(guidId, "4")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_xjds);
        } else if (StringUtils.equals(guidId, "5")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_zbzx);
        } else if (StringUtils.equals(guidId, "9")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_smrz);
        } else if (StringUtils.equals(guidId, "12")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_jlb);
        } else if (StringUtils.equals(guidId, "13")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_sxf);
        } else if (StringUtils.equals(guidId, "15")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_yhdj);
        } else if (StringUtils.equals(guidId, "14")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_yhdj);
        } else if (StringUtils.equals(guidId, "17")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_city_associate);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_wlxy);
        }

        // The caption is whatever the title view shows, which is the article title once guidInfo
        // has succeeded.
        sp.setTitle(tvTitle.getText().toString());
        sp.setText("详细介绍，手把手教你玩转云游吧");
        sp.setImageData(bitmap);

        Platform weChat;
        if (type == WXSCENESESSION) {
            weChat = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        }

        // The outcome callbacks do nothing, so no success, error or cancel result of the platform
        // share reaches this screen's views.
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 执行图片分享
        weChat.share(sp);
    }

    /**
     * 分享到qq好友
     *
     * @param shardId 分享类型，始终分享到qq好友
     */
    private void qqShare(int shardId) {
        // Uses the same picture choice and caption as wxShare; the two guidId lists have to be
        // edited together to keep one guide showing the same picture on both platforms.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);   //图片分享

        Bitmap bitmap;
        if (StringUtils.equals(guidId, "16")) {   //分享的图片需要跟每一个指南对应
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_qq);
        } else if (StringUtils.equals(guidId, "1")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_lyjf);
        } else if (StringUtils.equals(guidId, "2")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_hyd);
        } else if (StringUtils.equals(guidId, "3")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_gxz);
        } else if (StringUtils.equals(guidId, "4")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_xjds);
        } else if (StringUtils.equals(guidId, "5")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_zbzx);
        } else if (StringUtils.equals(guidId, "9")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_smrz);
        } else if (StringUtils.equals(guidId, "12")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_jlb);
        } else if (StringUtils.equals(guidId, "13")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_sxf);
        } else if (StringUtils.equals(guidId, "15")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_yhdj);
        } else if (StringUtils.equals(guidId, "14")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_yhdj);
        } else if (StringUtils.equals(guidId, "17")) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_city_associate);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_wlxy);
        }

        sp.setTitle(tvTitle.getText().toString());
        sp.setText("详细介绍，手把手教你玩转云游吧");
        sp.setImageData(bitmap);

        // The platform is fixed to QQ whatever code is passed in.
        Platform weChat = ShareSDK.getPlatform(QQ.NAME);
        // 设置分享事件回调
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }

        });
        // 执行图片分享
        weChat.share(sp);
    }
}
