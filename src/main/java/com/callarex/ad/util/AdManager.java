/*
 * A process-wide singleton that serves reward and splash ads to RewardVideoAd. The app first
 * supplies a context, app info and device ids, and these go into the config request and every
 * report as form parameters. selectAd fetches the config on one background thread when none is
 * loaded yet. It then walks the load list and hands the chosen source back through
 * IRewardListener. RewardVideoAd reports a failed source through failedSource, and the next
 * selectAd call skips that source. Reports are queued on the same thread. The house reward ad and
 * splash are built from the config's "fm" object and driven by a one-second tick posted on the
 * main thread.
 */
package com.callarex.ad.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callarex.ad.listener.IRewardListener;
import com.callarex.ad.listener.IRewardVideoAdListener;
import com.callarex.ad.listener.ISplashAdListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Holds the ad config and the selected source that RewardVideoAd reads. It loads the config from
 * the ad server, picks the reward source, reports show requests, impressions, clicks and
 * completions, and shows the house ("fm") reward ad and splash.
 * The ad server's address is the system property "ad.base.url" (default: the stand-in on this
 * machine).
 */
public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * getBaseUrl reads this property on every request, so setting it later redirects all later
     * calls. Paths such as "ad/config" are appended directly, so the value needs a trailing slash.
     */
    public static final String BASE_URL_PROPERTY = "ad.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AdManager sInst;
    /**
     * The config keys RewardVideoAd reads to start and load each network's reward video.
     */
    private static final Map<String, String[]> REWARD_KEYS = new HashMap<>();
    /**
     * The config keys RewardVideoAd reads to start, load and report each network's splash.
     */
    private static final Map<String, String[]> SPLASH_KEYS = new HashMap<>();

    static {
        // isUsable accepts a source only when every key listed for it is non-blank in config. Each
        // list contains "<source>_posid", which pickSource then reads for adInfo.
        REWARD_KEYS.put("gdt", new String[]{"gdt_appid", "gdt_posid"});
        REWARD_KEYS.put("ylb", new String[]{"ylb_appid", "ylb_posid"});
        REWARD_KEYS.put("sigmob", new String[]{"sigmob_appid", "sigmob_appkey", "sigmob_posid"});
        REWARD_KEYS.put("oneway", new String[]{"oneway_appid", "oneway_posid"});
        REWARD_KEYS.put("ks", new String[]{"ks_appid", "ks_name", "ks_posid"});
        REWARD_KEYS.put("quys", new String[]{"quys_appid", "quys_posid"});
        // There is no ylb or quys entry, so parseConfig drops those names from splash_load_list.
        // Every splash list ends with its "*_splash_id" key.
        SPLASH_KEYS.put("gdt", new String[]{"gdt_appid", "gdt_posid_splash", "gdt_splash_id"});
        SPLASH_KEYS.put("sigmob", new String[]{"sigmob_appid", "sigmob_appkey", "sigmob_posid_splash", "sigmob_splash_id"});
        SPLASH_KEYS.put("oneway", new String[]{"oneway_appid", "oneway_posid_splash", "oneway_splash_id"});
        SPLASH_KEYS.put("ks", new String[]{"ks_appid", "ks_name", "ks_posid_splash", "ks_splash_id"});
    }

    /**
     * The config as the server sent it, once a load has succeeded. "fm" (the house ad) is always an
     * object then, empty when the server has none: RewardVideoAd polls for it. "splash_load_list"
     * keeps only the networks whose splash keys are all there ("" when none is, or the server sent
     * none), so that every splash ends in a close or a failure.
     */
    public HashMap<String, Object> config = new HashMap<>();
    /**
     * Ad data of the selected source: "ad_posid".
     */
    public Map<String, Object> adInfo = new HashMap<>();
    /**
     * Name of the selected reward source. It is "" when no source was usable or the config fetch
     * failed, and source() sends it with each reward report.
     */
    public String adSource = "";
    /**
     * Set by RewardVideoAd to the source that just failed, right before it selects again.
     */
    public String failedSource;
    /**
     * showDefaultSplash returns without showing anything or calling back when this is null.
     */
    public ISplashAdListener splashListener;

    /**
     * Only showDefaultAd reads this; showDefaultAdIn takes its context as an argument.
     */
    private Context context;
    private String appName;
    private String customerId;
    private String posidList;
    private String imei;
    private String androidId;
    private String oaid;
    /**
     * Only the exact value "yes" lets the house reward ad be closed before its countdown ends. Any
     * other value, null included, keeps it open until completion.
     */
    private String showCloseWhenSlow = "no";
    /**
     * The app listener from the last selectAd call. selectAd compares the next callback against it
     * to tell a retry from a new load, and the house ad and reportComplete deliver to it.
     */
    private IRewardVideoAdListener rewardListener;
    /** Sources that failed during the current reward load. */
    private final Set<String> failedSources = new HashSet<>();
    /**
     * Config results, completion callbacks from non-main threads and all countdown ticks run
     * through this handler on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single daemon thread runs config fetches and reports one at a time, in the order they were
     * queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ad-http");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static AdManager getInstance() {
        if (sInst == null) {
            synchronized (AdManager.class) {
                if (sInst == null) {
                    sInst = new AdManager();
                }
            }
        }
        return sInst;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public AdManager setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * commonParams sends these with every request. A null value is sent as an empty parameter.
     */
    public void setAppInfo(String appName, String customerID, String posid_list) {
        this.appName = appName;
        this.customerId = customerID;
        this.posidList = posid_list;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setShowCloseWhenSlow(String show) {
        this.showCloseWhenSlow = show;
    }

    /**
     * Fetches the config; listener.onAdLoad runs on the main thread once it is in config. A failed
     * fetch only logs.
     */
    public void loadConfig(final IRewardListener listener) {
        fetchConfig(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad();
            }
        }, null);
    }

    /**
     * Runs the GET on the executor and posts the outcome to the main thread, where onLoaded runs
     * after a parse or onFailed (if not null) runs otherwise. The result is merged into config
     * with putAll, so keys from an earlier load that the new response lacks are kept.
     */
    private void fetchConfig(final Runnable onLoaded, final Runnable onFailed) {
        final String url = getBaseUrl() + "ad/config?" + commonParams();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> loaded = null;
                try {
                    JSONObject json = new JSONObject(http("GET", url, null));
                    // The server wraps the config as {"code":0,"data":{...}}. Any other code, or a
                    // missing data object, counts as a failure and logs the server's "msg".
                    if (json.optInt("code", -1) == 0 && json.optJSONObject("data") != null) {
                        loaded = parseConfig(json.getJSONObject("data"));
                    } else {
                        Log.e(TAG, "config: " + json.optString("msg"));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "config: " + e);
                }
                // Copied into a final local so the posted runnable can read it.
                final HashMap<String, Object> result = loaded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // The merge happens on the main thread before onLoaded, so the
                            // callback sees the new keys.
                            config.putAll(result);
                            onLoaded.run();
                        } else if (onFailed != null) {
                            onFailed.run();
                        }
                    }
                });
            }
        });
    }

    /**
     * Flattens the data object. Nested objects stay JSONObject and everything else becomes its
     * string form: a number 123 becomes "123", an array its JSON text, and a JSON null becomes
     * "null".
     */
    private static HashMap<String, Object> parseConfig(JSONObject data) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = data.opt(key);
            map.put(key, value instanceof JSONObject ? value : String.valueOf(value));
        }
        // A string or missing "fm" is replaced by an empty object. house() then finds no image, so
        // isUsable rejects fm.
        if (!(map.get("fm") instanceof JSONObject)) {
            map.put("fm", new JSONObject());
        }
        StringBuilder splash = new StringBuilder();
        Object list = map.get("splash_load_list");
        // Example: "gdt, csj,ks", with all gdt splash keys present and ks_posid_splash "12a",
        // keeps only "gdt". csj has no key list and ks fails the digit check. A missing list
        // splits to one empty name, which matches nothing.
        for (String s : (list == null ? "" : list.toString()).split(",")) {
            String src = s.trim();
            if (SPLASH_KEYS.containsKey(src) && hasAll(map, SPLASH_KEYS.get(src))
                    && (!"ks".equals(src) || map.get("ks_posid_splash").toString().trim().matches("\\d+"))) {
                // A comma goes only between kept names, so the result never starts or ends with
                // one.
                splash.append(splash.length() > 0 ? "," : "").append(src);
            }
        }
        map.put("splash_load_list", splash.toString());
        return map;
    }

    /**
     * A missing key, a null value or a whitespace-only value fails. The first failing key ends the
     * check.
     */
    private static boolean hasAll(Map<String, Object> map, String[] keys) {
        for (String key : keys) {
            Object value = map.get(key);
            if (value == null || value.toString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the reward source: the first entry of "ad_load_list" (default "fm") that is usable and
     * has not failed during this load, then calls listener.onAdLoad with adSource and adInfo set.
     * A call with a new app listener, or with no failedSource set, starts a new load. When no
     * source is left the app gets onAdFailed and listener is not called, which ends the retries.
     * Without a config yet, the config is fetched first.
     */
    public void selectAd(final IRewardVideoAdListener callback, final IRewardListener listener) {
        if (callback != rewardListener || failedSource == null) {
            failedSources.clear();
        } else {
            failedSources.add(failedSource);
        }
        // Cleared after each call, so a later selectAd without RewardVideoAd setting it again
        // restarts the whole list.
        failedSource = null;
        rewardListener = callback;
        // "fm" exists in config only after a successful parse, so its presence marks a loaded
        // config.
        if (!config.containsKey("fm")) {
            fetchConfig(new Runnable() {
                @Override
                public void run() {
                    pickSource(listener);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // callback is the object just stored in rewardListener, so the app sees this
                    // failure just as it would see pickSource finding nothing.
                    adSource = "";
                    callback.onAdFailed("暂无填充");
                }
            });
            return;
        }
        pickSource(listener);
    }

    private void pickSource(IRewardListener listener) {
        Object list = config.get("ad_load_list");
        // Without ad_load_list only the house ad is tried. Example: with "gdt,fm", gdt failed
        // earlier and an fm image present, fm is selected with ad_posid "fm".
        String[] sources = (list == null ? "fm" : list.toString()).split(",");
        for (String s : sources) {
            String src = s.trim();
            if (failedSources.contains(src) || !isUsable(src)) {
                continue;
            }
            adSource = src;
            adInfo.clear();
            // isUsable already required <src>_posid to be non-blank, so get does not return null
            // here; the trimmed value becomes ad_posid.
            adInfo.put("ad_posid", "fm".equals(src) ? "fm" : config.get(src + "_posid").toString().trim());
            // Runs on the thread that called pickSource: the main thread after a fetch, otherwise
            // the thread that called selectAd.
            listener.onAdLoad();
            return;
        }
        // Every entry was skipped. adSource is cleared, so later reports carry an empty source.
        adSource = "";
        if (rewardListener != null) {
            rewardListener.onAdFailed("暂无填充");
        }
    }

    /**
     * "fm" needs a house ad picture; a network needs the keys RewardVideoAd reads for it, and ks a
     * numeric posid. Other names (such as "csj") have no loader in RewardVideoAd.
     */
    private boolean isUsable(String src) {
        if ("fm".equals(src)) {
            return !TextUtils.isEmpty(house().optString("image"));
        }
        if (!REWARD_KEYS.containsKey(src) || !hasAll(config, REWARD_KEYS.get(src))) {
            return false;
        }
        // Example: ks_posid " 8012 " passes after the trim, while "8012x" or "-1" fails the
        // digits-only match.
        return !"ks".equals(src) || config.get("ks_posid").toString().trim().matches("\\d+");
    }

    /**
     * Returns a new empty object when fm is missing or not an object, so callers can use optString
     * without null checks. Changes to that object are not stored.
     */
    private JSONObject house() {
        Object fm = config.get("fm");
        return fm instanceof JSONObject ? (JSONObject) fm : new JSONObject();
    }

    /**
     * source() is evaluated here on the calling thread, so the report carries the selection
     * current at call time, not at send time.
     */
    public void reportShowRequest() {
        report("show", source());
    }

    public void reportImpression() {
        report("impression", source());
    }

    public void reportClick() {
        report("click", source());
    }

    /**
     * Reports the finished video and hands completion to the app's reward listener.
     */
    public void reportComplete() {
        report("complete", source());
        // Read once into a local, so the posted callback reaches the listener current at this call
        // even if selectAd replaces it before the post runs.
        final IRewardVideoAdListener listener = rewardListener;
        if (listener == null) {
            return;
        }
        // Delivered at once on the main thread, otherwise posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onVideoPlayComplete();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoPlayComplete();
                }
            });
        }
    }

    /**
     * splash_id comes from the given map, not from the selected reward source.
     */
    public void reportSplashShow(HashMap<String, Object> config) {
        report("splash_show", splash(config));
    }

    public void reportSplashClick(HashMap<String, Object> config) {
        report("splash_click", splash(config));
    }

    /**
     * Example: adSource "gdt" with posid "9 1" gives "source=gdt&posid=9+1", since URLEncoder
     * turns a space into "+".
     */
    private String source() {
        Object posid = adInfo.get("ad_posid");
        return "source=" + enc(adSource) + "&posid=" + enc(posid == null ? "" : posid.toString());
    }

    private static String splash(HashMap<String, Object> config) {
        Object id = config.get("splash_id");
        return "splash_id=" + enc(id == null ? "" : id.toString());
    }

    private void report(String event, String params) {
        final String url = getBaseUrl() + "ad/report/" + event;
        // Example body: "source=fm&posid=fm&app_name=...&oaid=...&time=<ms>". A failed send is
        // only logged and not retried.
        final String body = params + "&" + commonParams() + "&time=" + System.currentTimeMillis();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    http("POST", url, body);
                } catch (Exception e) {
                    Log.e(TAG, "report " + url + ": " + e);
                }
            }
        });
    }

    /**
     * A null field becomes an empty value, so every parameter name is present in every request.
     */
    private String commonParams() {
        return "app_name=" + enc(appName) + "&customer_id=" + enc(customerId) + "&posid_list=" + enc(posidList)
                + "&imei=" + enc(imei) + "&android_id=" + enc(androidId) + "&oaid=" + enc(oaid);
    }

    /**
     * Null becomes "". Java requires every runtime to support UTF-8, so the catch branch returning
     * the raw value does not run.
     */
    private static String enc(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Throws on a connect timeout of 5 s, a read timeout of 10 s, or any status other than 200. A
     * given body is sent as a UTF-8 form post, and the whole response is read into memory and
     * decoded as UTF-8.
     */
    private static String http(String method, String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            // In finally, so the connection is released even when the status check or a read
            // throws.
            conn.disconnect();
        }
    }

    public void showDefaultAd() {
        showDefaultAdIn(context);
    }

    /**
     * Shows the house reward ad: its picture full screen with a countdown of "duration" seconds
     * (default 5). At zero the video counts as complete and "关闭" closes it; with
     * setShowCloseWhenSlow("yes") it can be closed from the start, without the reward. A tap on the
     * picture opens "url".
     */
    public void showDefaultAdIn(Context ctx) {
        final JSONObject fm = house();
        final IRewardVideoAdListener listener = rewardListener;
        // Without a context or an image the app gets the "暂无填充" failure, and nothing is shown or
        // reported.
        if (ctx == null || TextUtils.isEmpty(fm.optString("image"))) {
            if (listener != null) {
                listener.onAdFailed("暂无填充");
            }
            return;
        }
        // The show request is reported before the dialog is built; the impression is reported only
        // after dialog.show().
        reportShowRequest();
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(ctx);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = cornerText(ctx);
        root.addView(counter, cornerParams());
        dialog.setContentView(root);
        // The back key closes the dialog only when an early close is allowed. The tick enables it
        // once the countdown ends.
        dialog.setCancelable("yes".equals(showCloseWhenSlow));

        // A one-element array, so the tick and the click listener can both change it: above 0
        // means seconds left, 0 means finishing, -1 means done. Example: duration 3 shows "3秒",
        // "2秒", "1秒" a second apart, then "关闭" and completion at three seconds. A duration of 0 or
        // below completes at once.
        final int[] left = {fm.optInt("duration", 5)};
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (left[0] > 0) {
                    counter.setText(left[0] + "秒" + ("yes".equals(showCloseWhenSlow) ? " | 关闭" : ""));
                    left[0]--;
                    mainHandler.postDelayed(this, 1000);
                } else {
                    counter.setText("关闭");
                    left[0] = -1;
                    dialog.setCancelable(true);
                    // After left[0] becomes -1 the tick is not posted again, so completion fires
                    // once per dialog.
                    reportComplete();
                }
            }
        };
        counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap closes the dialog only after completion (-1) or when an early close is
                // allowed.
                if (left[0] < 0 || "yes".equals(showCloseWhenSlow)) {
                    dialog.dismiss();
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClick();
                // The click reports and opens the page but leaves the dialog and its countdown
                // running.
                openUrl(v.getContext(), fm.optString("url"));
            }
        });
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                // Removing the pending tick stops the countdown, so an early close gets no
                // completion. The app learns of the close through onLandingPageClose.
                mainHandler.removeCallbacks(tick);
                if (listener != null) {
                    listener.onLandingPageClose();
                }
            }
        });
        dialog.show();
        // Glide loads the picture asynchronously after the dialog shows. The countdown starts
        // whether or not the picture has arrived.
        Glide.with(ctx).load(fm.optString("image")).into(image);
        reportImpression();
        if (listener != null) {
            listener.onVideoPlayStart();
        }
        // The first tick runs synchronously, showing the first count at once and scheduling the
        // rest.
        tick.run();
    }

    /**
     * Shows the house splash in vg: "splash_image" with "跳过 N" for "splash_duration" seconds
     * (default 3). Ends in splashListener's close (time up or skip), or its failure when there is
     * no house splash.
     */
    public void showDefaultSplash(final ViewGroup vg) {
        final JSONObject fm = house();
        final ISplashAdListener listener = splashListener;
        if (listener == null) {
            return;
        }
        if (vg == null || TextUtils.isEmpty(fm.optString("splash_image"))) {
            listener.onSplashAdFailed("暂无填充");
            return;
        }
        Context ctx = vg.getContext();
        // The image, and a full-size frame holding the corner skip text, are added on top of vg's
        // existing children. This method does not remove them after close.
        vg.setVisibility(View.VISIBLE);
        ImageView image = new ImageView(ctx);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        vg.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView skip = cornerText(ctx);
        FrameLayout corner = new FrameLayout(ctx);
        corner.addView(skip, cornerParams());
        vg.addView(corner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(ctx).load(fm.optString("splash_image")).into(image);

        // closed makes the close fire once: a tick after a skip returns at once, and taps after
        // time-up are ignored. Example: splash_duration 3 shows "跳过 3", "跳过 2", "跳过 1", then
        // closes at three seconds.
        final boolean[] closed = {false};
        final int[] left = {fm.optInt("splash_duration", 3)};
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (closed[0]) {
                    return;
                }
                if (left[0] > 0) {
                    skip.setText("跳过 " + left[0]);
                    left[0]--;
                    mainHandler.postDelayed(this, 1000);
                } else {
                    closed[0] = true;
                    listener.onSplashAdClose();
                }
            }
        };
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed[0]) {
                    closed[0] = true;
                    mainHandler.removeCallbacks(tick);
                    listener.onSplashAdClose();
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashAdClick();
                // Sends the splash_id written into config below, which is set before any tap can
                // happen.
                reportSplashClick(config);
                openUrl(v.getContext(), fm.optString("splash_url"));
            }
        });
        // Written into the shared config so reportSplashShow and reportSplashClick can send it. It
        // is "fm" when the house object has no splash_id.
        config.put("splash_id", fm.optString("splash_id", "fm"));
        // Success is signalled before the show report and the first tick, so the app knows the
        // splash is up before its countdown starts.
        listener.onSplashAdSuccess();
        reportSplashShow(config);
        tick.run();
    }

    private static TextView cornerText(Context ctx) {
        TextView text = new TextView(ctx);
        text.setTextColor(Color.WHITE);
        // ARGB colour: black at alpha 0x80, a half-transparent backing for the white text. Padding
        // is in pixels.
        text.setBackgroundColor(0x80000000);
        text.setPadding(24, 12, 24, 12);
        return text;
    }

    private static FrameLayout.LayoutParams cornerParams() {
        // Top corner on the end side (right in left-to-right layouts). Margins are in pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(0, 48, 32, 0);
        return lp;
    }

    private static void openUrl(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the start work from a context that is not an activity. An empty url
        // returns silently, and a missing handler app is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "open " + url + ": " + e);
        }
    }
}
