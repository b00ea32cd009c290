/*
 * Shows an interstitial advert as an image or, when creativeType is 8, as a video, and reports
 * what happens to it. An intent with a serializable "bean" extra goes to handleIntent, which
 * registers on the event bus, tags the bean as advert type 3, and then either plays the video
 * through QYVideoView with videoCallback or loads the image; a missing intent or bean finishes the
 * activity. Clicks on the image or the video go through handleAdClick. Callback codes go out on
 * the event bus through one reused DialogCallbackEvent: 6 when the creative loads, 4 on a click,
 * and 5 on close and on destroy.
 */
package com.calsator.libs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsator.libs.R;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.event.AdvertEvent;
import com.calsator.libs.event.DialogCallbackEvent;
import com.calsator.libs.platform.Platform;
import com.calsator.libs.report.ClickUrlHelper;
import com.calsator.libs.report.FlashReportEvent;
import com.calsator.libs.service.DialogService;
import com.calsator.libs.utils.AdJumpUtils;
import com.calsator.libs.utils.DisplayUtils;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.utils.StringUtils2;
import com.calsator.libs.video.OnVideoCallbackListener;
import com.calsator.libs.video.QYVideoView;

import quys.external.eventbus.EventBus;
import quys.external.eventbus.Subscribe;
import quys.external.eventbus.ThreadMode;
import quys.external.glide.c_2;
import quys.external.glide.request.a.c;
import quys.external.glide.request.b.b;

/**
 * 插屏广告展示类
 */
public class DialogAdvertActivity extends Activity implements View.OnClickListener {

    /**
     * Replaced on each handled intent; the null checks in the lifecycle and touch methods cover
     * the time before one arrives.
     */
    private FlashBean advertBean;
    private ImageView flashImageView;
    private ImageView closeImageView;
    private QYVideoView videoView;
    private FlashReportEvent reportEvent;
    /**
     * Playback starts muted; onStart applies this flag again, so the toggled state survives a
     * restart.
     */
    private boolean soundOn = false;
    private ImageButton soundButton;
    private DialogCallbackEvent callbackEvent;
    private Context context;
    /**
     * Every video playback event is routed to reports and callbacks through this listener, which
     * setUp hands to the view in playVideo.
     */
    private OnVideoCallbackListener videoCallback = new OnVideoCallbackListener() {
        // These bounds are computed once, when the activity instance is built. On a 1080x1920
        // screen they are 864 and 1344.
        int maxWidth = (int)(DisplayUtils.getScreenWidth() * 0.8);
        int maxHeight = (int)(DisplayUtils.getScreenHeight() * 0.7);
        private boolean paused = false;
        // Only the first size event resizes the view, so later size events cannot change the
        // layout.
        private boolean sizeReported = false;

        @Override
        public void onVideoloadSuccess() {
            // 加载视频成功，触发回调
            postCallback(6);
        }

        @Override
        public void onStart() {
            // The current mute state is pushed on every start, including restarts after a pause.
            videoView.isOpenSound(soundOn);
            reportEvent.reportVideoPlayStart(advertBean);
            // The flag set in onPause makes a later start also count as a resume.
            if (paused) {
                reportEvent.reportVideoPlayResume(advertBean);
            }
        }

        @Override
        public void onCompletion() {
            reportEvent.reportVideoPlayEnd(advertBean);
            openLanding();
            // Clearing the flag here means a replay after completion is reported as a plain start.
            paused = false;
        }

        @Override
        public void onProgress(int duration, int currentPosition, int bufferPercentage) {
            reportEvent.reportVideoProgress(advertBean, duration);
        }

        @Override
        public void onError(String errorMessage) {
            QYVideoView.goOnPlayOnPause();
            reportEvent.reportVideoError(advertBean);
        }

        @Override
        public void onPause() {
            paused = true;
            reportEvent.reportVideoPause(advertBean);
        }

        @Override
        public void onClick() {
            handleAdClick();
        }

        @Override
        public void onVideoSize(int width, int height) {
            // Once set, the flag holds for this listener, and the listener is shared across
            // intents in this activity instance.
            if (sizeReported) {
                return;
            }
            sizeReported = true;
            // A missing or zero dimension falls back to the full 80% by 70% box.
            if (width < 1 || height < 1) {
                // 宽为屏幕宽度的 80%，高为屏幕高度的 70%
                videoView.setLayoutParams(new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(maxWidth, maxHeight)));
            } else {
                // 等比例缩放视频大小
                if (width >= height) {
                    // For landscape video the width is pinned to maxWidth. For example, 1920x1080
                    // gives 864 * 1080 / 1920 = 486 high.
                    int realHeight = (int) (maxWidth * height * 1.0f / width);
                    videoView.setLayoutParams(new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(maxWidth, realHeight)));
                } else {
                    // For portrait video the height is pinned to maxHeight. For example, 720x1280
                    // gives 1344 * 720 / 1280 = 756 wide.
                    int realWidth = (int) (maxHeight * width * 1.0f / height);
                    videoView.setLayoutParams(new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(realWidth, maxHeight)));
                }
            }
        }
    };
    /**
     * Guards reportClose so the close report goes out at most once per activity instance.
     */
    private boolean closeReported = false;
    /**
     * The landing and download URLs as first received are kept so each click fills parameters from
     * these, not from a URL already filled by an earlier click.
     */
    private String ldpTemplate;
    private String downUrlTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qys_activity_dialog_advert);
        context = this;
        // Views must be bound before handleIntent, because showAdvert toggles their visibility
        // straight away.
        initViews();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses the bound views and replaces the bean, templates and report object.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        advertBean = (FlashBean) intent.getSerializableExtra("bean");
        if (advertBean == null) {
            finish();
            return;
        }
        initAdvert();
        showAdvert();
    }

    private void initAdvert() {
        // The check keeps a second intent from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onAdvertEvent accepts only events of this type 3, so the two values must stay equal.
        advertBean.advertType = 3;
        ldpTemplate = advertBean.ldp;
        downUrlTemplate = advertBean.downUrl;
        reportEvent = new FlashReportEvent(advertBean.advertType);
    }

    private void initViews() {
        flashImageView = (ImageView) findViewById(R.id.iv_flash);
        closeImageView = (ImageView) findViewById(R.id.iv_close);
        soundButton = (ImageButton) findViewById(R.id.bn_sound);
        videoView = (QYVideoView) findViewById(R.id.dialog_video);
        flashImageView.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        soundButton.setOnClickListener(this);
    }

    private void showAdvert() {
        // The show report goes out before the creative loads, for both the image and the video
        // path.
        reportEvent.reportShow(advertBean);
        if (advertBean.creativeType == 8) {
            playVideo();
        } else {
            loadImage();
        }
    }


    private void loadImage() {
        flashImageView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        soundButton.setVisibility(View.GONE);
        String url = advertBean.getImageUrl();
        c_2.a(this).a(url).a(new c<Drawable>() {
            @Override
            public void a(@NonNull Drawable drawable, @Nullable b<? super Drawable> transition) {
                // Only a delivered drawable records the view size and posts callback 6.
                if (drawable != null) {
                    flashImageView.setImageDrawable(drawable);
                    // 加载图片成功，记录控件大小，触发回调
                    reportViewSize();
                    postCallback(6);
                }
            }

            @Override
            public void b(@Nullable Drawable errorDrawable) {
                super.b(errorDrawable);
            }

            @Override
            public void a(@Nullable Drawable placeholder) {

            }
        });
    }

    private void reportViewSize() {
        // The measured size is read 50 ms after the drawable is set, not straight away, and is
        // stored on the bean for later reports.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (advertBean != null) {
                    advertBean.view_width = flashImageView.getMeasuredWidth();
                    advertBean.view_height = flashImageView.getMeasuredHeight();
                    Logger.log("lwl", "插屏广告:width=" + advertBean.view_width + ";height=" + advertBean.view_height);
                }
            }
        }, 50);
    }

    private void playVideo() {
        flashImageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        soundButton.setVisibility(View.VISIBLE);
        // setUp must come before startVideo, so that size and playback events reach videoCallback.
        videoView.setUp(advertBean.videoUrl, videoCallback);
        videoView.startVideo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Callback 5 is posted here, and onDestroy, which finish leads to, posts it again and
            // sends the close report.
            postCallback(5);
            finish();
        } else if (id == R.id.iv_flash) {
            handleAdClick();
        } else if (id == R.id.bn_sound) {
            toggleSound();
        }
    }

    private void handleAdClick() {
        // Guards against clicks that arrive before an intent has supplied a bean.
        if (advertBean == null || reportEvent == null) {
            return;
        }
        // The landing and download URLs the advert came with get this click's parameters before
        // the click is posted, reported or followed, so every later step uses the filled URLs.
        advertBean.ldp = ClickUrlHelper.fillClickParams(ldpTemplate, advertBean);
        advertBean.downUrl = ClickUrlHelper.fillClickParams(downUrlTemplate, advertBean);
        postCallback(4);
        reportEvent.reportClick(advertBean);
        // A false result counts as the deep link having opened and is reported as a success.
        boolean notOpened = AdJumpUtils.startDeepLink(context, advertBean.deepLink);
        if (!notOpened) {
            reportEvent.reportDeeplinkSuccess(advertBean);
        } else {
            // A deep-link error is reported only when a deep link was supplied. The click then
            // still falls through to the platform jump or the ordinary jump.
            if (!StringUtils2.isEmpty(advertBean.deepLink)) {
                reportEvent.reportDeeplinkError(advertBean);
            }
            if (Platform.isFlashDeepLink(advertBean)) {
                AdJumpUtils.jumpPlatformAd(context, advertBean, reportEvent, DialogService.class);
            } else {
                AdJumpUtils.jumpAd(context, advertBean, reportEvent, DialogService.class);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the video creative pauses playback when the activity leaves the foreground.
        if (advertBean != null && advertBean.creativeType == 8) {
            QYVideoView.goOnPlayOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (advertBean != null && advertBean.creativeType == 8) {
            QYVideoView.goOnPlayOnResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (advertBean != null && advertBean.creativeType == 8) {
            QYVideoView.backPress();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Video is paused before all players are released.
        if (advertBean != null && advertBean.creativeType == 8) {
            QYVideoView.goOnPlayOnPause();
            QYVideoView.releaseAllVideos();
        }
        postCallback(5);
        reportClose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread and forwards report-type updates to this activity's report object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertEvent(AdvertEvent event) {
        if (event == null) {
            return;
        }
        if (reportEvent == null) {
            return;
        }
        if (event.getAdvertType() != 3) {
            return;
        }
        reportEvent.updateValue(event.getReportType());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches before a bean exists are passed on without recording coordinates.
        if (advertBean == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down and up coordinates are stored on the bean during dispatch, so they are
                // already there when a click handler runs.
                advertBean.setCoordinateXY(ev, true);
                break;
            case MotionEvent.ACTION_UP:
                advertBean.setCoordinateXY(ev, false);
                break;
            default:
                break;
        }
        // Recording never consumes the event, so normal click handling still happens.
        return super.dispatchTouchEvent(ev);
    }

    private void postCallback(int code) {
        // A single event object is created lazily and reused, and only its type changes between
        // posts.
        if (callbackEvent == null) {
            callbackEvent = new DialogCallbackEvent();
        }
        callbackEvent.setType(code);
        EventBus.getDefault().post(callbackEvent);
    }

    private void reportClose() {
        if (closeReported) {
            return;
        }
        // The flag is set only after these checks pass, so an early call without a bean does not
        // use up the single close report.
        if (advertBean == null || reportEvent == null) {
            return;
        }
        closeReported = true;
        reportEvent.reportAdClose(advertBean);
    }

    private void toggleSound() {
        // Every toggle flips the icon, the player sound and the matching sound report together.
        soundOn = !soundOn;
        if (soundOn) {
            soundButton.setImageResource(R.drawable.qys_ic_volume_on);
            videoView.isOpenSound(true);
            reportEvent.reportVideoSoundOpen(advertBean);
        } else {
            soundButton.setImageResource(R.drawable.qys_ic_volume_off);
            videoView.isOpenSound(false);
            reportEvent.reportVideoSoundClose(advertBean);
        }
    }


    /**
     * 视频播放完成后打开落地页
     */
    private void openLanding() {
        if (advertBean == null) {
            return;
        }
        // An auto-landing page with a URL takes priority. Otherwise an HTML string opens as type
        // 1, and with neither, nothing opens.
        if (advertBean.isAutoLanding && !StringUtils2.isEmpty(advertBean.ldp)) {
            openWebAd(advertBean.ldp, false);
            return;
        }
        if (!StringUtils2.isEmpty(advertBean.htmStr)) {
            openWebAd(advertBean.htmStr, true);
            return;
        }
    }

    /**
     * 打开广告落地页
     */
    private void openWebAd(String webUrl, boolean html) {
        Intent intent = new Intent(this, WebAdActivity.class);
        intent.putExtra("webUrl", webUrl);
        if (html) {
            intent.putExtra("type", 1);
        }
        if (advertBean != null) {
            // The bean is converted with the report object so that the web activity gets a model
            // tied to these reports.
            intent.putExtra("bean", advertBean.getAiScanAdModel(reportEvent));
        }
        // The landing-page show is reported before the web activity starts.
        reportEvent.reportLandingPageShow(advertBean);
        startActivity(intent);
    }
}
