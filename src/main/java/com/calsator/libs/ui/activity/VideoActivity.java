/*
 * Plays a rewarded ad video full screen from a VideoBean passed under the intent extra "bean",
 * then swaps in an end card when playback completes or fails. handleIntent reads the bean,
 * registers with EventBus, builds a VideoReportEvent and starts playback. The player listener then
 * drives the bottom bar, the countdown text, the reward callbacks sent through postRewardEvent and
 * the per-stage reports, and all of these write into the shared videoBean. Taps on the bottom bar,
 * the detail or skip button, the native end card or a loaded end-page WebView all go through
 * handleAdClick, which reports the click, posts a reward event and then tries a deep link, a
 * download through VideoService or the landing page in WebAdActivity. While a bean is loaded,
 * touch coordinates are written into it on every down and up.
 */
package com.calsator.libs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsator.libs.R;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.event.AdvertEvent;
import com.calsator.libs.event.RewardVideoCallbackEvent;
import com.calsator.libs.report.VideoReportEvent;
import com.calsator.libs.report.ClickUrlHelper;
import com.calsator.libs.service.VideoService;
import com.calsator.libs.utils.DisplayUtils;
import com.calsator.libs.utils.StringUtils2;
import com.calsator.libs.utils.AdJumpUtils;
import com.calsator.libs.utils.Logger;
import com.calsator.libs.video.OnVideoCallbackListener;
import com.calsator.libs.video.QYVideoView;

import quys.external.eventbus.EventBus;
import quys.external.eventbus.Subscribe;
import quys.external.eventbus.ThreadMode;
import quys.external.glide.Glide;

public class VideoActivity extends Activity implements View.OnClickListener {

    private static final String logTag = VideoActivity.class.getSimpleName();
    /**
     * Created on the first postRewardEvent call and reused for every later post.
     */
    private RewardVideoCallbackEvent rewardCallbackEvent;
    private boolean landingPageOpened;
    /**
     * 顶部布局
     */
    private View topLayout;
    /**
     * 倒计时TextView
     */
    private TextView timeText;
    /**
     * 视频播放View
     */
    private QYVideoView videoView;

    /**
     * 视频播放结束展示的控件组
     */
    private View endLayout;

    /**
     * 关闭按钮
     */
    private Button endCloseButton;

    /**
     * 网页视频播放结束展示Web
     */
    private WebView endWebView;
    /**
     * URL as it arrived in the bean, kept apart because handleLandingAction overwrites
     * videoBean.landingPageUrl with the built click URL.
     */
    private String landingPageTemplate;

    /**
     * 原生视频播放结束广告展示布局
     */
    private View nativeEndView;

    /**
     * 视频底部图片
     */
    private ImageView endPicView;

    /**
     * 视频底部标题
     */
    private TextView endTitleText;
    /**
     * 视频底部描述
     */
    private TextView endDescText;
    /**
     * 视频底部按钮
     */
    private Button endSkipButton;

    /**
     * 选择静音
     */
    private ImageButton soundButton;
    /**
     * 视频是否开启声音
     */
    private boolean soundOn = true;

    /**
     * 底部布局
     */
    private View bottomLayout;

    /**
     * 图标
     */
    private ImageView iconView;

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 描述
     */
    private TextView descText;

    /**
     * 查看详情
     */
    private Button detailButton;

    /**
     * 广告对象
     */
    private VideoBean videoBean;

    /**
     * 上报事件
     */
    private VideoReportEvent reportEvent;

    /**
     * 视频播放状态
     */
    private int playState = 0;

    /**
     * 视频播放次数
     */
    private int playCount;


    /**
     * 视频播放事件
     */
    private OnVideoCallbackListener videoCallbackListener = new OnVideoCallbackListener() {


        /**
         * 视频剩余时间
         */
        private int remainingTime = 0;

        /**
         * 视频是否播放完成
         */
        private boolean completed = false;

        // Bottom bar text, icon and button are filled only here, once the player reports the
        // source loaded, so the bar stays hidden if loading never succeeds.
        @Override
        public void onVideoloadSuccess() {
            Logger.d(logTag, "reward-onVideoloadSuccess");
            fillBottomBar(videoBean);

            postRewardEvent(7);
        }

        // remainingTime is 0 until the first onProgress, so the first start records begin time 0
        // and my_video_play_first 1. A later start, for example with duration 30 and position 10
        // leaving 20, records begin time 20 and play_first 0. Load success and play start are
        // reported on every start, and state 1 marks playing.
        @Override
        public void onStart() {
            Logger.d(logTag, "reward-onStart");
            videoBean.my_video_begin_time = remainingTime;
            if (remainingTime > 1) {
                videoBean.my_video_play_first = 0;
            } else {
                videoBean.my_video_play_first = 1;
            }
            reportEvent.reportVideoLoadSuccess(videoBean);
            reportEvent.reportVideoPlayStart(videoBean);
            // playCount grows only in onCompletion, so a start is reported as a repeat after at
            // least one completion.
            if (playCount > 0) {
                videoBean.my_video_type = 3;
                reportEvent.reportVideoPlayRepeat(videoBean);
            }
            playState = 1;
        }

        // The countdown text is hidden at 100 percent or when position is not positive, otherwise
        // it shows the position followed by "s". remainingTime keeps duration minus position for
        // the start and pause reports.
        @Override
        public void onProgress(int progress, int position, int duration) {
            Logger.d(logTag, "reward-onProgress:" + progress + "=" + position + "=" + duration);
            if (progress == 100 || position <= 0) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
            }
            // 奖励视频 80% < value < 85% 播放完成回调出现
            if (progress > 80 && progress < 85 && !completed) {
                postRewardEvent(8);
                completed = true;
            }
            timeText.setText(position + "s");
            remainingTime = duration - position;
            reportEvent.reportVideoProgress(videoBean, progress);

        }

        // A playback error goes straight to the same end card that completion shows, so the ad
        // surfaces and the close button stay reachable.
        @Override
        public void onError(String errorMsg) {
            Logger.d(logTag, "reward-onError:" + errorMsg);
            showEndView();
            reportEvent.reportVideoError(videoBean);
        }

        // Records the remaining time as the end time text and marks the report as a pause with
        // type 2.
        @Override
        public void onPause() {
            Logger.d(logTag, "reward-onPause");
            videoBean.my_video_end_time = "" + remainingTime;
            if (videoBean.my_video_end_time.equals(videoBean.videoDuration)) {
                videoBean.my_video_play_last = 1;
            } else {
                videoBean.my_video_play_last = 0;
            }
            videoBean.my_video_type = 2;
            reportEvent.reportVideoPause(videoBean);
        }

        @Override
        public void onClick() {
            Logger.d(logTag, "reward-onClick");
        }

        @Override
        public void onVideoSize(int videoWidth, int videoHeight) {
            Logger.d(logTag, "reward-onVideoSize:" + videoWidth + "-" + videoHeight);
        }

        // Also sets completed, so a video that ends without a progress callback in the 81 to 84
        // window never posts type 8 afterwards. It then reports the end and shows the end card.
        @Override
        public void onCompletion() {
            completed = true;
            Logger.d(logTag, "reward-onCompletion");
            videoBean.my_video_end_time = remainingTime + "";
            videoBean.my_video_play_last = 1;

            postRewardEvent(6);
            playState = 2;
            playCount++;
            reportEvent.reportVideoPlayEnd(videoBean);

            showEndView();
        }
    };

    /**
     * Views and WebView settings are set up before handleIntent because playback and the listener
     * write into those views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qys_activity_video);
        initViews();
        initWebView();
        Intent intent = getIntent();
        handleIntent(intent);
    }

    /**
     * A new intent runs handleIntent again, which replaces the bean, creates a fresh
     * VideoReportEvent and restarts playback on the same views.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * 处理广告
     *
     * @param intent intent
     */
    private void handleIntent(Intent intent) {
        // With no intent, or no serializable "bean" extra, the activity closes before reporting is
        // set up, so reportEvent stays null.
        if (intent == null) {
            finish();
            return;
        }
        videoBean = (VideoBean) intent.getSerializableExtra("bean");
        if (videoBean == null) {
            finish();
            return;
        }
        landingPageTemplate = videoBean.landingPageUrl;

        setupReporting();
        startPlayback();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        topLayout = findViewById(R.id.top_layout);
        timeText = (TextView) findViewById(R.id.tv_time);
        videoView = (QYVideoView) findViewById(R.id.video_view);

        endLayout = findViewById(R.id.layout_video_end);

        endCloseButton = (Button) findViewById(R.id.bn_end_close);
        endWebView = (WebView) findViewById(R.id.web_vodeo_end);
        nativeEndView = findViewById(R.id.native_end);
        endPicView = (ImageView) findViewById(R.id.iv_end_pic);
        endTitleText = (TextView) findViewById(R.id.tv_end_title);
        endDescText = (TextView) findViewById(R.id.tv_end_desc);
        endSkipButton = (Button) findViewById(R.id.bn_end_skip);

        bottomLayout = findViewById(R.id.layout_bottom);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleText = (TextView) findViewById(R.id.tv_title);
        descText = (TextView) findViewById(R.id.tv_desc);
        detailButton = (Button) findViewById(R.id.bn_detail);

        soundButton = (ImageButton) findViewById(R.id.bn_sound);

        // The detail button, bottom bar and end layout start hidden; fillBottomBar and showEndView
        // reveal them later.
        detailButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        endLayout.setVisibility(View.GONE);

        // Every clickable view routes to this activity's onClick, which dispatches by view id.
        bottomLayout.setOnClickListener(this);
        detailButton.setOnClickListener(this);

        soundButton.setOnClickListener(this);

        nativeEndView.setOnClickListener(this);
        endCloseButton.setOnClickListener(this);
        endSkipButton.setOnClickListener(this);
    }

    /**
     * 初始化上报
     */
    private void setupReporting() {
        // The isRegistered check stops onNewIntent from registering a second time; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new reporter is created for each intent, and the click, sound and close handlers use
        // whichever one is current.
        reportEvent = new VideoReportEvent();

        // Screen size is stored on the bean as the view size, so it travels with the bean into
        // each report.
        videoBean.view_width = DisplayUtils.getScreenWidth();
        videoBean.view_height = DisplayUtils.getScreenHeight();
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        playVideo(videoBean);
    }

    @Override
    public void onClick(View v) {
        // Four ad surfaces share handleAdClick. The close button posts reward type 5 before
        // finishing, and onDestroy posts type 5 again during teardown.
        int id = v.getId();
        if (id == R.id.bn_sound) {
            toggleSound();
        } else if (id == R.id.layout_bottom || id == R.id.bn_detail
                || id == R.id.native_end || id == R.id.bn_end_skip) {
            handleAdClick();
        } else if (id == R.id.bn_end_close) {
            postRewardEvent(5);
            finish();
        }
    }

    /**
     * 处理广告点击
     */
    private void handleAdClick() {
        // Drops clicks that arrive after handleIntent has ended early without a bean or reporter.
        if (videoBean == null || reportEvent == null) {
            return;
        }
        // The click report and type 4 are sent before any navigation, so they go out even when no
        // target opens.
        reportEvent.reportClick(videoBean);
        postRewardEvent(4);
        handleLandingAction();
    }

    /**
     * 切换声音开关
     */
    private void toggleSound() {
        // Flips soundOn and keeps the icon, the player and the report in step. playVideo reads
        // soundOn, so a replay started by onNewIntent keeps the user's choice.
        soundOn = !soundOn;
        if (soundOn) {
            soundButton.setImageResource(R.drawable.qys_ic_volume_on);
            videoView.isOpenSound(true);
            reportEvent.reportVideoSoundOpen(videoBean);
        } else {
            soundButton.setImageResource(R.drawable.qys_ic_volume_off);
            videoView.isOpenSound(false);
            reportEvent.reportVideoSoundClose(videoBean);
        }
    }

    /**
     * 广告跳转
     */
    private void handleLandingAction() {
        if (videoBean == null || reportEvent == null) {
            return;
        }
        if (!AdJumpUtils.handleDeepLink(this, videoBean.deepLink)) {
            reportEvent.reportDeeplinkSuccess(videoBean);
            return;
        }
        if (!StringUtils2.isEmpty(videoBean.deepLink)) {
            reportEvent.reportDeeplinkError(videoBean);
        }
        // Download ads go to VideoService only when a file URL exists. Other ads use the landing
        // page, and nothing happens when that URL is empty.
        if (videoBean.isDownLoadType) {

            if (!StringUtils2.isEmpty(videoBean.fileUrl)) {
                VideoService.launch(videoBean, reportEvent);
            }

        } else {
            if (!StringUtils2.isEmpty(videoBean.landingPageUrl)) {
                // The URL is built from the one the bean came with, so each click uses its own
                // values.
                videoBean.landingPageUrl = ClickUrlHelper.buildUrl(landingPageTemplate, videoBean);
                // A built URL ending in .apk is treated as a download: it becomes fileUrl and goes
                // to VideoService instead of the web page.
                if (videoBean.landingPageUrl.endsWith(".apk")) {
                    videoBean.fileUrl = videoBean.landingPageUrl;
                    VideoService.launch(videoBean, reportEvent);
                } else {
                    // The landing page opens in WebAdActivity as a URL with is_finish false, so
                    // that activity posts its tap and close as HtmlEvent.
                    landingPageOpened = true;
                    openWebAd(videoBean.landingPageUrl, false, false);
                }
            }
        }
    }

    /**
     * 展示视频结束界面
     */
    private void showEndView() {
        // The end card replaces the top and bottom bars. What fills it depends on
        // videoEndShowValue and videoEndShowType.
        if (videoBean == null) {
            return;
        }
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        endLayout.setVisibility(View.VISIBLE);

        // With no end value, the native card shows the icon, else the image, else a frame taken
        // from the video. A thumbnail failure is ignored and leaves the picture empty.
        if (StringUtils2.isEmpty(videoBean.videoEndShowValue)) {
            nativeEndView.setVisibility(View.VISIBLE);
            endWebView.setVisibility(View.GONE);
            // 视频播放结束原生落版展示
            if (!StringUtils2.isEmpty(videoBean.icon)) {
                // 结束落版显示的角宣尺寸是60*60
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) endPicView.getLayoutParams();
                params.width = params.height = DisplayUtils.dp2px(60.0F);
                endPicView.setLayoutParams(params);
                Glide.with(this).load(videoBean.icon).into(endPicView);
            } else if (!StringUtils2.isEmpty(videoBean.image)) {
                Glide.with(this).load(videoBean.image).into(endPicView);
            } else {
                // 最后兜底的处理ICON和图片都为空的时候，使用第一帧图片
                try {
                    Bitmap bitmap = StringUtils2.getVideoThumbnail(videoBean.videoUrl);
                    if (bitmap != null) {
                        endPicView.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                }
            }
        } else {
            // 视频播放结束H5素材的处理
            switch (videoBean.videoEndShowType) {
                // Type 1 treats the value as an image URL. Type 2 treats it as a URL when it
                // starts with http and as inline HTML otherwise. Any other type loads it as a URL.
                case 1:
                    // 图片素材处理
                    nativeEndView.setVisibility(View.VISIBLE);
                    endWebView.setVisibility(View.GONE);
                    Glide.with(this).load(videoBean.videoEndShowValue).into(endPicView);
                    break;
                case 2:
                    // 标签素材处理
                    nativeEndView.setVisibility(View.GONE);
                    endWebView.setVisibility(View.VISIBLE);
                    if (videoBean.videoEndShowValue.startsWith("http")) {
                        endWebView.loadUrl(videoBean.videoEndShowValue);
                    } else {
                        endWebView.loadDataWithBaseURL(null, videoBean.videoEndShowValue, "text/html", "utf-8", null);
                    }
                    break;
                default:
                    nativeEndView.setVisibility(View.GONE);
                    endWebView.setVisibility(View.VISIBLE);
                    // 连接素材的处理
                    endWebView.loadUrl(videoBean.videoEndShowValue);
                    break;
            }
        }
    }

    /**
     * Player pause and resume go through static QYVideoView calls, and exceptions from them are
     * swallowed here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            QYVideoView.goOnPlayOnPause();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes only while the player view is visible.
            if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                QYVideoView.goOnPlayOnResume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Teardown runs in order inside one try block: release the players, post type 5, unregister,
     * report the close, then free the end WebView. An exception at any step skips the steps after
     * it, and super.onDestroy runs either way.
     */
    @Override
    protected void onDestroy() {
        try {
            QYVideoView.releaseAllVideos();
            postRewardEvent(5);
            EventBus.getDefault().unregister(this);
            reportEvent.reportVideoClose(videoBean);
            endWebView.removeAllViews();
            endWebView.clearCache(true);
            endWebView.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * The cover image shows while the video loads. Sound state is applied before startVideo so
     * playback starts in the chosen state. The end card text and skip label are set now, while
     * still hidden, so showEndView only has to reveal them. buttonText wins for the label;
     * otherwise download ads get the download label and the rest get the detail label.
     */
    private void playVideo(VideoBean videoBean) {
        if (videoBean == null) {
            finish();
            return;
        }
        Glide.with(this).load(videoBean.image).into(videoView.getConverView());
        videoView.setUp(videoBean.videoUrl, videoCallbackListener);
        videoView.isOpenSound(soundOn);
        videoView.startVideo();
        reportEvent.reportShow(videoBean);

        endTitleText.setText(videoBean.title);
        endDescText.setText(videoBean.description);

        if (StringUtils2.isEmpty(videoBean.buttonText)) {
            if (videoBean.isDownLoadType) {
                endSkipButton.setText(R.string.qys_download_app);
            } else {
                endSkipButton.setText(R.string.qys_look_detail);
            }
        } else {
            endSkipButton.setText(videoBean.buttonText);
        }
    }

    /**
     * 设置标题和描述
     *
     * @param videoBean VideoBean
     */
    private void fillBottomBar(VideoBean videoBean) {
        // Null title and description become empty strings. The bar hides only when both title and
        // icon are empty, so a bean with only a description shows no bar. Glide is called even
        // with an empty icon, and the detail button is made visible in both branches.
        if (videoBean == null) {
            finish();
            return;
        }
        String title;
        if (videoBean.title == null) {
            title = "";
        } else {
            title = videoBean.title;
        }
        String desc;
        if (videoBean.description == null) {
            desc = "";
        } else {
            desc = videoBean.description;
        }
        titleText.setText(title);
        descText.setText(desc);

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(videoBean.icon)) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        if (StringUtils2.isEmpty(videoBean.icon)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(videoBean.icon).into(iconView);

        if (StringUtils2.isEmpty(videoBean.buttonText)) {
            detailButton.setVisibility(View.VISIBLE);
            if (videoBean.isDownLoadType) {
                detailButton.setText(R.string.qys_download_app);
            } else {
                detailButton.setText(R.string.qys_look_detail);
            }
        } else {
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setText(videoBean.buttonText);
        }
    }

    /**
     * Extras use the keys WebAdActivity reads: webUrl, type 1 only for inline HTML, bean as the
     * model from getAiScanAdModel, and is_finish. The landing page show is reported before the
     * activity starts.
     */
    private void openWebAd(String url, boolean isHtml, boolean isFinish) {
        Intent intent = new Intent(this, WebAdActivity.class);
        intent.putExtra("webUrl", url);
        if (isHtml) {
            intent.putExtra("type", 1);
        }
        if (videoBean != null) {
            intent.putExtra("bean", videoBean.getAiScanAdModel(reportEvent));
        }
        intent.putExtra("is_finish", isFinish);
        reportEvent.reportLandingPageShow(videoBean);
        startActivity(intent);
    }

    /**
     * Empty override: the back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Delivered on the main thread. Only advert type 4 changes the reporter, by passing the
     * event's report type to updateValue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertEvent(AdvertEvent event) {
        if (event == null || reportEvent == null) {
            return;
        }
        switch (event.getAdvertType()) {
            case 4:
                reportEvent.updateValue(event.getReportType());
                break;
            default:
                break;
        }
    }


    /**
     * Down position used by the end WebView's tap test in initWebTouchListener.
     */
    float touchDownX, touchDownY;

    /**
     * Runs before any child sees the touch, so the bean already holds the last down and up
     * coordinates when a click handler reports. The event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (videoBean != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    videoBean.setCoordinateXY(event, true);
                    break;
                case MotionEvent.ACTION_UP:
                    videoBean.setCoordinateXY(event, false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 激励视频回调
     *
     * @param type int
     */
    private void postRewardEvent(int type) {
        // One event object is reused and each post changes its type, so a subscriber that keeps
        // the object sees the latest type, not the one it was sent.
        if (rewardCallbackEvent == null) {
            rewardCallbackEvent = new RewardVideoCallbackEvent();
        }
        rewardCallbackEvent.setType(type);
        EventBus.getDefault().post(rewardCallbackEvent);
    }


    /**
     * Tap tolerance in raw touch units: a down-to-up move within this radius counts as a tap.
     */
    int touchSlop = 20;

    @SuppressWarnings("deprecation")
    private void initWebView() {
        endWebView.setWebViewClient(webViewClient);
        WebSettings ws = endWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setTextZoom(100);
        ws.getUserAgentString();
        ws.setDefaultTextEncodingName("UTF-8");

        // 设置可以支持缩放
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSupportZoom(true);

        ws.setBuiltInZoomControls(true); // 设置出现缩放工具
        ws.setDisplayZoomControls(false); // 去掉默认的缩放按钮
        ws.setJavaScriptCanOpenWindowsAutomatically(true); // 设置JS可以直接打开窗口，如window.open()，默认为false
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setDefaultTextEncodingName("UTF-8"); // 设置字符集为UTF-8
        initWebTouchListener();
    }

    /**
     * Web页面触摸事件监听
     */
    private void initWebTouchListener() {
        endWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        // Squared distances are compared, so no square root is needed. Down at
                        // (100,100) and up at (110,115) gives 100+225=325, within 400, so it is a
                        // tap; up at (120,110) gives 400+100=500 and is ignored.
                        if (Math.pow(x - touchDownX, 2) + Math.pow(y - touchDownY, 2) <= Math.pow(touchSlop, 2)) {
                            onWebViewClick();
                        }
                        break;
                }
                // Returning false leaves the WebView to handle the touch as usual.
                return false;
            }
        });
    }

    /**
     * Web页面点击事件，页面加载完成后按广告点击处理
     */
    private void onWebViewClick() {
        // Taps before the first onPageFinished are ignored. The flag is never cleared, so taps
        // stay active after later loads.
        if (webPageFinished) {
            handleAdClick();
        }
        Logger.d(logTag, "webview-onWebViewClick:" + webPageFinished);
    }

    private boolean webPageFinished = false;

    /**
     * 网页加载
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d(logTag, "webview-onPageFinished:" + url);
            webPageFinished = true;
        }

        // Returning true stops the WebView from following any link in the end page; taps reach the
        // ad only through the touch listener.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d(logTag, "webview-shouldOverrideUrlLoading:" + url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.d(logTag, "webview-onReceivedSslError");
            handler.cancel(); // 证书校验失败时取消加载
            return;
        }
    };
}
