/*
 * Video-ad counterpart of FlashService. The static launch starts the service with a VideoBean and
 * a VideoReportEvent under "bean" and "event", and onStartCommand reads them back. checkPlatform
 * asks Platform whether the video is clickable. If it is, the bean is refreshed from an
 * asynchronous platform request before loadAdvert; otherwise loadAdvert runs at once. The
 * resulting AdvertModel goes to dispatchAd.
 */
package com.calsator.libs.service;

import android.content.Context;
import android.content.Intent;

import com.calsator.libs.QYSdk;
import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.bean.VideoBean;
import com.calsator.libs.platform.Platform;
import com.calsator.libs.platform.PlatformCallback;
import com.calsator.libs.report.VideoReportEvent;

public class VideoService extends BaseAdService {
    private VideoBean videoBean;
    private VideoReportEvent reportEvent;
    private AdvertModel advert;

    /**
     * Starts from the SDK application context so no activity is needed; the keys must match those
     * read in onStartCommand.
     */
    public static void launch(VideoBean videoBean, VideoReportEvent videoReportEvent) {
        Context context = QYSdk.getAppContext();
        Intent intent = new Intent(context, VideoService.class);
        intent.putExtra("bean", videoBean);
        intent.putExtra("event", videoReportEvent);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        videoBean = (VideoBean) intent.getSerializableExtra("bean");
        reportEvent = (VideoReportEvent) intent.getSerializableExtra("event");

        checkPlatform();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stops early on a missing bean so Platform is never asked about null; the platform callback
     * may arrive after onStartCommand has returned.
     */
    private void checkPlatform() {
        if (videoBean == null) {
            stopSelf();
            return;
        }
        if (Platform.isVideoClickable(videoBean)) {
            Platform.requestVideo(videoBean, new PlatformCallback() {
                @Override
                public void onSuccess(String apkUrl, String clickId, String packageName) {
                    // Stores the rebuilt bean, with the platform's apk URL, click id and package
                    // name, in the field that loadAdvert reads.
                    videoBean = Platform.initVideoBean(videoBean, apkUrl, clickId, packageName);
                    loadAdvert();
                }

                @Override
                public void onFailure() {
                    // A failed platform request ends the service with nothing dispatched.
                    VideoService.this.stopSelf();
                }
            });
        } else {
            loadAdvert();
        }
    }

    /**
     * Checks again because this is also reached from the platform callback.
     */
    private void loadAdvert() {
        if (videoBean == null) {
            stopSelf();
            return;
        }

        advert = videoBean.getAiScanAdModel(reportEvent);

        dispatchAd(advert);
    }
}
