/*
 * Downloads an update APK from a URL on an AsyncTask into a fixed cache path, reports start,
 * percentage and end to one static listener, then either deletes the partial file or starts the
 * system package installer on it. Path, task and listener are shared static state: downApk resets
 * the path and the task, and the task's callbacks read the path and the listener.
 * setDownloadListener has to come before downApk, because the task's first callback uses the
 * listener.
 */
package com.altedex.yunyou.ui.versionupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.FileProvider;

import cn.droidlover.xdroidmvp.util.ToastUtil;

import com.altedex.yunyou.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK with OkHttp and tells the listener that VersionUpdateFragmentDialog sets:
 * start, percent, end. A failed download leaves no file behind (so the dialog offers the download
 * again) and shows a toast; a finished one is handed to the installer.
 */
public class LinDownloadAPk {

    /**
     * The APK file, in the cache of the app; each download puts it in the cache of its context.
     */
    public static String APK_UPGRADE = new File(App.getContext().getCacheDir(), "versionCheck/yunyou.apk").getPath();

    /**
     * The current download; a new task per download, an idle one until the first.
     */
    public static UpgradeTask upgradeTask = new UpgradeTask();

    /**
     * Each of the task's three listener calls uses this field without a null check.
     */
    private static DownloadListener downloadListener;

    public static void setDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void downApk(Context context, String url) {
        // Reset for each download so the path the task writes and the path passed to the installer
        // are the same file in this context's cache.
        APK_UPGRADE = new File(context.getCacheDir(), "versionCheck/yunyou.apk").getPath();
        // A fresh task each time because an AsyncTask can be executed only once; calling execute
        // again on the old one would throw.
        upgradeTask = new UpgradeTask();
        upgradeTask.execute(url);
    }

    public static void installAPK(String path) {
        Context context = App.getContext();
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.altedex.yunyou.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the application context is not an Activity, and the read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public interface DownloadListener {
        void onPreExecute();

        void onProgressUpdate(int percent);

        void onPostExecute();
    }

    public static class UpgradeTask extends AsyncTask<String, Integer, Boolean> {

        /**
         * Starts at -1 so that the first computed value, even 0, differs and is published.
         */
        private int percent = -1;

        @Override
        protected void onPreExecute() {
            downloadListener.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            File file = new File(APK_UPGRADE);
            // Creates the versionCheck folder if it is not there; the FileOutputStream below fails
            // without it.
            file.getParentFile().mkdirs();
            try {
                Request request = new Request.Builder().url(urls[0]).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        return false;
                    }
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length; the download still
                    // runs, but no percentage is published.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        while ((n = in.read(buffer)) != -1) {
                            // Checked once per 8192-byte chunk, so a cancel takes effect at the
                            // next read.
                            if (isCancelled()) {
                                return false;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            // Published only when the whole percent changes: for 1,000,000 bytes,
                            // after 8192 bytes it is 0 (new, since percent was -1) and after 16384
                            // it is 1, so at most 101 updates reach the main thread.
                            if (total > 0 && (int) (done * 100 / total) != percent) {
                                percent = (int) (done * 100 / total);
                                publishProgress(percent);
                            }
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            downloadListener.onProgressUpdate(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // The partial file is deleted and the toast shown before the listener hears about the
            // end; the installer is started only after the listener call.
            if (!ok) {
                new File(APK_UPGRADE).delete();
                ToastUtil.show("下载失败");
            }
            downloadListener.onPostExecute();
            if (ok) {
                installAPK(APK_UPGRADE);
            }
        }

        /**
         * On cancel, AsyncTask calls this instead of onPostExecute, so the partial file is deleted
         * here and the listener gets no end call.
         */
        @Override
        protected void onCancelled(Boolean ok) {
            new File(APK_UPGRADE).delete();
        }
    }
}
