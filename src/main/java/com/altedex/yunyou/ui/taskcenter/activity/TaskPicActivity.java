/*
 * Runs an image task: it sends the user to a mini program and awards points once they return after
 * browsing for long enough. initData records the start time and launches the mini program through
 * WxUtil. The return arrives as a MinProgressEvent, whose timestamp decides whether the claim
 * button is enabled. Pressing the button runs a NetEase captcha, and a passed check calls the
 * presenter's videoTask, whose result comes back to videoTask here. init() builds the captcha
 * listener before any click can happen, because the configuration built on click reads
 * captchaListener.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.event.MinProgressEvent;
import com.altedex.yunyou.present.TaskPicPresent;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.util.UUIDUtil;
import com.altedex.yunyou.wxapi.WxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片任务
 */
public class TaskPicActivity extends XActivity<TaskPicPresent> {

    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * Start time in epoch milliseconds, set just before the mini program launches and later
     * compared with backTimeStamp.
     */
    private long timeStamp;
    private String minProgressId;
    //二次验证
    private Captcha captcha;
    private CaptchaListener captchaListener;
    private CaptchaConfiguration configuration;
    private CaptchaConfiguration.LangType langType = CaptchaConfiguration.LangType.LANG_ZH_CN;
    private String captchaId = "YOUR_CAPTCHA_ID";
    private int videoId;
    /**
     * Return time from the last MinProgressEvent; 0 means no event has arrived, and onRestart uses
     * that to block the claim.
     */
    private long backTimeStamp = 0;
    private CountDownTimer countDownTimer;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {     //加上判断
            EventBus.getDefault().register(this);
        }
        // The extras come from TaskCenterActivity; without them videoId stays 0 and minProgressId
        // null.
        videoId = getIntent().getIntExtra("videoId", 0);
        minProgressId = getIntent().getStringExtra("minProgressId");
        GlideUtils.initImages(this, getIntent().getStringExtra("minProgressPic"), ivPic);
        init();
        // Taken after the image and captcha setup, right before the launch, so browse time is
        // counted from when the mini program opens.
        timeStamp = System.currentTimeMillis();
        WxUtil.startMinProgress(context, minProgressId, timeStamp);

    }

    @Override
    public TaskPicPresent newP() {
        return new TaskPicPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_pic;
    }


    @OnClick({R.id.btn_get, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get:
                // Builds a fresh configuration on each click, tied to the listener from
                // initCaptchaConfiguration, with a 10000 ms timeout.
                configuration = new CaptchaConfiguration.Builder()
                        .captchaId(captchaId)
                        .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                        .listener(captchaListener)
                        .timeout(10000)
                        .languageType(langType)
                        .debug(true)                           // 打开调试开关
                        .backgroundDimAmount(0.5f)              // 设置验证码浮层透明度
                        .build(context);
                // 验证码配置信息，即CaptchaConfiguration变量
                captcha = Captcha.getInstance().init(configuration);
                // The result arrives later in captchaListener's onValidate or onError.
                captcha.validate();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void init() {
        initCaptchaConfiguration();
    }

    private void initCaptchaConfiguration() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onValidate(String result, String validate, String msg) {
                // A non-empty validate token means the captcha passed; it is sent with a device
                // UUID to claim the points.
                if (!TextUtils.isEmpty(validate)) {
                    getP().videoTask(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), validate, UUIDUtil.getUUID(TaskPicActivity.this));
                } else {
                    showToast(context, "验证失败", 1);
                }
            }

            @Override
            public void onError(int i, String msg) {
                showToast(context, "验证出错", 2);
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {
            }

            @Override
            public void onReady() {
            }
        };
    }

    /**
     * Delivered on the main thread, so the button can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMinProgressData(MinProgressEvent event) {
        String timeStamp = event.getTimeStamp();
        Log.d("timeStamp", "getMinProgressData: " + timeStamp);
        // An empty timestamp keeps the previous backTimeStamp; on the first event that is 0, which
        // gives a negative elapsed time and keeps the button disabled.
        if (!TextUtils.isEmpty(timeStamp)) {
            backTimeStamp = Long.parseLong(timeStamp);
        }
        // For example, a start of 1000 and a return of 32000 give 31000 ms, which is above 30000,
        // so the button is enabled; a return of 25000 gives 24000 and shows the too-short toast
        // instead.
        long elapsedMillis = backTimeStamp - this.timeStamp;
        Log.d("111", "getMinProgressData: " + elapsedMillis);
        if (elapsedMillis > 1000 * 30) {
            btnGet.setText("领取积分");
            btnGet.setEnabled(true);
        } else {
            btnGet.setEnabled(false);
            btnGet.setText("领取积分");
            showToast(context, "您的浏览时长不足30秒，要多看一会儿才有积分哦~", 1);
        }

    }

    /**
     * 激励视频领取积分
     *
     * @param isSuccess
     * @param result
     * @param error
     */
    public void videoTask(boolean isSuccess, BaseModel result, NetError error) {
        // Codes 0 and 24101 both close the screen; other codes show the server message and leave
        // the screen open for another try.
        if (isSuccess) {
            if (result.getCode() == 0) {
                showToast(context, "积分领取成功", 0);
                finish();
            } else if (result.getCode() == 24101) {
                showToast(context, result.getMsg(), 1);
                finish();
            } else {
                showToast(context, result.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * Reports a failure as a toast and stays silent on success.
     */
    public void homeIsWatch(boolean success, BaseHttpModel result, String msg) {
        if (!success) {
            showToast(context, msg, 2);
        }
    }

    /**
     * Shows the server message on success, otherwise the message that was passed in.
     */
    public void getAllContribution(boolean isSuccess, BaseHttpModel o, String msg) {
        if (isSuccess) {
            showToast(context, o.getMsg(), 0);
        } else {
            showToast(context, msg, 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If the screen comes back before any MinProgressEvent has arrived, backTimeStamp is still
        // 0, so the button is disabled and the user is told to return through the mini program's
        // button.
        if (backTimeStamp == 0) {
            btnGet.setEnabled(false);
            btnGet.setText("领取积分");
            showToast(context, "请通过小程序的[返回云游吧]按钮 回APP领积分！", 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared Captcha instance that the click handler set up.
        Captcha.getInstance().destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
