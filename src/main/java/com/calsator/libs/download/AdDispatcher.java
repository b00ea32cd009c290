/*
 * Downloads an ad's APK with the system DownloadManager, keeps each enqueued download id mapped to
 * its ad, and when the completion broadcast names one of those ids, opens the package installer on
 * the file. startDownload and the broadcast receiver share the downloads map: the first adds an
 * entry, the second removes it. The singleton constructor registers the receiver once on the
 * context from QYSdk. Each report is sent only when the ad's reportEvent is a ReportEventListener.
 */
package com.calsator.libs.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.calsator.libs.QYSdk;
import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.report.ReportEventListener;
import com.calsator.libs.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads an ad's APK with the system download manager and opens the installer when it is done,
 * reporting download start, download complete and install start through the ad's reporter.
 */
public class AdDispatcher {
    private static AdDispatcher sInst;
    private final Context context;
    /**
     * Enqueued download id to its ad; the receiver removes an entry when it handles it, so a
     * second broadcast for the same id does nothing.
     */
    private final Map<Long, AdvertModel> downloads = new HashMap<>();

    private AdDispatcher(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 (TIRAMISU) a receiver registered at runtime must say whether it is
        // exported, so the flag form is used only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Lazily created on the first call with QYSdk's app context, so that context must already be
     * set.
     */
    public static synchronized AdDispatcher getInstance() {
        if (sInst == null) {
            sInst = new AdDispatcher(QYSdk.getAppContext());
        }
        return sInst;
    }

    public void dispatch(AdvertModel advert) {
        startDownload(advert);
    }

    @SuppressWarnings("unchecked")
    public void startDownload(AdvertModel advert) {
        // With no ad or no URL, nothing is enqueued and nothing is reported.
        if (advert == null || StringUtils2.isEmpty(advert.url)) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The file is the package name plus ".apk", e.g. "com.example.app.apk"; without a package
        // name it is "ad_" plus the current millis plus ".apk".
        String name = (StringUtils2.isEmpty(advert.appPackageName) ? "ad_" + System.currentTimeMillis() : advert.appPackageName) + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(advert.url))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        // enqueue returns the id that the completion broadcast will carry; it is stored before
        // download start is reported.
        downloads.put(dm.enqueue(request), advert);
        if (advert.reportEvent instanceof ReportEventListener) {
            ((ReportEventListener<Object>) advert.reportEvent).reportDownStart(advert.reportBean);
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        @SuppressWarnings("unchecked")
        public void onReceive(Context ctx, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A missing extra reads as -1, and any id not in the map, such as another download's,
            // returns null and ends here.
            AdvertModel advert = downloads.remove(id);
            if (advert == null) {
                return;
            }
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Null when there is no downloaded file for the id; the entry is already removed, so
            // neither download complete nor install start is reported.
            Uri apk = dm.getUriForDownloadedFile(id);
            ReportEventListener<Object> reporter = advert.reportEvent instanceof ReportEventListener
                    ? (ReportEventListener<Object>) advert.reportEvent : null;
            if (apk == null) {
                return;
            }
            if (reporter != null) {
                reporter.reportDownComplete(advert.reportBean);
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apk, "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a non-activity context; the read grant
            // lets the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
            if (reporter != null) {
                reporter.reportInstallStart(advert.reportBean);
            }
        }
    };
}
