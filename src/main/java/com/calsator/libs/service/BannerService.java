/*
 * Service that takes a FlashBean and FlashReportEvent from its start intent ("bean" and "event"),
 * builds an AdvertModel through getAiScanAdModel and sends it to dispatchAd in BaseAdService. A
 * null intent or a missing bean stops the service instead.
 */
package com.calsator.libs.service;

import android.content.Intent;

import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.report.FlashReportEvent;

public class BannerService extends BaseAdService {
    private FlashBean flashBean;
    private FlashReportEvent reportEvent;
    private AdvertModel advert;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart under the default onStartCommand result, so
        // there is no bean to load.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        flashBean = (FlashBean) intent.getSerializableExtra("bean");
        reportEvent = (FlashReportEvent) intent.getSerializableExtra("event");

        loadAdvert();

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
}
