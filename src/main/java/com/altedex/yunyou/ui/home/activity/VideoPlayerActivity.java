/*
 * Plays one video passed in the launching intent and lets the user claim a reward once it has been
 * watched to the end. On start it asks the presenter whether this video may be watched for a
 * reward. The isWatched callback then configures the player, and once playback is prepared a
 * countdown of the video's length locks the claim button and turns the back icon into a
 * leave-confirmation dialog. When the countdown ends the button unlocks. A click then either
 * requests contribution for a history video or runs a captcha whose token is sent with the points
 * request. onPause cancels the countdown and onResume restarts it from the remaining time kept in
 * videoDuration.
 */
package com.altedex.yunyou.ui.home.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GetAllContributionBody;
import com.altedex.yunyou.currency.VerificationCodeDialog;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.mobel.VideoIsWatchedBean;
import com.altedex.yunyou.present.VideoPresent;
import com.altedex.yunyou.util.Base64Util;
import com.altedex.yunyou.util.OnTransitionListener;
import com.altedex.yunyou.util.UUIDUtil;
import com.altedex.yunyou.weight.EmptyControlVideo;

import java.text.MessageFormat;

public class VideoPlayerActivity extends XActivity<VideoPresent> {
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.detail_player)
    EmptyControlVideo videoPlayer;

    OrientationUtils orientationUtils;
    /**
     * 页面过渡动画
     */
    public static final String TRANSITION = "TRANSITION";
    /**
     * Set from the TRANSITION extra; decides whether playback waits for the shared-element enter
     * transition.
     */
    private boolean isTransition;

    private Transition transition;
    private VideoBean.Video video;
    /**
     * Comes from the isHis extra and selects the contribution path over the captcha-and-points
     * path, both for the claim click and for the label shown after the countdown.
     */
    private boolean isHis;
    /**
     * Stays false unless the isWatched response succeeds with code 0; only when true does
     * preparing the video start the countdown.
     */
    private boolean isWatch = false;

    private VerificationCodeDialog dialog;
    /**
     * Milliseconds left in the countdown. It is set to the player's duration on prepare,
     * overwritten on every tick, and zeroed on finish so that onResume does not restart a
     * completed countdown.
     */
    private long videoDuration;
    private boolean isLookedAdv = false;
    private Bitmap codeBitmap;
    /**
     * Image view handed over by the verification dialog when it shows; the getValidateCode
     * response writes the decoded bitmap into it.
     */
    private ImageView ivCodeDialog;
    private CountDownTimer countDownTimer;
    private boolean isFirstWatch = true;
    public final static String IMG_TRANSITION = "IMG_TRANSITION";

    private CaptchaConfiguration.LangType langType = CaptchaConfiguration.LangType.LANG_ZH_CN;
    // 二次封装,captchaId为验证码ID
    private Captcha captcha;
    private CaptchaListener captchaListener;
    private CaptchaConfiguration configuration;
    private String captchaId="YOUR_CAPTCHA_ID";
    @Override
    public void initData(Bundle savedInstanceState) {
        isTransition = getIntent().getBooleanExtra(TRANSITION, false);
        init();
    }

    @Override
    public VideoPresent newP() {
        return new VideoPresent();
    }

    @OnClick({R.id.iv_back, R.id.btn_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon finishes here only until the countdown replaces its click listener
            // with the confirmation dialog.
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get:
                // History videos claim contribution directly, sending the fixed "7" and the video
                // id as a string.
                if (isHis) {
                    getP().getAllContribution(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(),
                            new GetAllContributionBody("7",""+video.getVideoId()));

                } else {
                    // A fresh configuration and captcha instance are built on each click around
                    // the listener created in init, so initCaptchaConfiguration must already have
                    // run.
                    configuration = new CaptchaConfiguration.Builder()
                            .captchaId(captchaId)
                            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                            .listener(captchaListener) // 验证码业务回调
                            .timeout(10000) // 根据自己的需求对验证码组件超时做超时时间设置，单位毫秒
                            .languageType(langType) // 设置语言国际化种类
                            .debug(true) // 根据自己的需求设置是否为调试模式
                            .backgroundDimAmount(0.5f) // 设置背景色的dimAmount
                            .build(context); // context为上下文environment
                    captcha = Captcha.getInstance().init(configuration);
                    captcha.validate();
                }
                break;
        }
    }


    private void init() {
        isHis = getIntent().getBooleanExtra("isHis", false);
        // The video extra is dereferenced right after this in getAd, so callers must supply it.
        video = (VideoBean.Video) getIntent().getSerializableExtra("video");

        // getAd starts the watched-status request, and its callback sets up the player; the
        // captcha listener is created before any click can need it.
        getAd();
        initCaptchaConfiguration();
        getP().homeIsWatch(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    private void initCaptchaConfiguration() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onValidate(String s, String s1, String s2) {
                // Only the second string is used as the validation token, sent as the code to
                // videoTask with the device UUID; an empty one is reported as a failed check.
                if (!TextUtils.isEmpty(s1)) {
                    getP().videoTask(PreManager.instance(context).getUserId(),
                            PreManager.instance(context).getToken(),
                            ""+video.getVideoId(),
                            s1,
                            UUIDUtil.getUUID(VideoPlayerActivity.this));
                } else {
                    showToast(context, "验证失败", 1);
                }
            }

            @Override
            public void onError(int i, String s) {
                showToast(context, "验证出错", 2);
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {

            }
        };
    }

    private void getValidateCode() {
        getP().getValidateCode(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                UUIDUtil.getUUID(VideoPlayerActivity.this));
    }

    private void getAd() {
        getP().isWatched(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(),
                ""+video.getVideoId());
    }

    /**
     * 获取广告是否播放
     */
    public void isWatched(boolean isSuccess, VideoIsWatchedBean bean, NetError e) {
        // A failed request or a non-zero code leaves isWatch false, so the countdown never starts.
        if (isSuccess && bean.getCode() == 0) {
            isWatch = bean.getData().isWatchStatus();
        }

        // Only the label changes here; the button's enabled state is left as is.
        if (!isWatch) {
            btnGet.setText("不可领取");
        }

        // The player is set up with looping and a callback whatever the watch status; playback
        // itself is started by initTransition.
        videoPlayer.setUp(video.getVideoUrl(), true, video.getVideoName());
        videoPlayer.setLooping(true);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                if (isWatch) {
                    // Example: a 30000 ms video gives a 30-second countdown that ticks every 1000
                    // ms.
                    videoDuration = videoPlayer.getDuration();
                    Log.d("aaa", "onPrepared: " + videoDuration);

                    countDownTimer = new CountDownTimer(videoDuration, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            videoDuration = millisUntilFinished;
                            Log.d("aaa", "onTick: " + videoDuration);
                            // Integer division truncates, so 29400 ms remaining shows "29秒...".
                            String text = String.valueOf((int) (millisUntilFinished / 1000));
                            btnGet.setText(MessageFormat.format("{0}秒...", text));
                            // Each tick disables the button again and rebinds the back icon, so
                            // back now asks for confirmation instead of finishing.
                            btnGet.setEnabled(false);
                            iv_back.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    watchDialog();
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            // Both branches restore a back icon that finishes directly; they
                            // differ only in the label.
                            if (isHis) {
                                btnGet.setText("领取贡献值");
                                btnGet.setBackground(getResources().getDrawable(R.drawable.shape_ffdd10_ffbf10_round8));
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            } else {
                                btnGet.setText("领取积分");
                                btnGet.setBackground(getResources().getDrawable(R.drawable.shape_ffdd10_ffbf10_round8));
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                            btnGet.setEnabled(true);
                            videoDuration = 0;
                        }
                    };
                    countDownTimer.start();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
            }
        });
        initTransition();
    }

    /**
     * 观看历史视频领取贡献值
     */
    public void getAllContribution(boolean isSuccess, BaseHttpModel model, String msg) {
        // Both outcomes close the activity; on success the server's own message is shown.
        if (isSuccess) {
            showToast(context, model.getMsg(), 0);
        } else {
            showToast(VideoPlayerActivity.this, msg, 1);
        }
        finish();
    }

    /**
     * 历史领取后
     */
    public void videoHistory(boolean isSuccess, BaseHttpModel model, String msg) {
        if (isSuccess) {
            showToast(context, "贡献值领取成功", 0);
        } else {
            showToast(context, msg, 2);
        }
        finish();
    }

    /**
     * 领取积分
     */
    public void videoTask(boolean isSuccess, BaseModel model, NetError e) {
        // Codes 0 and 24101 both end the screen, and 24101 also dismisses the verification dialog
        // if it is open. Any other code keeps the screen open so the user can try again.
        if (isSuccess) {
            if (model.getCode() == 0) {
                showToast(context, "积分领取成功",0);
                finish();
            } else if (model.getCode() == 24101) {
                showToast(context, model.getMsg(), 1);
                // The dialog field is only set by showVerificationCodeDialog, so on the captcha
                // path it can still be null.
                if (null != dialog&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            // On a transport failure the message comes from the NetError.
            showToast(context, e.getErrorMessage(), 2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    public void getValidateCode(boolean isSuccess, ValidateCodeBean bean, String msg) {
        if (isSuccess) {
            // The response data is a Base64 image. ivCodeDialog must already have been captured by
            // the dialog's show listener when this response arrives.
            codeBitmap = Base64Util.decodeImage(bean.getData());
            ivCodeDialog.setImageBitmap(codeBitmap);
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * 首页调用
     */
    public void homeIsWatch(boolean isSuccess, BaseHttpModel model, String msg) {
        if (!isSuccess) {
            showToast(context, msg, 2);
        }
    }

    private void watchDialog() {
        // Inflated without a parent because the AlertDialog takes ownership of the view.
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_watch_video, null);
        final Button btnCancel;
        final Button btnApply;
        final TextView txtMessage;
        final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
        customizeDialog.setView(customView);
        // This local dialog shadows the verification-dialog field. It is not cancelable, so only
        // its two buttons close it.
        final AlertDialog dialog = customizeDialog.create();
        dialog.setCancelable(false);
        dialog.show();
        txtMessage = (TextView) customView.findViewById(R.id.txt);
        btnCancel = (Button) customView.findViewById(R.id.btn_cancel);
        btnApply = (Button) customView.findViewById(R.id.btn_apply);
        txtMessage.setText("未观看完本视频无法领取贡献值， 确认离开吗？");
        btnCancel.setText("取消");
        btnApply.setText("确定");
        // Confirming leaves without the reward; cancel only closes the dialog and returns to the
        // video.
        btnApply.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());

    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        // The countdown is paused while the screen is hidden and resumed from the remaining time.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * A CountDownTimer's length is fixed when it is built, so a new timer of the remaining length
     * forwards each tick and the finish to the old one. The old timer's callbacks keep updating
     * videoDuration and the buttons. Each pause-and-resume cycle wraps the previous timer once
     * more.
     */
    private CountDownTimer resumeTimer(final CountDownTimer paused, long remaining) {
        return new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                paused.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                paused.onFinish();
            }
        };
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isFirstWatch = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // On the first resume countDownTimer is still null, and after finish videoDuration is 0,
        // so only an interrupted countdown restarts.
        if (null != countDownTimer && videoDuration > 0) {
            countDownTimer = resumeTimer(countDownTimer, videoDuration);
            countDownTimer.start();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views after destruction.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        videoPlayer.release();

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        // Captcha is obtained through getInstance, so the shared instance is torn down together
        // with this activity.
        Captcha.getInstance().destroy();
    }

    @Override
    public void onBackPressed() {


        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();


    }

    /**
     * 页面动画执行
     */
    private void initTransition() {
        // Without the flag, or below Lollipop, playback starts at once.
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Entry is postponed and the listener is attached before it resumes, so playback
            // begins only when the shared-element transition ends.
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        transition = getWindow().getSharedElementEnterTransition();
        // When the window has no shared-element enter transition, no listener is added and false
        // is returned.
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    // The listener removes itself so that a later transition does not start
                    // playback again.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 自定义弹出输入验证码
     */
    private void showVerificationCodeDialog() {
        dialog = new VerificationCodeDialog(this);

        // Captures the dialog's image view and shows the current bitmap, which stays null until a
        // getValidateCode response has arrived.
        dialog.setOnDialogShowListener(imageView -> {
            ivCodeDialog = imageView;
            ivCodeDialog.setImageBitmap(codeBitmap);
        });
        dialog.show();


        dialog.setOnFinishInput(new VerificationCodeDialog.OnFinishInput() {
            @Override
            public void finishInput(String code) {
                // The typed code goes to the same videoTask request that the captcha token uses.
                getP().videoTask(PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getToken(),
                        ""+video.getVideoId(),
                        code,
                        UUIDUtil.getUUID(VideoPlayerActivity.this));
            }

            @Override
            public void freshCode() {
                // Refresh asks for a new image, which arrives in getValidateCode(boolean,
                // ValidateCodeBean, String).
                getValidateCode();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    private void showRewardVideo() {

    }

}
