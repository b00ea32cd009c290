/*
 * Renders an HTML article passed in the starting Intent and reports a study record for it once. On
 * Android 6.0 and later the report is sent when the reader scrolls to the bottom; on older
 * versions it is sent immediately. The share icon opens a dialog whose choices are posted as
 * messages to handler1, which calls wxShare or qqShare, and a completed share is reported back
 * through the presenter. share, study and studyDetail take results as a success flag, a response
 * bean and an error. isFirstInto is the shared flag that limits the study report to a single
 * request.
 */
package com.altedex.yunyou.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StudyBean;
import com.altedex.yunyou.present.SharePresent;
import com.altedex.yunyou.ui.login.LoginActivity;

import java.util.HashMap;

/**
 * 文旅资讯 图片区
 */
@Deprecated
public class SchoolContentActivity extends XActivity<SharePresent> {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rl_right_icon;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.web)
    WebView web;

    String title = "";
    String content = "";
    String id = "";
    /**
     * Cleared after the first scroll-triggered report or when any study result arrives, so later
     * scroll events send nothing.
     */
    private boolean isFirstInto = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        rl_title.setVisibility(View.GONE);
        // The right icon slot is made visible with the share image, and onViewClicked maps taps on
        // it to shareDialog.
        rl_right_icon.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_nav_share);

        // All three values come from the Bundle built by SchoolActivity's article list.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");

        // The article HTML is rendered directly from the extra, with no network fetch here.
        web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        //滚动到底部时上报一次学习记录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setOnScrollChangeListener exists only from API 23, hence the version check around
            // it.
            web.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    XLog.d("111", "scrollY: " + scrollY, new Object[0]);
                    XLog.d("111", "oldScrollY: " + oldScrollY, new Object[0]);

                    // he and he1 are only logged; the check below recomputes the same values.
                    double he = web.getContentHeight() * web.getScale();  //内容高度
                    double he1 = web.getHeight() + web.getScrollY();
                    XLog.d("222", "he: " + he, new Object[0]);
                    XLog.d("222", "he1: " + he1, new Object[0]);

                    // Compares the scaled content height with the visible bottom edge, allowing 10
                    // pixels of slack so near-bottom counts as bottom. Example: contentHeight 1000
                    // at scale 2.0 gives 2000, and height 1200 with scrollY 795 gives 1995 + 10 =
                    // 2005, so the report fires.
                    if (web.getContentHeight() * web.getScale() <= (web.getHeight() + web.getScrollY() + 10)) {
                        Log.d("111", "onScrollChange: 到底了");
                        // Stops repeat reports while scrolling continues at or past the bottom.
                        if (isFirstInto) {
                            getP().study(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), id + "");
                            isFirstInto = false;
                        }
                    }
                }
            });
        } else {
            // With no scroll listener available, older versions report as soon as the page is
            // opened.
            getP().study(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), id + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public SharePresent newP() {
        return new SharePresent();
    }


    /**
     * Both views route here, and the id switch tells them apart.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_right:
                shareDialog();
                break;
        }
    }

    /**
     * Message codes for handler1, which are also passed on to wxShare and qqShare as code.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    private static final int QQFRIEND = 3;
    private static final int QZORE = 4;

    private void shareDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        // The window background is made transparent so only the inflated layout's own background
        // shows around the options.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView wx = view.findViewById(R.id.tv_wx);
        TextView wxCircle = view.findViewById(R.id.tv_wx_circle);
        TextView qq = view.findViewById(R.id.tv_qq);


        // Each choice goes through handler1 rather than sharing directly, so the share starts from
        // a later main-thread message after the click returns. The dialog is dismissed right away.
        wx.setOnClickListener(v -> {
            handler1.sendEmptyMessage(WXSCENESESSION);
            dialog.dismiss();
        });

        wxCircle.setOnClickListener(v -> {
            handler1.sendEmptyMessage(WXSCENETIMELINE);
            dialog.dismiss();
        });

        qq.setOnClickListener(v -> {
            handler1.sendEmptyMessage(QQFRIEND);
            dialog.dismiss();
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
            }

        }
    };

    /**
     * Builds webpage share parameters whose URL carries the article id and whose title is the
     * Intent title, with empty text. WXSCENESESSION selects the Wechat platform, and any other
     * code selects WechatMoments. Only onComplete reports to the server through getP().share;
     * errors and cancels are only logged.
     */
    private void wxShare(int code) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);  //网页分享类型
        sp.setUrl("http://share.example/article?id=" + id);   //分享的网址
        sp.setTitle(title);   //分享标题
        sp.setText("");   //分享文本
        //2、初始化微信api

        cn.sharesdk.framework.Platform weChat;
        if (code == WXSCENESESSION) {
            weChat = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME);
        } else {
            weChat = cn.sharesdk.framework.ShareSDK.getPlatform(WechatMoments.NAME);
        }

        //微信分享回调
        weChat.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("111", "onComplete: " + i);
                getP().share(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {

                Log.d("111", "onError: " + i);
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                Log.d("111", "onCancel: " + i);
            }
        });
        //3、发起分享
        weChat.share(sp);
    }

    /**
     * Uses the same parameters as wxShare, and the QQ platform is used whatever value code holds.
     */
    private void qqShare(int code) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);  //网页分享类型
        sp.setUrl("http://share.example/article?id=" + id);   //分享的网址
        sp.setTitle(title);   //分享标题
        sp.setText("");   //分享文本
        //2、初始化QQ api
        cn.sharesdk.framework.Platform qq;
        qq = cn.sharesdk.framework.ShareSDK.getPlatform(QQ.NAME);

        //QQ分享回调
        qq.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("111", "onComplete: " + i);
                getP().share(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {

                Log.d("111", "onError: " + i);
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                Log.d("111", "onCancel: " + i);
            }
        });
        //3、发起分享
        qq.share(sp);
    }


    /**
     * On code -2, clears the stored user id, starts LoginActivity in a new task with the old task
     * cleared, and closes this screen. Any other failure shows the server message if data exists,
     * otherwise the error message, otherwise an empty string.
     */
    public void share(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess && data.getCode() == 0) {
            showToast(context, data.getMsg(), 0);
        } else if (data != null && data.getCode() == -2) {
            showToast(context, data.getMsg(), 2);
            PreManager.instance(context).saveUserId("");

            Intent intent = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            showToast(context, data != null ? data.getMsg() : (error != null ? error.getMessage() : ""), 1);
        }
    }

    /**
     * Clearing isFirstInto first means any result, success or failure, ends further reports. On
     * code 0 the description is shown, with a different last showToast argument when extend1
     * equals "0".
     */
    public void study(boolean isSuccess, StudyBean data, NetError error) {
        isFirstInto = false;
        if (isSuccess) {
            if (data.getCode() == 0) {
                if ("0".equals(data.getData().getExtend1())) {
                    showToast(context, data.getData().getDescription(), 0);
                } else {
                    showToast(context, data.getData().getDescription(), 1);
                }
            } else {
                showToast(this, data.getMsg(), 1);
            }
        } else {
            showToast(this, error.getMessage(), 2);
        }
    }

    /**
     * Dismisses the progress indicator and, on success, replaces the page with the content from
     * the response.
     */
    public void studyDetail(boolean isSuccess, StudyBean data, String msg) {
        DismissPg();
        if (isSuccess) {
            web.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "UTF-8", null);
        } else {
            showToast(this, msg, 2);
        }
    }

}
