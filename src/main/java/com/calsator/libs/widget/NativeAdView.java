/*
 * Renders one native ad from a FlashBean into one of four inflated layouts picked by creative
 * type, and turns taps, close and sound buttons and video callbacks into listener calls and
 * FlashReportEvent reports. bindAd is the entry point: it stores the listener and bean, keeps the
 * unfilled landing and download URLs, reports the show, inflates the layout and reads the measured
 * size 50 ms later. A click fills those URLs from the bean, whose touch points dispatchTouchEvent
 * records, then tries a deep link before jumping. For video creatives a scroll listener and the
 * attach/detach hooks pause or release playback, while EventBus feeds AdvertEvent updates to the
 * report object.
 */
package com.calsator.libs.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsator.libs.R;
import com.calsator.libs.error.AdError2;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.event.AdvertEvent;
import com.calsator.libs.open.QYNativeListener;
import com.calsator.libs.platform.Platform;
import com.calsator.libs.platform.PlatformCallback;
import com.calsator.libs.report.FlashReportEvent;
import com.calsator.libs.report.ClickUrlHelper;
import com.calsator.libs.service.MediaService;
import com.calsator.libs.utils.DisplayUtils;
import com.calsator.libs.utils.TimeFormatUtils;
import com.calsator.libs.utils.StringUtils2;
import com.calsator.libs.utils.AdJumpUtils;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.video.OnVideoCallbackListener;
import com.calsator.libs.video.QYVideoView;

import java.util.List;

import quys.external.eventbus.EventBus;
import quys.external.eventbus.Subscribe;
import quys.external.eventbus.ThreadMode;
import quys.external.glide.Glide;

public class NativeAdView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "NativeAdView";
    private Context context;
    private QYNativeListener listener;
    /**
     * Height measure mode saved by onMeasure; the big-picture layout reads it 10 ms after binding
     * to choose the image scale type.
     */
    private int measureMode;
    private FlashBean adBean;
    /**
     * Created on the first bindAd only, with advert type 5, and kept for later binds of the same
     * view.
     */
    private FlashReportEvent reportEvent;
    /**
     * The landing URL as it came in the bean; handleClick fills a fresh copy from it on each
     * click, because adBean.ldp is overwritten with the filled result.
     */
    private String ldpTemplate;
    private String downUrlTemplate;
    /**
     * Set only for video creatives; the attach and detach hooks add and remove it so it is
     * registered only while the view is in a window.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    //视频
    private boolean soundOpen = true;
    private QYVideoView videoView;
    private ImageButton soundButton;
    private TextView timeView;
    /**
     * Playback callbacks passed to videoView.setUp; each report is skipped until both reportEvent
     * and adBean exist.
     */
    private OnVideoCallbackListener videoCallback = new OnVideoCallbackListener() {
        @Override
        public void onVideoloadSuccess() {
            // Reapplies the current sound flag on every load, so a change made through
            // setSoundEnabled takes effect here.
            videoView.isOpenSound(soundOpen);
            if (soundButton != null) {
                if (soundOpen) {
                    soundButton.setImageResource(R.drawable.qys_ic_volume_on);
                } else {
                    soundButton.setImageResource(R.drawable.qys_ic_volume_off);
                }
            }
        }

        @Override
        public void onVideoSize(int w, int h) {
        }

        @Override
        public void onStart() {
            videoPlaying = true;
            if (reportEvent != null && adBean != null) {
                reportEvent.reportVideoPlayStart(adBean);
            }
        }

        @Override
        public void onCompletion() {
            videoPlaying = false;
            if (reportEvent != null && adBean != null) {
                reportEvent.reportVideoPlayEnd(adBean);
            }
        }

        @Override
        public void onProgress(int progress, int current, int duration) {
            if (timeView != null) {
                // A current position below 1 hides the time label; for example, current 0 hides it
                // and current 7 shows "7s".
                if (current < 1) {
                    timeView.setVisibility(GONE);
                } else {
                    timeView.setVisibility(VISIBLE);
                    timeView.setText(current + "s");
                }
            }
            if (reportEvent != null && adBean != null) {
                reportEvent.reportVideoProgress(adBean, progress);
            }
        }

        @Override
        public void onError(String content) {
            // A playback error pauses the player through the static QYVideoView call before it is
            // reported.
            QYVideoView.goOnPlayOnPause();
            if (reportEvent != null && adBean != null) {
                reportEvent.reportVideoError(adBean);
            }
        }

        @Override
        public void onPause() {
            if (reportEvent != null && adBean != null) {
                reportEvent.reportVideoPause(adBean);
            }
        }

        @Override
        public void onClick() {
            // Taps on the video surface take the same path as taps on the main layout.
            handleClick();
        }
    };

    private boolean videoPlaying = false;

    /**
     * Skips init, so a view built this way is registered with EventBus only once it is attached.
     */
    public NativeAdView(Context context) {
        super(context);
        this.context = context;
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Registration is undone in onDetachedFromWindow and done again in onAttachedToWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded because the two-argument and three-argument constructors have already registered
        // before the first attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (scrollListener != null) {
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undone here so a detached view gets no AdvertEvent; the next attach registers again.
        EventBus.getDefault().unregister(this);
        if (scrollListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        // The player is paused and released only for a video creative with a URL that is still
        // playing when the view leaves the window.
        if (adBean != null && adBean.creativeType == 8
                && !StringUtils2.isEmpty(adBean.videoUrl)) {
            if (videoView != null && videoView.isPlaying()) {
                QYVideoView.goOnPlayOnPause();
                QYVideoView.releaseAllVideos();
            }
        }
    }

    public void bindAd(FlashBean bean, QYNativeListener listener) {
        this.listener = listener;
        this.adBean = bean;
        if (this.adBean == null) {
            // A null bean reports error 10015 to the listener and nothing is inflated.
            notifyRenderFail(AdError2.of(10015));
            return;
        }
        // Forced to 5 so the report object and onAdvertEvent, which drops events of any other
        // type, agree on this ad's type.
        adBean.advertType = 5;
        ldpTemplate = adBean.ldp;
        downUrlTemplate = adBean.downUrl;
        if (reportEvent == null) {
            reportEvent = new FlashReportEvent(adBean.advertType);
        }
        showAd();
        // Called after showAd has inflated the layout, so the measurement taken 50 ms later covers
        // the new children.
        getUiWidthHeight();
    }

    private void getUiWidthHeight() {
        // The Handler is bound to the calling thread's looper, so bindAd must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adBean != null) {
                    adBean.view_width = getMeasuredWidth();
                    adBean.view_height = getMeasuredHeight();
                    Logger.log("native", "信息流广告:width=" + adBean.view_width + ";height=" + adBean.view_height);
                }
            }
        }, 50);
    }

    private void showAd() {
        if (adBean == null) {
            notifyRenderFail(AdError2.of(10015));
            return;
        }
        // Render success is reported before the layout is inflated, then onAdReady once the views
        // are bound.
        notifyRenderSuccess(this);
        reportEvent.reportShow(adBean);
        inflateLayout(adBean.creativeType);
        notifyAdReady();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The main layout, close button and sound button all share this listener; bindVideoViews
        // alone wires the sound button.
        if (id == R.id.layout_main) {
            handleClick();
        } else if (id == R.id.iv_close) {
            closeAd();
        } else if (id == R.id.bn_sound) {//视频-声音
            toggleSound();
        }
    }

    private void closeAd() {
        // adBean is read without a null check, so this needs a bound bean; the close button exists
        // only after bindAd has inflated a layout.
        if (adBean.creativeType == 8 && !StringUtils2.isEmpty(adBean.videoUrl)) {
            QYVideoView.goOnPlayOnPause();
            QYVideoView.releaseAllVideos();
        }
        // Listener onAdClose is still called on every close tap, but the close report is sent only
        // once.
        reportCloseOnce();
        notifyAdClose();
    }

    private void handleClick() {
        if (adBean == null || reportEvent == null) {
            return;
        }
        // The URLs are filled from the templates kept at bind time, so each click uses its own
        // values.
        adBean.ldp = ClickUrlHelper.fillUrl(ldpTemplate, adBean);
        adBean.downUrl = ClickUrlHelper.fillUrl(downUrlTemplate, adBean);
        notifyAdClick();
        reportEvent.reportClick(adBean);
        // Video playback is paused before leaving the ad, whatever jump path follows.
        if (adBean.creativeType == 8 && !StringUtils2.isEmpty(adBean.videoUrl)) {
            QYVideoView.goOnPlayOnPause();
        }
        // When handleDeepLink returns false, the deep link is reported as a success and no jump
        // follows.
        if (!AdJumpUtils.handleDeepLink(context, adBean.deepLink)) {
            reportEvent.reportDeeplinkSuccess(adBean);
            return;
        }
        // The deep-link error is reported only when a deep link was present; an empty one goes
        // straight on to the jump.
        if (!StringUtils2.isEmpty(adBean.deepLink)) {
            reportEvent.reportDeeplinkError(adBean);
        }
        if (Platform.isFlashDeepLink(adBean)) {
            Platform.requestFlash(adBean, new PlatformCallback() {
                @Override
                public void onSuccess(String apkUrl, String clickId, String packageName) {
                    adBean = Platform.initFlashBean(adBean, apkUrl, clickId, packageName);
                    // Keeps the download URL from the flash response as the template, so later
                    // clicks fill from it; ldpTemplate is left as it was.
                    downUrlTemplate = adBean.downUrl;
                    AdJumpUtils.jumpWithFlash(context, adBean, reportEvent, MediaService.class);
                }

                @Override
                public void onFailure() {
                    // If the flash request fails, the click falls back to the plain jump with the
                    // bean as it stands.
                    AdJumpUtils.jump(context, adBean, reportEvent, MediaService.class);
                }
            });
        } else {
            AdJumpUtils.jump(context, adBean, reportEvent, MediaService.class);
        }
    }

    private void notifyRenderSuccess(NativeAdView view) {
        if (listener != null) {
            listener.onRenderSuccess(view);
        }
    }

    private void notifyRenderFail(AdError2 error) {
        if (listener != null) {
            listener.onRenderFail(error.getCode(), error.getMessage());
        }
    }

    private void notifyAdReady() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    private void notifyAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    private void notifyAdClose() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /**
     * Runs on the main thread and passes only type-5 report types to updateValue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertEvent(AdvertEvent event) {
        if (event == null || reportEvent == null) {
            return;
        }
        if (event.getAdvertType() != 5) {
            return;
        }
        reportEvent.updateValue(event.getReportType());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Coordinates are stored before the event reaches the children, so by the time a child's
        // click listener runs on ACTION_UP the bean holds both the down and up points that the URL
        // filling in handleClick can read.
        if (adBean != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    adBean.setCoordinateXY(ev, true);
                    break;
                case MotionEvent.ACTION_UP:
                    adBean.setCoordinateXY(ev, false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void inflateLayout(int type) {
        // Clearing first lets a second bindAd replace the old layout instead of stacking a new one
        // beside it.
        removeAllViews();
        switch (type) {
            case 7:
                // Inflating with attachToRoot true returns this view, so the bind methods search
                // the whole ad view for their ids.
                bindSmallPicViews(LayoutInflater.from(context).inflate(R.layout.qys_item_native_small_pic, this, true));
                break;
            case 8:
                bindVideoViews(LayoutInflater.from(context).inflate(R.layout.qys_item_native_video, this, true));
                break;
            case 5:
                bindArrayPicViews(LayoutInflater.from(context).inflate(R.layout.qys_item_native_array_pic, this, true));
                break;
            // Any creative type other than 5, 7 or 8 uses the single big-picture layout.
            default:
                bindBigPicViews(LayoutInflater.from(context).inflate(R.layout.qys_item_native_big_pic, this, true));
                break;
        }
    }

    /*组图*/
    private void bindArrayPicViews(View root) {
        View layoutMain = root.findViewById(R.id.layout_main);
        TextView titleView = (TextView) root.findViewById(R.id.tv_title);
        ImageView image1View = (ImageView) root.findViewById(R.id.iv_pic1);
        ImageView image2View = (ImageView) root.findViewById(R.id.iv_pic2);
        ImageView image3View = (ImageView) root.findViewById(R.id.iv_pic3);
        TextView labelView = (TextView) root.findViewById(R.id.tv_label);
        ImageButton closeBn = (ImageButton) root.findViewById(R.id.iv_close);

        // Click listeners are set before the null check, so close and click still respond when no
        // bean is bound.
        closeBn.setOnClickListener(this);
        layoutMain.setOnClickListener(this);

        if (adBean == null) {
            return;
        }
        titleView.setText(StringUtils2.nullToEmpty(adBean.title));
        labelView.setText(StringUtils2.nullToEmpty(adBean.description));
        List<String> images = adBean.imgUrlList;
        // All three images load only when at least three URLs exist; with two URLs the title and
        // label are set and every image view is left empty.
        if (images == null || images.size() < 3) {
            return;
        }
        Glide.with(this).load(images.get(0)).into(image1View);
        Glide.with(this).load(images.get(1)).into(image2View);
        Glide.with(this).load(images.get(2)).into(image3View);
    }

    /*单大图*/
    private void bindBigPicViews(View root) {
        View layoutMain = root.findViewById(R.id.layout_main);
        TextView titleView = (TextView) root.findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_pic);
        TextView labelView = (TextView) root.findViewById(R.id.tv_label);
        ImageButton closeBn = (ImageButton) root.findViewById(R.id.iv_close);

        closeBn.setOnClickListener(this);
        layoutMain.setOnClickListener(this);

        if (adBean == null) {
            return;
        }
        titleView.setText(StringUtils2.nullToEmpty(adBean.title));
        labelView.setText(StringUtils2.nullToEmpty(adBean.description));

        Glide.with(this).load(adBean.getImageUrl()).into(imageView);
        // Delayed so onMeasure has run and measureMode holds this layout's height mode; for
        // example, a fixed or match_parent height gives EXACTLY and stretches the image with
        // FIT_XY.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (measureMode == MeasureSpec.EXACTLY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }, 10);
    }

    /*单小图*/
    private void bindSmallPicViews(View root) {
        View layoutMain = root.findViewById(R.id.layout_main);
        TextView titleView = (TextView) root.findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_pic);
        TextView labelView = (TextView) root.findViewById(R.id.tv_label);
        ImageButton closeBn = (ImageButton) root.findViewById(R.id.iv_close);

        closeBn.setOnClickListener(this);
        layoutMain.setOnClickListener(this);

        if (adBean == null) {
            return;
        }
        titleView.setText(StringUtils2.nullToEmpty(adBean.title));
        labelView.setText(StringUtils2.nullToEmpty(adBean.description));
        Glide.with(this).load(adBean.getImageUrl()).into(imageView);
    }

    /*视频-图片-音量-进度*/
    private void bindVideoViews(View root) {
        View layoutMain = root.findViewById(R.id.layout_main);
        TextView titleView = (TextView) root.findViewById(R.id.tv_title);
        // Kept in fields, unlike the other layouts' views, because the video callbacks,
        // toggleSound and the pause, resume and release methods use them later.
        videoView = (QYVideoView) root.findViewById(R.id.video_view);
        TextView labelView = (TextView) root.findViewById(R.id.tv_label);
        soundButton = (ImageButton) root.findViewById(R.id.bn_sound);
        ImageButton closeBn = (ImageButton) root.findViewById(R.id.iv_close);
        timeView = (TextView) root.findViewById(R.id.tv_time);

        closeBn.setOnClickListener(this);
        layoutMain.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        if (adBean == null) {
            return;
        }
        // The label starts with the formatted total duration; onProgress then replaces it with the
        // elapsed seconds.
        timeView.setText(TimeFormatUtils.formatDuration(adBean.videoDuration));
        titleView.setText(StringUtils2.nullToEmpty(adBean.title));
        labelView.setText(StringUtils2.nullToEmpty(adBean.description));

        // An explicit cover URL wins; otherwise a frame is taken from the video itself, and any
        // failure leaves the cover blank without stopping the bind.
        if (!StringUtils2.isEmpty(adBean.videoConverUrl)) {
            Glide.with(this).load(adBean.videoConverUrl).into(videoView.getConverView());
        } else {
            try {
                Bitmap bitmap = StringUtils2.getVideoFrame(adBean.videoUrl);
                if (bitmap != null) {
                    videoView.getConverView().setImageBitmap(bitmap);
                }
            } catch (Exception e) {
            }
        }
        videoView.setUp(adBean.videoUrl, videoCallback);
        videoView.isOpenSound(soundOpen);
        Handler handler = new Handler();
        // Autoplay starts after 500 ms only if some part of the video is on screen by then;
        // otherwise playback waits for a start from elsewhere.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect curRect = new Rect();
                boolean visibleRect = videoView.getLocalVisibleRect(curRect);
                Logger.log(TAG, "video-init:" + visibleRect);
                if (visibleRect) {
                    videoView.startVideo();
                }
            }
        }, 500);

        // The scroll listener is replaced on every bind of a video creative and is held only while
        // attached.
        if (scrollListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        ViewTreeObserver treeObserver = videoView.getViewTreeObserver();
        final int width = DisplayUtils.getScreenWidth();
        final int height = DisplayUtils.getScreenHeight();
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                final int extraHeight = 200;

                int maxWidth = videoView.getMeasuredWidth();
                int maxHeight = videoView.getMeasuredHeight();
                int[] location = new int[2];
                videoView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                String coordinate = x + "=" + y;
                // pause playback once the video scrolls mostly off screen
                if (y < 0 || y > height - maxHeight / 2 - extraHeight) {
                    if (videoView.state == QYVideoView.STATE_PLAYING) {
                        QYVideoView.goOnPlayOnPause();
                    }
                }
                // Integer division gives the left limit; for a 1000 px video on a 1080 px screen
                // playback pauses when x < -500 or x > 580.
                if (x < maxWidth / -2 || x > width - maxWidth / 2) {
                    if (videoView.state == QYVideoView.STATE_PLAYING) {
                        QYVideoView.goOnPlayOnPause();
                    }
                }
                Logger.log(TAG, "addOnScrollChangedListener:" + height + "==" + coordinate);
            }
        };
        // Added at once only if already attached; otherwise onAttachedToWindow adds the listener
        // stored in the field.
        if (getWindowToken() != null) {
            treeObserver.addOnScrollChangedListener(scrollListener);
        }
    }

    public void setSoundEnabled(boolean enabled) {
        // Changes only the flag; the player and icon follow it on the next video load or bind.
        this.soundOpen = enabled;
    }

    private void toggleSound() {
        if (soundButton == null) {
            return;
        }
        // Flips the flag, then brings the icon, the player and the report in line with the new
        // state.
        soundOpen = !soundOpen;
        if (soundOpen) {
            soundButton.setImageResource(R.drawable.qys_ic_volume_on);
            videoView.isOpenSound(true);
            if (reportEvent != null && adBean != null) {
                reportEvent.reportVideoSoundOpen(adBean);
            }
        } else {
            soundButton.setImageResource(R.drawable.qys_ic_volume_off);
            videoView.isOpenSound(false);
            if (reportEvent != null && adBean != null) {
                reportEvent.reportVideoSoundClose(adBean);
            }
        }
    }

    /**
     * The pause, resume and release calls are static on QYVideoView; the null check only confirms
     * this view has bound a video creative.
     */
    public void pauseVideo() {
        if (videoView != null) {
            QYVideoView.goOnPlayOnPause();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            QYVideoView.goOnPlayOnResume();
        }
    }

    public void releaseVideo() {
        if (videoView != null) {
            QYVideoView.releaseAllVideos();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Only the height mode is stored; the width spec is not examined.
        int mode = MeasureSpec.getMode(heightSpec);
        measureMode = mode;
        if (mode == MeasureSpec.AT_MOST) {
            Logger.log("mediaAdView", "onMeasure:wrap_content");
        } else if (mode == MeasureSpec.EXACTLY) {
            Logger.log("mediaAdView", "onMeasure:match_parent或固定高度");
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            Logger.log("mediaAdView", "onMeasure:未知");
        } else {
            Logger.log("mediaAdView", "onMeasure:以上都不是");
        }
    }

    /*避免多点触发close的bug*/
    private boolean closeReported = false;

    /**
     * Sends the close report at most once per view; bindAd does not clear the flag, and a call
     * made before a bean and report object exist leaves it unset.
     */
    private void reportCloseOnce() {
        if (closeReported) {
            return;
        }
        if (adBean == null || reportEvent == null) {
            return;
        }
        closeReported = true;
        reportEvent.reportAdClose(adBean);
    }
}
