package com.calsator.libs.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calsator.libs.bean.FlashBean;
import com.calsator.libs.report.FlashReportEvent;
import com.calsator.libs.ui.activity.WebAdActivity;

/**
 * Where a click on an ad goes: its deep link, its landing page, or a download handed to the ad's
 * service.
 */
public class AdJumpUtils {

    /**
     * Opens the deep link. Returns false when it opened, true when there is none or nothing takes
     * it, so the caller falls back to the landing page or download.
     */
    public static boolean handleDeepLink(Context context, String deepLink) {
        if (StringUtils2.isEmpty(deepLink)) {
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean cannotOpenDeepLink(Context context, String deepLink) {
        return handleDeepLink(context, deepLink);
    }

    public static boolean startDeepLink(Context context, String deepLink) {
        return handleDeepLink(context, deepLink);
    }

    /**
     * A plain click: a download goes to the service, a landing page opens in WebAdActivity (an
     * ".apk" landing page counts as a download).
     */
    public static void jumpToAd(Context context, FlashBean bean, FlashReportEvent event, Class<? extends Service> service) {
        switch (bean.getUiType()) {
            case 3:
                startService(context, bean, event, service);
                break;
            case 2:
                if (bean.ldp.endsWith(".apk")) {
                    bean.downUrl = bean.ldp;
                    startService(context, bean, event, service);
                } else {
                    event.reportLandingPageShow(bean);
                    Intent intent = new Intent(context, WebAdActivity.class);
                    intent.putExtra("webUrl", bean.ldp);
                    intent.putExtra("bean", bean.getAiScanAdModel(event));
                    intent.putExtra("is_finish", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    public static void jump(Context context, FlashBean bean, FlashReportEvent event, Class<? extends Service> service) {
        jumpToAd(context, bean, event, service);
    }

    public static void jumpAd(Context context, FlashBean bean, FlashReportEvent event, Class<? extends Service> service) {
        jumpToAd(context, bean, event, service);
    }

    /**
     * A platform click: the service resolves and dispatches the download.
     */
    public static void jumpPlatform(Context context, FlashBean bean, FlashReportEvent event, Class<? extends Service> service) {
        startService(context, bean, event, service);
    }

    public static void jumpPlatformAd(Context context, FlashBean bean, FlashReportEvent event, Class<? extends Service> service) {
        jumpPlatform(context, bean, event, service);
    }

    public static void jumpWithFlash(Context context, FlashBean bean, FlashReportEvent event, Class<? extends Service> service) {
        jumpPlatform(context, bean, event, service);
    }

    private static void startService(Context context, FlashBean bean, FlashReportEvent event, Class<? extends Service> service) {
        Intent intent = new Intent(context, service);
        intent.putExtra("bean", bean);
        intent.putExtra("event", event);
        context.startService(intent);
    }
}
