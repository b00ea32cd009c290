/*
 * Each report first tries to add its event name to the sent set. Only when the name is new are the
 * bean's URLs for that event filled with its macros and handed to AdRequestManager. The reports
 * for download start and complete, install start and complete, and app start also post an
 * AdvertEvent on the EventBus. updateValue puts the same names into another instance's set, so
 * that instance will not send them again. Progress reports skip the set and use a flag on each
 * checkpoint instead.
 */
package com.calsator.libs.report;

import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.bean.VideoPlayProgressBean;
import com.calsator.libs.event.AdvertEvent;
import com.calsator.libs.request.AdRequestManager;
import com.calsator.libs.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import quys.external.eventbus.EventBus;

/**
 * Reports the events of one showing of a reward video, each at most once (progress once per checkpoint).
 * Download, install and app-start reports also post an AdvertEvent (advert type 4) so that the
 * screen's own reporter, of which a service holds a copy, marks them as sent.
 */
public class VideoReportEvent implements ReportEventListener<VideoBean> {
    private static final String TAG = "MyHTTP:";
    private static final int ADVERT_TYPE = 4;
    /**
     * Names of events this instance has already sent. Nothing removes a name, so a second showing
     * needs a new instance.
     */
    private final Set<String> sent = new HashSet<>();

    /**
     * Marks an event as sent: 3 download start, 4 download complete, 6 install start, 5 install complete,
     * 7 app start.
     */
    public void updateValue(int type) {
        // The codes match the report types that sendAndPost posts. Marking a name first makes the
        // later report call stop at sent.add. Any other code is ignored.
        switch (type) {
            case 3:
                sent.add("downStart");
                break;
            case 4:
                sent.add("downComplete");
                break;
            case 6:
                sent.add("installStart");
                break;
            case 5:
                sent.add("installComplete");
                break;
            case 7:
                sent.add("appStart");
                break;
        }
    }

    private boolean send(String name, VideoBean bean, String[] urls) {
        // Set.add returns false for a name already present, so the check and the marking are one
        // step. A null bean returns before marking, so a later call with a bean still reports.
        if (bean == null || !sent.add(name)) {
            return false;
        }
        Logger.log(TAG, "激励视频-" + name);
        // report skips a null array as well as null or empty URLs within it.
        AdRequestManager.getInstance().report(bean.fillMacros(urls));
        return true;
    }

    /**
     * The event is posted only when send actually reported. For example, reportDownStart called
     * twice posts one AdvertEvent, with advert type 4 and report type 3.
     */
    private void sendAndPost(String name, VideoBean bean, String[] urls, int reportType) {
        if (send(name, bean, urls)) {
            AdvertEvent event = new AdvertEvent();
            event.setAdvertType(ADVERT_TYPE);
            event.setReportType(reportType);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void reportShow(VideoBean bean) {
        // The field is read before send checks the bean, so each report repeats the null check
        // here.
        send("show", bean, bean == null ? null : bean.reportExposure);
    }

    @Override
    public void reportClick(VideoBean bean) {
        send("click", bean, bean == null ? null : bean.reportClick);
    }

    @Override
    public void reportDownStart(VideoBean bean) {
        sendAndPost("downStart", bean, bean == null ? null : bean.reportDownBeginLoad, 3);
    }

    @Override
    public void reportDownComplete(VideoBean bean) {
        sendAndPost("downComplete", bean, bean == null ? null : bean.reportDownloadComplete, 4);
    }

    @Override
    public void reportInstallStart(VideoBean bean) {
        sendAndPost("installStart", bean, bean == null ? null : bean.reportInstallBeginLoad, 6);
    }

    @Override
    public void reportInstallComplete(VideoBean bean) {
        sendAndPost("installComplete", bean, bean == null ? null : bean.reportInstallComplete, 5);
    }

    @Override
    public void reportAppStart(VideoBean bean) {
        sendAndPost("appStart", bean, bean == null ? null : bean.reportAppStart, 7);
    }

    @Override
    public void reportDeeplinkSuccess(VideoBean bean) {
        send("deeplinkSuccess", bean, bean == null ? null : bean.reportDeeplinkSuccess);
    }

    @Override
    public void reportDeeplinkError(VideoBean bean) {
        send("deeplinkError", bean, bean == null ? null : bean.reportDeeplinkFail);
    }

    public void reportVideoLoadSuccess(VideoBean bean) {
        send("videoLoadSuccess", bean, bean == null ? null : bean.reportVideoLoadSuccess);
    }

    @Override
    public void reportVideoPlayStart(VideoBean bean) {
        send("videoStart", bean, bean == null ? null : bean.reportVideoStart);
    }

    public void reportVideoPlayRepeat(VideoBean bean) {
        send("videoRepeat", bean, bean == null ? null : bean.reportVideoRepeat);
    }

    @Override
    public void reportVideoPlayEnd(VideoBean bean) {
        send("videoEnd", bean, bean == null ? null : bean.reportVideoEnd);
    }

    @Override
    public void reportVideoPause(VideoBean bean) {
        send("videoPause", bean, bean == null ? null : bean.reportVideoPause);
    }

    @Override
    public void reportVideoError(VideoBean bean) {
        send("videoError", bean, bean == null ? null : bean.reportVideoLoadError);
    }

    @Override
    public void reportVideoClose(VideoBean bean) {
        send("close", bean, bean == null ? null : bean.reportClose);
    }

    public void reportVideoSoundOpen(VideoBean bean) {
        send("videoUnMute", bean, bean == null ? null : bean.reportVideoUnMute);
    }

    public void reportVideoSoundClose(VideoBean bean) {
        send("videoMute", bean, bean == null ? null : bean.reportVideoMute);
    }

    public void reportLandingPageShow(VideoBean bean) {
        send("landingPageShow", bean, bean == null ? null : bean.reportLandingPageExposure);
    }

    public void reportLandingPageClick(VideoBean bean) {
        send("landingPageClick", bean, bean == null ? null : bean.reportLandingPageClick);
    }

    public void reportLandingPageClose(VideoBean bean) {
        send("landingPageClose", bean, bean == null ? null : bean.reportLandingPageClose);
    }

    /**
     * Sends the URLs of the checkpoint equal to the progress (percent), once.
     */
    @Override
    public void reportVideoProgress(VideoBean bean, int currentProgress) {
        if (bean == null) {
            return;
        }
        List<VideoPlayProgressBean> checkPoints = bean.reportVideoCheckPointList;
        if (checkPoints == null) {
            return;
        }
        for (VideoPlayProgressBean point : checkPoints) {
            // The flag lives on the checkpoint object inside the bean, so the once-only rule
            // follows the bean, not this reporter. Another reporter on the same bean will not
            // resend a checkpoint. The progress must equal checkPoint exactly: calls with 24 and
            // then 26 never send checkpoint 25. Each call sends at most the first matching
            // checkpoint that is not yet sent.
            if (point.checkPoint == currentProgress && !point.isReportRepeat) {
                point.isReportRepeat = true;
                Logger.log(TAG, "激励视频-视频播放进度:" + currentProgress + "%");
                AdRequestManager.getInstance().report(bean.fillMacros(point.urls));
                return;
            }
        }
    }
}
