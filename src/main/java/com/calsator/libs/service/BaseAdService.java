/*
 * Base class for the ad services. It keeps the service itself as its context and holds the
 * AppLauncher obtained from the SDK app context. In dispatchAd it picks one of three outcomes for
 * an advert: launch the app if its package is installed, open DialogActivity with the advert when
 * there is no network, or otherwise hand it to AdDispatcher. Subclasses may call dispatchAd only
 * after onCreate has set context and appLauncher.
 */
package com.calsator.libs.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.calsator.libs.QYSdk;
import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.download.AdDispatcher;
import com.calsator.libs.report.ReportHelper;
import com.calsator.libs.ui.dialog.DialogActivity;
import com.calsator.libs.utils.AppLauncher;
import com.calsator.libs.utils.NetworkUtils;
import com.calsator.libs.utils.PackageUtils;

public class BaseAdService extends Service {
    public Context context;

    public AppLauncher appLauncher;

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        appLauncher = AppLauncher.getInstance(QYSdk.getAppContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void dispatchAd(AdvertModel advert) {
        // A null advert ends dispatch without launching, showing or downloading anything.
        if (advert == null) return;
        // 判断应用是否存在
        if (PackageUtils.isInstalled(context, advert.appPackageName)) {
            ReportHelper.reportAppInstalled(advert);
            appLauncher.launch(advert.appPackageName);
            return;
        }
        boolean hasNet = NetworkUtils.isNetworkAvailable(context);
        if (!hasNet) {
            Intent intent = new Intent(context, DialogActivity.class);
            intent.putExtra("bean", advert);
            // A service is not an activity context, so starting DialogActivity needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            AdDispatcher.getInstance().dispatch(advert);
        }
    }
}
