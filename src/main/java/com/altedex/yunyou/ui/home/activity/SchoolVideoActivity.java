/*
 * Plays one school video and lets the user share it to WeChat or QQ. initData reads the video url,
 * title and id from the launching intent and sets up the player. It then starts playback either at
 * once or when a shared-element enter transition ends. When a video plays to its end, the
 * presenter's study request is sent with the stored user id and token. The share button opens a
 * dialog whose choices post a message to handler1, which builds a web-page share for the chosen
 * platform and, on completion, sends the presenter's share request. share and study turn a request
 * outcome into a toast.
 */
package com.altedex.yunyou.ui.home.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StudyBean;
import com.altedex.yunyou.present.ShareSchoolVideoPresent;
import com.altedex.yunyou.util.OnTransitionListener;

import java.util.HashMap;

/**
 * 分享视频详情
 */
public class SchoolVideoActivity extends XActivity<ShareSchoolVideoPresent> {
    /**
     * Assigned when the view bindings are created, before initData runs; every playback call in
     * this class goes through this player.
     */
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    OrientationUtils orientationUtils;
    private String url;
    public static final String TRANSITION = "TRANSITION";
    /**
     * Given to the player as its transition name, so a shared element with the same name on the
     * previous screen can animate into it.
     */
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * Chooses in initTransition between waiting for the enter transition and starting playback at
     * once.
     */
    private boolean isTransition;
    private Transition transition;
    /**
     * Start as empty text; initData replaces them with the intent extras, which are null when an
     * extra is absent.
     */
    String title = "";
    String id = "";
    //分享
    private final static int WXSCENESESSION = 1;        //微信好友
    private final static int WXSCENETIMELINE = 2;       //微信朋友圈
    private final static int QQFRIEND = 3;              //QQ好友
    private final static int QZORE = 4;                 //QQ空间

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:            //微信好友
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:           //微信朋友圈
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:                  //QQ好友
                    qqShare(QQFRIEND);
                    break;
                case QZORE:                     //QQ空间
                    qqShare(QZORE);
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        detailPlayer.setUp(url, true, "");
        // Looping is off, so a full play ends and reaches onAutoComplete instead of restarting.
        detailPlayer.setLooping(false);
        initTransition();
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                XLog.d("111a", "onPrepared: " + objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                XLog.d("111a", "onAutoComplete: " + objects);
                // Reports the finished video; "" + id turns a missing id into the text "null"
                // rather than passing null.
                getP().study(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), "" + id);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the shared GSY player together with the activity, so playback stops
        // while the screen is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPlayer.release();
        // The orientation helper is released only if one was set.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // The callback is cleared first, so no playback event reaches it while all videos are
        // released.
        detailPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public ShareSchoolVideoPresent newP() {
        return new ShareSchoolVideoPresent();
    }

    private void initTransition() {
        // Shared-element transitions exist only from Lollipop on; in every other case playback
        // starts immediately.
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Entering is held back until the name and listener are in place and then released, so
            // playback begins when the animation ends rather than during it.
            postponeEnterTransition();
            ViewCompat.setTransitionName(detailPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            detailPlayer.startPlayLogic();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    detailPlayer.startPlayLogic();
                    // The listener removes itself, so only the first end of this transition starts
                    // playback.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        // False when the window has no shared-element enter transition, and no listener was added.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player_school;
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareDialog();
                break;
        }
    }

    /**
     * 分享
     */
    private void shareDialog() {
        //加载分享弹窗的布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        //创建AlertDialog对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //将view添加到builder中
        builder.setView(view);
        //创建dialog对象
        AlertDialog dialog = builder.create();
        //按返回键或点击dialog以外的界面时，dialog会消失
        dialog.setCancelable(true);
        //显示dialog
        dialog.show();
        // Made transparent so only the inflated share layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_wx = view.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = view.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        // Each option only queues the share on handler1 and closes the dialog; the share itself
        // runs afterwards from handleMessage.
        tv_wx.setOnClickListener(v -> {
            handler1.sendEmptyMessage(WXSCENESESSION);
            dialog.dismiss();
        });
        tv_wx_circle.setOnClickListener(v -> {
            handler1.sendEmptyMessage(WXSCENETIMELINE);
            dialog.dismiss();
        });
        tv_qq.setOnClickListener(v -> {
            handler1.sendEmptyMessage(QQFRIEND);
            dialog.dismiss();
        });

    }


    /**
     * 微信分享
     */
    private void wxShare(int type) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        //分享类型
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        //链接
        shareParams.setUrl("http://h5.example/video?url=" + Uri.encode(url));
        //标题
        shareParams.setTitle(title);
        //文本
        shareParams.setText("");
        //分享到朋友，类型ShareSDK.getPlatform(入参是谁)
        Platform platform = null;
        if (type == WXSCENESESSION) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        //分享结果回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is reported to the server; errors and cancels do nothing.
                getP().share(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        //执行分享
        platform.share(shareParams);
    }

    /**
     * QQ分享
     *
     * @param type
     */
    private void qqShare(int type) {
        // Builds the same web-page share as wxShare but sends it through the QQ platform.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        //分享类型
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        //链接
        shareParams.setUrl("http://h5.example/video?url=" + Uri.encode(url));
        //标题
        shareParams.setTitle(title);
        //文本
        shareParams.setText("");
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        //分享结果回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                getP().share(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        //执行分享
        platform.share(shareParams);
    }

    /**
     * Toast style 0 is shown only when the request succeeded and the code is 0. Every other case
     * uses style 1 with the server message, or the error's when the request failed.
     */
    public void share(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            if (result.getCode() == 0) {
                showToast(context, result.getMsg(), 0);
            } else {
                showToast(context, result.getMsg(), 1);
            }
        } else {
            showToast(context, error.getMessage(), 1);
        }
    }

    /**
     * A successful request with code 0 shows style 0 only when the data's extend1 is "0",
     * otherwise style 1. A nonzero code shows the data's description in style 1, and a failed
     * request shows the error message in style 2.
     */
    public void study(boolean isSuccess, StudyBean result, NetError error) {
        if (isSuccess) {
            if (result.getCode() == 0) {
                if ("0".equals(result.getData().getExtend1())) {
                    showToast(context, result.getData().getDescription(), 0);
                } else {
                    showToast(context, result.getData().getDescription(), 1);
                }
            } else {
                showToast(context, result.getData().getDescription(), 1);
            }

        } else {
            showToast(context, error.getMessage(), 2);
        }
    }
}
