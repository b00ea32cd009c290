/*
 * Entry service for flash ads. The static launch packs a FlashBean and a FlashReportEvent into an
 * intent under "bean" and "event" and starts the service from the SDK app context; onStartCommand
 * reads them back under the same keys. If Platform marks the bean as a flash deep link, the bean
 * is first refreshed from an asynchronous platform request. It is then turned into an AdvertModel
 * and sent to dispatchAd; without a deep link that happens immediately. A failed request or a
 * missing bean stops the service.
 */
package com.calsator.libs.service;

import android.content.Context;
import android.content.Intent;

import com.calsator.libs.QYSdk;
import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.platform.Platform;
import com.calsator.libs.platform.PlatformCallback;
import com.calsator.libs.report.FlashReportEvent;

public class FlashService extends BaseAdService {

    private FlashBean flashBean;
    private FlashReportEvent reportEvent;
    private AdvertModel advert;

    /**
     * Uses the application context from QYSdk, so callers need no activity. Both values are read
     * back with getSerializableExtra, so they go in as Serializable extras.
     */
    public static void launch(FlashBean flashBean, FlashReportEvent reportEvent) {
        Context context = QYSdk.getAppContext();
        Intent intent = new Intent(context, FlashService.class);
        intent.putExtra("bean", flashBean);
        intent.putExtra("event", reportEvent);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        flashBean = (FlashBean) intent.getSerializableExtra("bean");
        reportEvent = (FlashReportEvent) intent.getSerializableExtra("event");

        loadAfterPlatformCheck();

        return super.onStartCommand(intent, flags, startId);
    }

    private void loadAdvert() {
        // 判断参数
        if (flashBean == null) {
            stopSelf();
            return;
        }
        advert = flashBean.getAiScanAdModel(reportEvent);

        dispatchAd(advert);
    }

    /**
     * Both branches end in loadAdvert, which checks the bean again because it is also reached
     * later from the callback.
     */
    private void loadAfterPlatformCheck() {
        if (flashBean == null) {
            stopSelf();
            return;
        }
        if (Platform.isFlashDeepLink(flashBean)) {
            Platform.requestFlash(flashBean, new PlatformCallback() {
                @Override
                public void onSuccess(String apkUrl, String clickId, String packageName) {
                    // The rebuilt bean carries the platform's apk URL, click id and package name
                    // into getAiScanAdModel.
                    flashBean = Platform.initFlashBean(flashBean, apkUrl, clickId, packageName);
                    loadAdvert();
                }

                @Override
                public void onFailure() {
                    // Qualified because this runs in the anonymous callback; the service ends
                    // without dispatching.
                    FlashService.this.stopSelf();
                }
            });

        } else {
            loadAdvert();
        }
    }
}
