package com.calsator.libs.report;

import com.calsator.libs.bean.AdvertModel;

public class ReportHelper {

    /**
     * The ad's app is already installed and is being opened: reports the app start.
     */
    @SuppressWarnings("unchecked")
    public static void reportAppInstalled(AdvertModel advert) {
        if (advert != null && advert.reportEvent instanceof ReportEventListener) {
            ((ReportEventListener<Object>) advert.reportEvent).reportAppStart(advert.reportBean);
        }
    }
}
