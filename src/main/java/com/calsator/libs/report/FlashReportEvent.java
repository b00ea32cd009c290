/*
 * Sends ad tracking reports for a splash-style bean and suppresses repeats. Each report method
 * ignores a null bean and builds its URL list through ReportUrlBuilder from one of the bean's
 * report lists. When the bean's isReportRepeatAble is false, it sends only on the first call,
 * tracked by a boolean on this instance; later calls still log but pass null to
 * AdRequestManager.report. The download, install and app-start reports also post an AdvertEvent on
 * EventBus on that first send. Progress reports keep their once-only state on each check point
 * instead.
 */
package com.calsator.libs.report;

import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.bean.VideoPlayProgressBean;
import com.calsator.libs.event.AdvertEvent;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.utils.Logger;

import java.io.Serializable;
import java.util.List;

import quys.external.eventbus.EventBus;

/**
 * 开屏视频重复上报控制
 *
 */

public class FlashReportEvent implements ReportEventListener<FlashBean>, Serializable {

    /**
     * Each flag is set by the first send for a non-repeatable bean and never cleared in this
     * class. The flags belong to the instance, so a second bean reported through the same instance
     * is suppressed for every event already sent.
     */
    private boolean isReportShow = false;

    private boolean isReportClick = false;

    //下载
    private boolean isReportDownStart = false;
    private boolean isReportDownComplete = false;

    //安装
    private boolean isReportInstallStart = false;
    private boolean isReportInstallComplete = false;

    private boolean isReportAppStart = false;
    private boolean isReportDeeplinkSuccess = false;
    private boolean isReportDeeplinkError = false;

    private static final String TAG = "MyHTTP:";

    private boolean isReportVideoPlayStart = false;
    private boolean isReportVideoPlayEnd = false;
    private boolean isReportVideoPlayPause = false;
    private boolean isReportVideoError = false;
    private boolean isReportVideoClose = false;
    private boolean isReportVideoInterruptClose = false;
    private boolean isReportVideoPlayRepeat = false;
    private boolean isReportVideoSoundOpen = false;
    private boolean isReportVideoSoundClose = false;
    private boolean isReportLandingPageShow = false;
    private boolean isReportLandingPageClick = false;
    private boolean isReportLandingPageClose = false;
    private boolean isReportFullVideoPlay = false;
    private boolean isReportVideoPlayResume = false;
    private boolean isReportAdvertClose = false;

    /**
     * Copied into every AdvertEvent this class posts, so that event's receivers see which ad type
     * it came from.
     */
    private int mAdvertType;

    /* 埋点日志标识 */
    private String advertTag;

    /**
     * These codes are read only by updateVideoValue; updateValue uses the small report codes
     * instead.
     */
    public static final int VIDEO_PLAY_START = 80001;
    public static final int VIDEO_PLAY_END = 80002;
    public static final int VIDEO_DEEPLINK_SUCCESS = 80003;
    public static final int VIDEO_DEEPLINK_ERROR = 80004;


    public FlashReportEvent(int advertType) {
        // getTag supplies the prefix for every log line. It is empty for advert types without a
        // case.
        advertTag = getTag(advertType);
        mAdvertType = advertType;
    }

    /**
     * 标记对应类型已上报，避免重复上报
     *
     * @param type
     */
    public void updateValue(int type) {
        // Marks an event as already sent, so the matching report method stays silent for a
        // non-repeatable bean. The codes match the report types those methods put on their
        // AdvertEvent: 3 download start, 4 download complete, 6 install start, 5 install complete,
        // 7 app start. Any other code changes nothing.
        switch (type) {
            case 3:
                isReportDownStart = true;
                break;
            case 4:
                isReportDownComplete = true;
                break;
            case 6:
                isReportInstallStart = true;
                break;
            case 5:
                isReportInstallComplete = true;
                break;
            case 7:
                isReportAppStart = true;
                break;
        }
    }

    public void updateVideoValue(int type) {
        // Presets the play-start, play-end and two deeplink flags, keyed by the 8000x constants.
        // Any other value is ignored.
        switch (type) {
            case VIDEO_PLAY_START:
                isReportVideoPlayStart = true;
                break;
            case VIDEO_PLAY_END:
                isReportVideoPlayEnd = true;
                break;
            case VIDEO_DEEPLINK_SUCCESS:
                isReportDeeplinkSuccess = true;
                break;
            case VIDEO_DEEPLINK_ERROR:
                isReportDeeplinkError = true;
                break;
        }
    }

    @Override
    public void reportShow(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        // URLs are built before the repeat check, so a suppressed call still builds them before
        // discarding them.
        String[] urls = ReportUrlBuilder.buildShowUrls(flashBean, flashBean.reportExposure);
        // Example for a non-repeatable bean: the first call sets isReportShow and sends, and the
        // second sends null. For a repeatable bean the flag is neither read nor set, so every call
        // sends.
        if (!flashBean.isReportRepeatAble) {
            if (isReportShow) {
                urls = null;
            } else {
                isReportShow = true;
            }
        }
        // The log line is written even when the report was suppressed.
        Logger.log(TAG, advertTag + "展示上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportClick(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        String[] urls = ReportUrlBuilder.buildClickUrls(flashBean, flashBean.reportClick);
        if (!flashBean.isReportRepeatAble) {
            if (isReportClick) {
                urls = null;
            } else {
                isReportClick = true;
            }
        }
        Logger.log(TAG, advertTag + "点击上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportDownStart(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        String[] urls = ReportUrlBuilder.buildDownStartUrls(flashBean, flashBean.reportDownStart);
        if (!flashBean.isReportRepeatAble) {
            if (isReportDownStart) {
                urls = null;
            } else {
                // The AdvertEvent is posted only in this first-send branch. A repeatable bean
                // never produces one, and suppressed repeats do not post it again.
                isReportDownStart = true;
                AdvertEvent advertEvent = new AdvertEvent();
                advertEvent.setAdvertType(mAdvertType);
                // Report type 3 pairs with case 3 in updateValue.
                advertEvent.setReportType(3);
                EventBus.getDefault().post(advertEvent);
            }
        }

        Logger.log(TAG, advertTag + "开始下载上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportDownComplete(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        String[] urls = ReportUrlBuilder.buildDownCompleteUrls(flashBean, flashBean.reportDownSuccess);
        if (!flashBean.isReportRepeatAble) {
            if (isReportDownComplete) {
                urls = null;
            } else {
                isReportDownComplete = true;
                AdvertEvent advertEvent = new AdvertEvent();
                advertEvent.setAdvertType(mAdvertType);
                // Type 4 pairs with updateValue's download-complete case.
                advertEvent.setReportType(4);
                EventBus.getDefault().post(advertEvent);
            }
        }

        Logger.log(TAG, advertTag + "下载完成上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportInstallStart(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        String[] urls = ReportUrlBuilder.buildInstallStartUrls(flashBean, flashBean.reportInstallStart);
        if (!flashBean.isReportRepeatAble) {
            if (isReportInstallStart) {
                urls = null;
            } else {
                isReportInstallStart = true;
                AdvertEvent advertEvent = new AdvertEvent();
                advertEvent.setAdvertType(mAdvertType);
                // Install start posts 6 and install complete posts 5, the same pairing updateValue
                // uses.
                advertEvent.setReportType(6);
                EventBus.getDefault().post(advertEvent);
            }
        }

        Logger.log(TAG, advertTag + "开始安装上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportInstallComplete(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        String[] urls = ReportUrlBuilder.buildInstallCompleteUrls(flashBean, flashBean.reportInstallSuccess);
        if (!flashBean.isReportRepeatAble) {
            if (isReportInstallComplete) {
                urls = null;
            } else {
                isReportInstallComplete = true;
                AdvertEvent advertEvent = new AdvertEvent();
                advertEvent.setAdvertType(mAdvertType);
                advertEvent.setReportType(5);
                EventBus.getDefault().post(advertEvent);
            }
        }

        Logger.log(TAG, advertTag + "安装完成上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportAppStart(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        String[] urls = ReportUrlBuilder.buildAppStartUrls(flashBean, flashBean.reportAppStart);
        if (!flashBean.isReportRepeatAble) {
            if (isReportAppStart) {
                urls = null;
            } else {
                isReportAppStart = true;
                AdvertEvent advertEvent = new AdvertEvent();
                advertEvent.setAdvertType(mAdvertType);
                // Type 7 pairs with updateValue's app-start case.
                advertEvent.setReportType(7);
                EventBus.getDefault().post(advertEvent);
            }
        }

        Logger.log(TAG, advertTag + "app打开上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportDeeplinkSuccess(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Neither deeplink report posts an AdvertEvent. Their flags can be preset with
        // updateVideoValue using VIDEO_DEEPLINK_SUCCESS or VIDEO_DEEPLINK_ERROR.
        String[] urls = ReportUrlBuilder.buildDeeplinkSuccessUrls(flashBean, flashBean.reportDeeplinkSuccess);
        if (!flashBean.isReportRepeatAble) {
            if (isReportDeeplinkSuccess) {
                urls = null;
            } else {
                isReportDeeplinkSuccess = true;
            }
        }

        Logger.log(TAG, advertTag + "deepLink成功上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportDeeplinkError(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        // The failure URLs come from the bean's reportDeeplinkFail list.
        String[] urls = ReportUrlBuilder.buildDeeplinkErrorUrls(flashBean, flashBean.reportDeeplinkFail);
        if (!flashBean.isReportRepeatAble) {
            if (isReportDeeplinkError) {
                urls = null;
            } else {
                isReportDeeplinkError = true;
            }
        }

        Logger.log(TAG, advertTag + "deepLink失败上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportVideoPlayStart(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }
        // This flag can be preset with updateVideoValue(VIDEO_PLAY_START).
        String[] urls = ReportUrlBuilder.buildVideoStartUrls(flashBean, flashBean.reportVideoStart);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoPlayStart) {
                urls = null;
            } else {
                isReportVideoPlayStart = true;
            }
        }

        Logger.log(TAG, advertTag + "视频播放开始上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportVideoPlayEnd(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // This flag pairs with VIDEO_PLAY_END in updateVideoValue.
        String[] urls = ReportUrlBuilder.buildVideoEndUrls(flashBean, flashBean.reportVideoEnd);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoPlayEnd) {
                urls = null;
            } else {
                isReportVideoPlayEnd = true;
            }
        }

        Logger.log(TAG, advertTag + "视频播放结束上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportVideoPause(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Pause has its own flag but no updateVideoValue code, so only a first call here can set
        // it.
        String[] urls = ReportUrlBuilder.buildVideoEndUrls(flashBean, flashBean.reportVideoPause);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoPlayPause) {
                urls = null;
            } else {
                isReportVideoPlayPause = true;
            }
        }

        Logger.log(TAG, advertTag + "视频播放暂停上报");
        AdRequestManager.getInstance().report(urls);
    }

    @Override
    public void reportVideoError(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Uses the bean's reportVideoLoadError list.
        String[] urls = ReportUrlBuilder.buildVideoErrorUrls(flashBean, flashBean.reportVideoLoadError);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoError) {
                urls = null;
            } else {
                isReportVideoError = true;
            }
        }

        Logger.log(TAG, advertTag + "视频播放出错上报");
        AdRequestManager.getInstance().report(urls);

    }

    @Override
    public void reportVideoClose(FlashBean flashBean) {};

    @Override
    public void reportVideoProgress(FlashBean flashBean, int currentProgress) {
        if (flashBean == null) {
            return;
        }
        // There is no instance flag here. getVideoPlayProgressReport picks the URLs for the
        // current progress, or null, and handles repeats per check point.
        String[] urls = ReportUrlBuilder.buildVideoProgressUrls(flashBean, getVideoPlayProgressReport(flashBean, currentProgress));

        AdRequestManager.getInstance().report(urls);
    }

    /**
     * 视频中断关闭
     *
     * @param flashBean
     */
    public void reportVideoInterruptClose(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // This report and the ones below it are not part of ReportEventListener, so callers need
        // the FlashReportEvent type to reach them. None of them posts an AdvertEvent.
        String[] urls = ReportUrlBuilder.buildVideoInterruptUrls(flashBean, flashBean.reportVideoInterrupt);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoInterruptClose) {
                urls = null;
            } else {
                isReportVideoInterruptClose = true;
            }
        }

        Logger.log(TAG, advertTag + "视频中途关闭上报");
        AdRequestManager.getInstance().report(urls);
    }

    /**
     * 视频重复播放
     *
     * @param flashBean
     */

    public void reportVideoPlayRepeat(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // For a non-repeatable bean this is sent once per instance, however many times the video
        // loops.
        String[] urls = ReportUrlBuilder.buildVideoRepeatUrls(flashBean, flashBean.reportVideoRepeat);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoPlayRepeat) {
                urls = null;
            } else {
                isReportVideoPlayRepeat = true;
            }
        }

        Logger.log(TAG, advertTag + "视频重复开始播放上报");
        AdRequestManager.getInstance().report(urls);
    }


    /**
     * 视频全屏播放
     *
     * @param flashBean
     */

    public void reportFullVideoPlay(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Reads the bean's reportVideoFullScreen list under its own flag.
        String[] urls = ReportUrlBuilder.buildVideoRepeatUrls(flashBean, flashBean.reportVideoFullScreen);
        if (!flashBean.isReportRepeatAble) {
            if (isReportFullVideoPlay) {
                urls = null;
            } else {
                isReportFullVideoPlay = true;
            }
        }

        Logger.log(TAG, advertTag + "视频全屏播放上报");
        AdRequestManager.getInstance().report(urls);
    }

    /**
     * 视频继续播放
     *
     * @param flashBean
     */

    public void reportVideoPlayResume(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Reads the bean's reportVideoContinue list under its own flag.
        String[] urls = ReportUrlBuilder.buildVideoRepeatUrls(flashBean, flashBean.reportVideoContinue);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoPlayResume) {
                urls = null;
            } else {
                isReportVideoPlayResume = true;
            }
        }

        Logger.log(TAG, advertTag + "视频继续播放上报");
        AdRequestManager.getInstance().report(urls);
    }

    /**
     * 视频声音打开
     *
     * @param flashBean
     */
    public void reportVideoSoundOpen(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Sound open and sound close keep separate flags. For a non-repeatable bean each direction
        // is sent at most once, however often the sound is toggled.
        String[] urls = ReportUrlBuilder.buildVideoUnMuteUrls(flashBean, flashBean.reportVideoUnMute);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoSoundOpen) {
                urls = null;
            } else {
                isReportVideoSoundOpen = true;
            }
        }

        Logger.log(TAG, advertTag + "视频声音打开上报");
        AdRequestManager.getInstance().report(urls);
    }

    /**
     * 视频声音关闭
     *
     * @param flashBean
     */
    public void reportVideoSoundClose(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        String[] urls = ReportUrlBuilder.buildVideoMuteUrls(flashBean, flashBean.reportVideoMute);
        if (!flashBean.isReportRepeatAble) {
            if (isReportVideoSoundClose) {
                urls = null;
            } else {
                isReportVideoSoundClose = true;
            }
        }

        Logger.log(TAG, advertTag + "视频声音关闭上报");
        AdRequestManager.getInstance().report(urls);
    }


    /**
     * 落地页展示
     *
     * @param flashBean
     */
    public void reportLandingPageShow(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Landing-page show, click and close each have their own flag, so suppressing one does not
        // affect the others.
        String[] urls = ReportUrlBuilder.buildLandingPageShowUrls(flashBean, flashBean.reportLandingPageExposure);
        if (!flashBean.isReportRepeatAble) {
            if (isReportLandingPageShow) {
                urls = null;
            } else {
                isReportLandingPageShow = true;
            }
        }

        Logger.log(TAG, advertTag + "落地页展示上报");
        AdRequestManager.getInstance().report(urls);
    }

    /**
     * 落地页点击
     *
     * @param flashBean
     */
    public void reportLandingPageClick(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        String[] urls = ReportUrlBuilder.buildLandingPageClickUrls(flashBean, flashBean.reportLandingPageClick);
        if (!flashBean.isReportRepeatAble) {
            if (isReportLandingPageClick) {
                urls = null;
            } else {
                isReportLandingPageClick = true;
            }
        }

        Logger.log(TAG, advertTag + "落地页点击上报");
        AdRequestManager.getInstance().report(urls);
    }

    /**
     * 落地页关闭
     *
     * @param flashBean
     */
    public void reportLandingPageClose(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        String[] urls = ReportUrlBuilder.buildLandingPageClickUrls(flashBean, flashBean.reportLandingPageClose);
        if (!flashBean.isReportRepeatAble) {
            if (isReportLandingPageClose) {
                urls = null;
            } else {
                isReportLandingPageClose = true;
            }
        }

        Logger.log(TAG, advertTag + "落地页关闭上报");
        AdRequestManager.getInstance().report(urls);
    }


    /**
     * 广告关闭
     *
     * @param flashBean
     */
    public void reportAdClose(FlashBean flashBean) {
        if (flashBean == null) {
            return;
        }

        // Built from the bean's reportClose list and guarded by isReportAdvertClose.
        String[] urls = ReportUrlBuilder.buildLandingPageClickUrls(flashBean, flashBean.reportClose);
        if (!flashBean.isReportRepeatAble) {
            if (isReportAdvertClose) {
                urls = null;
            } else {
                isReportAdvertClose = true;
            }
        }

        Logger.log(TAG, advertTag + "广告关闭上报");
        AdRequestManager.getInstance().report(urls);
    }


    private String[] getVideoPlayProgressReport(FlashBean flashBean, int currentProgress) {
        String[] urls = null;
        List<VideoPlayProgressBean> videoPlayProgressBeans = flashBean.reportVideoCheckPointList;
        // A null or empty check-point list, or a progress of exactly 1, returns null before any
        // match is tried.
        if (videoPlayProgressBeans == null || videoPlayProgressBeans.isEmpty() || currentProgress == 1) {
            return null;
        }
        for (VideoPlayProgressBean progressBean : videoPlayProgressBeans) {
            // A check point matches when it equals currentProgress or when 100 times it does; for
            // example, check point 25 matches progress 25. Only the first matching check point is
            // used.
            if (progressBean.checkPoint == currentProgress || progressBean.checkPoint * 100 == currentProgress) {
                Logger.log(TAG, advertTag + "视频播放进度:" + currentProgress + "%上报");
                // A repeatable bean resends a check point's URLs on every match. Otherwise the
                // check point's own isReportRepeat allows one send, so that mark lives in the
                // bean's list rather than on this instance.
                if (flashBean.isReportRepeatAble) {
                    urls = progressBean.urls;
                } else {
                    if (progressBean.isReportRepeat) {
                        urls = null;
                    } else {
                        urls = progressBean.urls;
                        progressBean.isReportRepeat = true;
                    }
                }
                break;
            }
        }
        return urls;
    }

    public String getTag(int advertType) {
        // Types 1, 2, 3, 5 and 6 get a label for splash, banner, interstitial, feed and app ads.
        // Any other type, 4 included, gets an empty prefix.
        String tag = "";
        switch (advertType) {
            case 1:
                tag = "开屏广告-";
                break;
            case 2:
                tag = "banner广告-";
                break;
            case 3:
                tag = "插屏广告-";
                break;
            case 5:
                tag = "信息流广告-";
                break;
            case 6:
                tag = "应用广告-";
                break;
        }
        return tag;
    }
}
