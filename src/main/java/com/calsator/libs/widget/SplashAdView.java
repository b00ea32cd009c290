/*
 * Shows one splash ad inside this FrameLayout, fetched with loadAd and delivered back through the
 * AdRequestCallback methods. onSuccess keeps the first parsed FlashBean, checks it, sets the
 * display time and a FlashReportEvent, tells the listener, then shows either a video (creativeType
 * 8) or an image. The image path closes through SkipTimer, and the video path closes through
 * videoCallback's progress and completion calls. Clicks from the image, the bottom bar or the
 * video all go through onAdClick. The shared fields flashBean, reportEvent, clicked and
 * closeReported tie the steps together, and AdvertEvent posts on the EventBus feed extra values
 * into reportEvent.
 */
package com.calsator.libs.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.calsator.libs.R;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.event.AdvertEvent;
import com.calsator.libs.platform.Platform;
import com.calsator.libs.report.FlashReportEvent;
import com.calsator.libs.report.ClickUrlHelper;
import com.calsator.libs.request.AdRequestCallback;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.service.FlashService;
import com.calsator.libs.utils.DisplayUtils;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;
import com.calsator.libs.utils.AdJumpUtils;
import com.calsator.libs.video.OnVideoCallbackListener;
import com.calsator.libs.video.QYVideoView;

import java.util.List;

import quys.external.eventbus.EventBus;
import quys.external.eventbus.Subscribe;
import quys.external.eventbus.ThreadMode;
import quys.external.glide.Glide;

/**
 * 开屏 view
 */
public class SplashAdView extends FrameLayout implements View.OnClickListener, AdRequestCallback {

    private static final String logTag = SplashAdView.class.getSimpleName();

    /**
     * Hidden in initView and made visible only when a video or an image is actually shown, so a
     * failed load leaves nothing on screen.
     */
    private View layoutMain; // 主布局
    private ImageView flashImage; // 图片imageview
    private QYVideoView videoView;
    private Button skipButton; // 跳过按钮
    private ImageButton soundButton; // 声音控制按钮
    private View bottomLayout;// 底部表示可点击的布局
    private ImageView iconImage; // icon imageview
    private ImageView logoImage; // logo imageview

    private Context context;
    /**
     * May stay null, since every notify method checks it before calling.
     */
    private AdListener adListener; // 广告监听
    /**
     * Null until onSuccess parses a response; later methods test it before touching it.
     */
    private FlashBean flashBean; // 广告数据bean
    /**
     * Copy of the bean's ldp taken in onSuccess, kept because onAdClick overwrites flashBean.ldp
     * with the built URL.
     */
    private String ldpTemplate;
    /**
     * Copy of the bean's downUrl, kept for the same reason as ldpTemplate.
     */
    private String downUrlTemplate;
    private SkipTimer skipTimer;
    /**
     * Created in onSuccess before showAd, so the show and video callbacks find it set; onAdClick
     * and onAdvertEvent return early while it is null.
     */
    private FlashReportEvent reportEvent; // 事件上报
    /**
     * Also the upper bound: any showDuration that is 5 or more, or that is not positive, falls
     * back to this value.
     */
    private final int defaultDuration = 5;// 默认显示时间（秒）
    /**
     * Between 1 and 5 once onSuccess has run, and 0 before that.
     */
    private int showSeconds = 0;// 显示时间
    /**
     * Set by onAdClick; while true, timer end, video end and video progress no longer close the
     * splash, and resumeVideo closes it instead.
     */
    private boolean clicked = false; // 标识已被点击
    /**
     * Starts muted; onStart reapplies this value so a toggle made before playback begins still
     * takes effect.
     */
    private boolean soundOn = false; // 声音播放状态

    private OnVideoCallbackListener videoCallback = new OnVideoCallbackListener() {
        @Override
        public void onVideoloadSuccess() {

        }

        @Override
        public void onStart() { // 视频开始播放
            videoView.isOpenSound(soundOn);
            reportEvent.reportVideoPlayStart(flashBean);
        }

        @Override
        public void onCompletion() { // 视频播放完成
            // The close is skipped after a click, so the listener is told to close on return
            // through resumeVideo.
            reportEvent.reportVideoPlayEnd(flashBean);
            if (!clicked) {
                close();
            }
        }

        @Override
        public void onProgress(final int progress, final int duration, final int position) {

            // Worked example with showSeconds 5: position 3 is not above 5, so the text is "跳过"
            // plus duration; position 8 with duration 4 gives 5 - (8 - 4) = 1, shown as "跳过1s";
            // position 9 gives 0, which is below 1, so playback is paused and the splash closes.
            if (duration >= 1) {
                if (position > showSeconds) {
                    if ((showSeconds - (position - duration)) < 1) {
                        QYVideoView.goOnPlayOnPause();
                        skipButton.setText("跳过");
                        if (!clicked) {
                            close();
                        }
                    } else {
                        skipButton.setText("跳过" + (showSeconds - (position - duration)) + "s");
                    }
                } else {
                    skipButton.setText("跳过" + duration + "s");
                }
            }
            // Guarded because progress can arrive when these fields are not set, unlike the other
            // callbacks, which use them directly.
            if (reportEvent != null && flashBean != null) {
                reportEvent.reportVideoProgress(flashBean, progress);
            }
        }

        @Override
        public void onError(String errorInfo) { // 视频播放出错
            QYVideoView.goOnPlayOnPause();
            reportEvent.reportVideoError(flashBean);
            // An error goes through onSkip, so the listener gets onClose, not onError, and the
            // timer and videos are stopped.
            onSkip();
        }

        @Override
        public void onPause() {// 视频暂停调用

            reportEvent.reportVideoPause(flashBean);
        }

        @Override
        public void onClick() { // 视频播放被点击
            // Pauses playback before the click handling leaves the screen, so the video does not
            // keep running behind the landing page.
            QYVideoView.goOnPlayOnPause();
            onAdClick();
        }

        @Override
        public void onVideoSize(int width, int hight) {

        }
    };

    public SplashAdView(Context context) {
        super(context);
        initView(context);
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SplashAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Registration happens once per inflate, and onDetachedFromWindow unregisters. Attaching
        // the same view again registers it again in onAttachedToWindow.
        EventBus.getDefault().register(this);

        // Attaches the layout to this view, so the findViewById calls below search this splash
        // layout.
        LayoutInflater.from(context).inflate(R.layout.qys_splash_view, this, true);
        layoutMain = findViewById(R.id.layout_main);
        flashImage = (ImageView) findViewById(R.id.iv_flash);// 图像区域
        videoView = (QYVideoView) findViewById(R.id.flash_video);
        skipButton = (Button) findViewById(R.id.tv_time);// 跳过button
        soundButton = (ImageButton) findViewById(R.id.bn_sound); // 视频声音开关
        bottomLayout = findViewById(R.id.layout_bottom);// 底部可被点击的区域
        iconImage = (ImageView) findViewById(R.id.iv_icons); // icon
        logoImage = (ImageView) findViewById(R.id.iv_logos); // logo

        // The video view and skip button start hidden; showVideoAd or SkipTimer's constructor
        // makes them visible.
        videoView.setVisibility(GONE);
        skipButton.setVisibility(GONE);
        layoutMain.setVisibility(View.GONE);

        flashImage.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        soundButton.setOnClickListener(this);
    }

    /**
     * 加载开屏广告
     *
     * @param apiKey 开屏广告key
     */
    public void loadAd(String apiKey, String appKey, AdListener listener) {
        // The click and close report flags are reset. An existing skipTimer is replaced in
        // startCountDown.
        clicked = false;
        closeReported = false;
        this.adListener = listener;
        AdRequestManager.getInstance().requestAd(apiKey, appKey, this);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Logger.log(logTag, "splash:onWindowVisibilityChanged=" + visibility);
        notifyWindowVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check stops a second registration when the view is attached right after
        // construction, which already registered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window stops everything this view started: it unregisters, cancels the
        // countdown, and pauses and releases the video.
        super.onDetachedFromWindow();
        Logger.log(logTag, "splash:onDetachedFromWindow");
        EventBus.getDefault().unregister(this);
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        QYVideoView.goOnPlayOnPause();
        QYVideoView.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_time) {
            onSkip();
        } else if (id == R.id.iv_flash) {
            onAdClick();
        } else if (id == R.id.layout_bottom) {
            onAdClick();
        } else if (id == R.id.bn_sound) {
            toggleSound();
        }
    }

    @Override
    public void onSuccess(int responseCode, String result) {
        // Only the first bean in the list is used. A null or empty list, a null first entry, or a
        // missing video or image URL all report error 10010.
        List<FlashBean> flashBeanList = FlashBean.parseJson(result);
        if (flashBeanList != null && !flashBeanList.isEmpty()) {
            flashBean = flashBeanList.get(0);
            if (flashBean == null) { //数据解析出错
                notifyError(AdError2.fromCode(10010));
                return;
            }
            ldpTemplate = flashBean.ldp;
            downUrlTemplate = flashBean.downUrl;

            if (flashBean.creativeType == 8) {
                if (StringUtils2.isEmpty(flashBean.videoUrl)) {
                    notifyError(AdError2.fromCode(10010)); // 没有视频url
                    return;
                }
            } else {
                if (StringUtils2.isEmpty(flashBean.getImageUrl())) {
                    notifyError(AdError2.fromCode(10010)); // 没有图片
                    return;
                }
            }

            // Runs after parsing and checks, so a closing activity receives error 10019 and
            // nothing is shown or reported.
            if (checkActivityFinished()) { // activity正在结束则不再展示
                return;
            }

            // Example: showDuration 3 gives 3 seconds; 0, 5 or 8 give the default 5.
            if (flashBean.showDuration > 0 && flashBean.showDuration < defaultDuration) { // 显示时长（秒）
                showSeconds = flashBean.showDuration;
            } else {
                showSeconds = defaultDuration;
            }

            // These fields are set before reportEvent is created and before the show report, so
            // the report sees the splash type and the screen size.
            flashBean.advertType = 1;// 广告类型：1=开屏
            flashBean.view_width = DisplayUtils.getScreenWidth();// 控件宽
            flashBean.view_height = DisplayUtils.getScreenHeight(); // 控件高

            reportEvent = new FlashReportEvent(flashBean.advertType);
            // The listener hears onSuccess before the ad is drawn and the show is reported.
            notifySuccess();
            showAd();
        } else {
            notifyError(AdError2.fromCode(10010));
        }
    }

    /**
     * 检查activity是否正在结束
     *
     * @return true=正在结束
     */
    private boolean checkActivityFinished() {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                // Builds a new error carrying code 10019 and the message that fromCode gives for
                // that code.
                notifyError(new AdError2(10019,
                        AdError2.fromCode(10019).getMessage()));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onError(int responseCode, int errorCode, String errorMsg) {
        notifyError(AdError2.create(errorCode, errorMsg));
    }

    private void showAd() {
        // The show is reported once per successful response, before the image or video starts
        // loading.
        reportEvent.reportShow(flashBean);
        if (flashBean.creativeType == 8) { // 8视频
            showVideoAd();
        } else { // 图像
            showImageAd();
        }
    }

    private void showImageAd() {
        // The image path does not unhide layoutMain here; startCountDown does that at its end.
        flashImage.setVisibility(VISIBLE);
        videoView.setVisibility(GONE);
        soundButton.setVisibility(GONE);
        String imageUrl = flashBean.getImageUrl();
        Glide.with(this).load(imageUrl).into(flashImage);
        Glide.with(SplashAdView.this).load(flashBean.iconUrl).into(iconImage); // icon
        Glide.with(SplashAdView.this).load(flashBean.logo).into(logoImage); // logo
        startCountDown();
    }

    private void showVideoAd() {
        layoutMain.setVisibility(VISIBLE);
        flashImage.setVisibility(GONE);
        videoView.setVisibility(VISIBLE);
        skipButton.setVisibility(VISIBLE);
        skipButton.setText("跳过");
        soundButton.setVisibility(VISIBLE);
        // The cover comes from videoConverUrl when given; otherwise the first frame of the video
        // is taken, and any exception there leaves the cover empty.
        if (!StringUtils2.isEmpty(flashBean.videoConverUrl)) {
            Glide.with(SplashAdView.this).load(flashBean.videoConverUrl).into(videoView.getConverView()); // 视频的封面图
        } else {
            try {
                Bitmap first = StringUtils2.getVideoFirstFrame(flashBean.videoUrl);
                if (first != null) {
                    videoView.getConverView().setImageBitmap(first);
                }
            } catch (Exception e) {
            }
        }
        // videoCallback is attached before playback starts, so onStart and onProgress are
        // delivered to it.
        videoView.setUp(flashBean.videoUrl, videoCallback);
        videoView.startVideo();

    }

    private void toggleSound() {
        // Flips the state and applies it at once: the icon shows the new state and the video's
        // sound is switched to match.
        soundOn = !soundOn;
        if (soundOn) { // 打开声音
            soundButton.setImageResource(R.drawable.qys_ic_volume_on);
            videoView.isOpenSound(true);
        } else { // 关闭声音
            soundButton.setImageResource(R.drawable.qys_ic_volume_off);
            videoView.isOpenSound(false);
        }

    }

    public void pauseVideo() {
        // Only video ads have playback to pause; for an image ad the countdown keeps running.
        if (flashBean != null && flashBean.creativeType == 8) {
            QYVideoView.goOnPlayOnPause();
        }
    }

    public void resumeVideo() {
        // After a click, returning to the screen ends the splash, because the timer and video
        // closes were suppressed by clicked.
        if (clicked) {
            if (flashBean != null && flashBean.creativeType == 8) {
                QYVideoView.goOnPlayOnPause();
            }
            close();
        } else {
            if (flashBean != null && flashBean.creativeType == 8) {
                QYVideoView.goOnPlayOnResume();
            }
        }
    }

    /**
     * 销毁资源
     */
    public void destroy() {
        // Stops playback and reports the close if not yet reported; it does not notify the
        // listener.
        QYVideoView.goOnPlayOnPause();
        QYVideoView.releaseAllVideos();
        reportCloseOnce();
    }

    /**
     * 启动跳过倒计时
     */
    private void startCountDown() {
        layoutMain.setVisibility(View.VISIBLE);
        if (skipTimer != null) {
            // A previous timer is cancelled, so each image ad gets its own countdown.
            skipTimer.cancel();
        }
        // Example: showSeconds 5 gives a 5000 ms timer that ticks once per second.
        skipTimer = new SkipTimer(showSeconds * 1000, 1000);
        skipTimer.start();
    }

    /**
     * 跳过
     */
    private void onSkip() {
        // close runs first, so the listener hears onClose even when no timer or video is active.
        close();
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        if (flashBean != null && flashBean.creativeType == 8) {
            QYVideoView.goOnPlayOnPause();
            QYVideoView.releaseAllVideos();
        }
    }

    private void onAdClick() {
        // Does nothing before a response has been parsed.
        if (flashBean == null || reportEvent == null) {
            return;
        }

        // The URLs are built from the ones the ad came with, so each click uses its own values.
        flashBean.ldp = ClickUrlHelper.buildClickUrl(ldpTemplate, flashBean);
        flashBean.downUrl = ClickUrlHelper.buildClickUrl(downUrlTemplate, flashBean);

        // clicked is set before any listener call, so a close that happens during the jump is not
        // sent to the listener twice.
        clicked = true;
        reportEvent.reportClick(flashBean);// 上报点击

        // When handleDeepLink returns false, a deeplink success is reported, the listener gets
        // onClick(true) and no other route is tried. Otherwise a failed deeplink is reported if
        // one was set, and the ad goes to FlashService or AdJumpUtils.
        if (!AdJumpUtils.handleDeepLink(context, flashBean.deepLink)) { // 交给deeplink
            reportEvent.reportDeeplinkSuccess(flashBean);
            notifyClick(true);
            return;
        }

        if (!StringUtils2.isEmpty(flashBean.deepLink)) { // 失败的deeplink上报
            reportEvent.reportDeeplinkError(flashBean);
        }
        boolean hasLauncher = false;

        // hasLauncher stays false on the FlashService path and becomes true only for UI types 2
        // and 3 on the AdJumpUtils path.
        if (Platform.isFlashDeepLink(flashBean)) {
            FlashService.launch(flashBean, reportEvent);
        } else {
            int uiType = flashBean.getUiType();
            if (uiType == 2 || uiType == 3) {
                hasLauncher = true;
            }
            AdJumpUtils.jumpToAd(context, flashBean, reportEvent, FlashService.class);
        }
        notifyClick(hasLauncher);

    }


    private void notifyClick(boolean launcher) {
        if (adListener != null) {
            adListener.onClick(launcher);
        }
    }

    private void notifyError(AdError2 error) {
        if (adListener != null) {
            adListener.onError(error.getCode(), error.getMessage());
        }
    }

    private void close() {
        // Reports the close at most once, but the listener's onClose runs on every call.
        reportCloseOnce();
        if (adListener != null) {
            adListener.onClose();
        }
    }

    private void notifySuccess() {
        if (adListener != null) {
            adListener.onSuccess();
        }
    }

    private void notifyWindowVisibility() {
        if (adListener != null) {
            adListener.onWindowVisibilityChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertEvent(AdvertEvent event) {
        // Events before a successful load, and events for ad types other than 1, are dropped.
        if (event == null || reportEvent == null) {
            return;
        }
        if (event.getAdvertType() != 1) { // 不是1开屏广告，返回
            return;
        }
        reportEvent.updateValue(event.getReportType());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Records the coordinates before super passes the event to the children, so the click
        // fired on ACTION_UP finds both down and up positions already stored on the bean.
        if (flashBean != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    flashBean.setCoordinateXY(event, true);
                    break;
                case MotionEvent.ACTION_UP:
                    flashBean.setCoordinateXY(event, false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reset by loadAd, so each new request can report its own close.
     */
    private boolean closeReported = false;

    private void reportCloseOnce() {
        if (closeReported) {
            return;
        }
        // The flag is set only when a report is actually sent, so a close before the ad loads does
        // not use up the single report.
        if (flashBean != null && reportEvent != null) {
            closeReported = true;
            reportEvent.reportAdClose(flashBean);
        }
    }

    /**
     * 广告回调
     */
    public interface AdListener {

        /**
         * Called after a valid ad has been parsed, before it is drawn.
         */
        void onSuccess();

        /**
         * Receives the request's own error codes, or 10010 for unusable data and 10019 when the
         * activity is finishing.
         */
        void onError(int code, String msg);

        void onClose();

        /**
         * The argument is true when the click was handed to a deeplink, or when a UI type 2 or 3
         * ad was sent through AdJumpUtils.
         */
        void onClick(boolean hasLauncher);

        void onWindowVisibilityChanged();
    }

    private class SkipTimer extends CountDownTimer {

        public SkipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Making the skip button visible here means any image countdown shows it as soon as
            // the timer is built.
            skipButton.setVisibility(VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are rounded down, then 1 is added: 4999 ms left gives 4, shown as
            // "跳过5s".
            long second = millisUntilFinished / 1000;
            skipButton.setText("跳过" + (second + 1) + "s");
        }

        @Override
        public void onFinish() {
            // The countdown ends with the button showing plain "跳过" and closes the splash unless
            // the ad was clicked.
            cancel();
            skipButton.setText("跳过");
            if (!clicked) { // 点击不关闭开屏
                close();
            }
        }
    }

}
