/*
 * Full-screen video ad screen driven by a FlashBean and FlashReportEvent from its intent. It plays
 * the video in a QYVideoView; the callback records timing values on the bean and sends play-state
 * reports, and some of them are also posted as MediaVideoEvents on EventBus. A tap on the video
 * first tries the deep link. It then either refreshes the bean through a platform request or jumps
 * through AdJumpUtils, with MediaService as the service class. After a completed play it may open
 * WebAdActivity with a landing URL or HTML string and close. Orientation follows the video's
 * aspect ratio and configuration changes, and the window layout is applied after a delay.
 */
package com.calsator.libs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calsator.libs.R;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.event.AdvertEvent;
import com.calsator.libs.event.MediaVideoEvent;
import com.calsator.libs.platform.Platform;
import com.calsator.libs.platform.PlatformCallback;
import com.calsator.libs.report.FlashReportEvent;
import com.calsator.libs.service.MediaService;
import com.calsator.libs.utils.AdJumpUtils;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.OrientationUtils;
import com.calsator.libs.utils.StringUtils2;
import com.calsator.libs.video.OnVideoCallbackListener;
import com.calsator.libs.video.QYVideoView;

import quys.external.eventbus.EventBus;
import quys.external.eventbus.Subscribe;
import quys.external.eventbus.ThreadMode;
import quys.external.glide.Glide;

@Deprecated
public class AdMediaVideoActivity extends BaseActivity implements View.OnClickListener {
    private QYVideoView videoView;
    private ImageButton closeButton, soundButton;
    private TextView timeText;

    private FlashBean flashBean;
    private Context context;
    private Activity activity;
    /**
     * Starts true; toggleSound flips it and updates the icon and the video's sound to match.
     */
    private boolean soundOn = true;
    /**
     * Counts completed plays; onCompletion increments it and onStart treats any value above zero
     * as a repeat play.
     */
    private int playCount;
    /**
     * Set only in onConfigurationChanged. onResume reapplies the landscape layout when it is true,
     * and onVideoSize skips its landscape request when it is true.
     */
    private boolean landscape;
    private boolean deepLinkClicked;
    private FlashReportEvent reportEvent;
    /**
     * Created during construction on the main thread, so runnables posted by setOrientationDelayed
     * run on the main looper.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.qys_activity_media_video);

        initViews();
        initVideo();
    }

    private void initViews() {
        videoView = (QYVideoView) findViewById(R.id.view_video);
        timeText = (TextView) findViewById(R.id.tv_time);
        closeButton = (ImageButton) findViewById(R.id.bn_close);
        soundButton = (ImageButton) findViewById(R.id.bn_sound);

        closeButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
    }

    private void initVideo() {
        Intent intent = getIntent();
        flashBean = (FlashBean) intent.getSerializableExtra("bean");
        reportEvent = (FlashReportEvent) intent.getSerializableExtra("event");
        // Without a bean, a report event or a video URL there is nothing to play or report, so the
        // screen closes before it subscribes to EventBus or starts playback.
        if (flashBean == null || reportEvent == null || StringUtils2.isEmpty(flashBean.videoUrl)) {
            finish();
            return;
        }
        // 事件订阅
        EventBus.getDefault().register(this);
        // 播放视频
        Glide.with(this).load(flashBean.videoConverUrl).into(videoView.getConverView());
        videoView.setUp(flashBean.videoUrl, videoCallback);
        videoView.startVideo();

        // Sent once per activity launch, right after playback is requested, not on later replays.
        reportEvent.reportFullVideoPlay(flashBean);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setLandscape() {
        // Sensor landscape lets the device use either landscape side.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private OnVideoCallbackListener videoCallback = new OnVideoCallbackListener() {
        // Time left in the video, computed in onProgress as duration minus position; onStart,
        // onPause and onCompletion copy it onto the bean.
        private int remainingTime = 0;
        // True from onPause until the next completion; onStart then adds a resume report.
        private boolean paused = false;

        @Override
        public void onVideoloadSuccess() {
            Logger.log("devlog", "media-video:onVideoloadSuccess");
        }

        @Override
        public void onStart() {
            Logger.log("devlog", "media-video:onStart");
            // Example: with duration 30 and last position 12, remainingTime is 18, so a later
            // start records begin time 18 and play_first 0. The first start sees 0 and records 1.
            flashBean.my_video_begin_time = remainingTime;
            if (remainingTime > 1) {
                flashBean.my_video_play_first = 0;
            } else {
                flashBean.my_video_play_first = 1;
            }
            // 视频开始播放
            reportEvent.reportVideoPlayStart(flashBean);
            // 媒体事件
            reportMediaEvent(FlashReportEvent.VIDEO_PLAY_START);

            // 视频重复播放
            if (playCount > 0)
                reportEvent.reportVideoPlayRepeat(flashBean);
            // 暂停播放后播放
            if (paused)
                reportEvent.reportVideoPlayResume(flashBean);
        }

        @Override
        public void onCompletion() {
            Logger.log("devlog", "media-video:onCompletion");
            flashBean.my_video_end_time = remainingTime + "";
            flashBean.my_video_play_last = 1;
            // Cleared so that the next start after a full play is not reported as a resume.
            paused = false;
            // 视频播放完毕
            reportEvent.reportVideoPlayEnd(flashBean);
            // 播放完成
            reportMediaEvent(FlashReportEvent.VIDEO_PLAY_END);
            // 播放次数
            playCount = playCount + 1;
            // 打开落地页
            openLandingAfterVideo();
        }

        @Override
        public void onProgress(int percent, int position, int duration) {
            Logger.log("devlog", "media-video:onProgress=" + percent);
            // Example: duration 30 and position 12 give remainingTime 18 while the label shows
            // "12s".
            remainingTime = duration - position;
            // 视频进度
            reportEvent.reportVideoProgress(flashBean, percent);
            // The label is hidden at 100 percent or when the position is zero or below; otherwise
            // it shows the position with an "s" suffix.
            if(percent == 100){
                timeText.setVisibility(View.GONE);
            }else{
                if (position <= 0) {
                    timeText.setVisibility(View.GONE);
                } else {
                    timeText.setVisibility(View.VISIBLE);
                }
                timeText.setText(position + "s");
            }

        }

        @Override
        public void onError(String error) {
            Logger.log("devlog", "media-video:onError=" + error);
            // 播放异常
            reportEvent.reportVideoError(flashBean);
        }

        @Override
        public void onPause() {
            Logger.log("devlog", "media-video:onPause");
            flashBean.my_video_end_time = remainingTime + "";
            // A string comparison: play_last becomes 1 only when the remaining-time text exactly
            // equals videoDuration, such as "30" against "30".
            if (flashBean.my_video_end_time.equals(flashBean.videoDuration)) {
                flashBean.my_video_play_last = 1;
            } else {
                flashBean.my_video_play_last = 0;
            }
            paused = true;
            flashBean.my_video_type = 2;
            reportEvent.reportVideoPause(flashBean);
        }

        @Override
        public void onClick() {
            Logger.log("devlog", "media-video:onClick");
            onAdClick();
        }

        @Override
        public void onVideoSize(int width, int height) {
            Logger.log("devlog", "media-video:onVideoSize");
            // Example: a 1280x720 video gives a difference of 560, above 100, so the screen turns
            // landscape. A 720x1280 or near-square video keeps the current orientation.
            if (width - height > 100 && !landscape)
                setLandscape();
        }
    };

    private void onAdClick() {
        // 拉起应用、浏览器
        if (!AdJumpUtils.cannotOpenDeepLink(context, flashBean.deepLink)) {
            // cannotOpenDeepLink returned false, so the deep link counts as opened; the success is
            // reported and the screen closes.
            reportEvent.reportDeeplinkSuccess(flashBean);
            reportMediaEvent(FlashReportEvent.VIDEO_DEEPLINK_SUCCESS);
            finish();
            return;
        }
        // An error is reported only when a deep link was set, so ads without one go straight on to
        // the platform or jump path.
        if (!StringUtils2.isEmpty(flashBean.deepLink)) {
            reportEvent.reportDeeplinkError(flashBean);
            reportMediaEvent(FlashReportEvent.VIDEO_DEEPLINK_ERROR);
        }
        deepLinkClicked = true;
        // Flash deep-link beans are refreshed by an asynchronous platform request first. Success
        // jumps with the refreshed bean through jumpPlatform, and failure falls back to the plain
        // jump with the unchanged bean.
        if (Platform.isFlashDeepLink(flashBean)) {
            Platform.requestFlash(flashBean, new PlatformCallback() {
                @Override
                public void onSuccess(String apkUrl, String clickId, String packageName) {
                    flashBean = Platform.initFlashBean(flashBean, apkUrl, clickId, packageName);
                    AdJumpUtils.jumpPlatform(context, flashBean, reportEvent, MediaService.class);
                }

                @Override
                public void onFailure() {
                    AdJumpUtils.jump(context, flashBean, reportEvent, MediaService.class);
                }
            });
        } else {
            AdJumpUtils.jump(context, flashBean, reportEvent, MediaService.class);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity through QYVideoView's static methods.
        QYVideoView.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QYVideoView.goOnPlayOnResume();
        // After returning, the landscape layout is applied again when the last configuration
        // change was landscape.
        if (landscape)
            setOrientationDelayed(true);
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, then the activity closes as usual.
        QYVideoView.backPress();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        QYVideoView.goOnPlayOnPause();
        QYVideoView.releaseAllVideos();
        // reportEvent is null when the intent had no event, and in that case no close report is
        // sent.
        if (reportEvent != null)
            reportEvent.reportVideoClose(flashBean);
        // 取消订阅
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch-down and touch-up positions are stored on the bean before the event reaches any
        // view, including the video's own click handling.
        if (flashBean != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    flashBean.setCoordinateXY(event, true);
                    break;
                case MotionEvent.ACTION_UP:
                    flashBean.setCoordinateXY(event, false);
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the landscape flag in step with the real orientation and applies the matching
        // layout after the delay.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            setOrientationDelayed(true);
        } else {
            landscape = false;
            setOrientationDelayed(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertEvent(AdvertEvent event) {
        // Only advert type 5 is handled; it passes the event's report type to updateValue on the
        // report event.
        if (event == null || reportEvent == null)
            return;
        switch (event.getAdvertType()) {
            case 5:
                reportEvent.updateValue(event.getReportType());
                break;
        }
    }

    /**
     * 媒体事件
     * 80001  视频开始播放
     * 80002  视频播放完成
     * 80003  点击直接拉起应用
     * 80004  点击无法拉起应用
     */
    private void reportMediaEvent(int eventId) {
        // Posted on the default EventBus so other subscribers receive the ids listed above.
        MediaVideoEvent event = new MediaVideoEvent(eventId);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onClick(View v) {
        // Closing sends no report here; the close report comes from onDestroy.
        if (v.getId() == R.id.bn_close) {
            finish();
        } else if (v.getId() == R.id.bn_sound) {
            toggleSound();
        }
    }

    private void toggleSound() {
        // Each tap flips the sound state, then sets the icon, the video's sound and the matching
        // sound report.
        soundOn = !soundOn;
        if (soundOn) {
            soundButton.setImageResource(R.drawable.qys_ic_volume_on);
            videoView.isOpenSound(true);
            // 声音打开
            reportEvent.reportVideoSoundOpen(flashBean);
        } else {
            soundButton.setImageResource(R.drawable.qys_ic_volume_off);
            videoView.isOpenSound(false);
            // 声音关闭
            reportEvent.reportVideoSoundClose(flashBean);
        }
    }

    /**
     * 自动落地页
     */
    private void openLandingAfterVideo() {
        if (flashBean == null)
            return;
        // Auto landing with a non-empty ldp takes priority over htmStr; when neither applies, the
        // screen stays open after completion.
        if (flashBean.isAutoLanding && !StringUtils2.isEmpty(flashBean.ldp)) {
            openWebPage(flashBean.ldp, false);
            finish();
        } else if (!StringUtils2.isEmpty(flashBean.htmStr)) {
            openWebPage(flashBean.htmStr, true);
            finish();
        }
    }

    private void openWebPage(String url, boolean isHtmStr) {
        // type 1 marks the url as an HTML string rather than a web address; the bean extra is the
        // AdvertModel built from flashBean.
        Intent intent = new Intent(this, WebAdActivity.class);
        intent.putExtra("webUrl", url);
        if (isHtmStr)
            intent.putExtra("type", 1);
        if (flashBean != null)
            intent.putExtra("bean", flashBean.getAiScanAdModel(reportEvent));
        // 展示落地页
        reportEvent.reportLandingPageShow(flashBean);
        startActivity(intent);
    }

    // Applies the window layout for the given orientation after a short delay
    private void setOrientationDelayed(final boolean isLandscape) {
        // Runs 300 ms later on the handler's looper, and each call posts its own runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLandscape) {
                    OrientationUtils.setLandscapeLayout(activity);
                    OrientationUtils.setLandscapeFlags(activity);
                } else {
                    OrientationUtils.setPortraitLayout(activity);
                    OrientationUtils.setPortraitFlags(activity);
                }
            }
        }, 300);
    }
}
