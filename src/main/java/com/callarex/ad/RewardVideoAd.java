/*
 * Runs rewarded-video and splash ads from several ad SDKs behind one lazily created singleton.
 * init stores the context, looks up a device identifier and then calls loadNow, whose config
 * callback starts each SDK whose app id key is present. loadAd lets AdManager.selectAd set
 * adSource, and loadTheAd passes the load to the matching helper. A failed load records
 * failedSource and runs selection again; a successful one sets now_is_ready and calls the
 * listener's onAdSuccess. loadSplashAd polls the config on a timer, then loadTheSplashAd tries
 * random entries of splash_load_list, dropping each one that fails. showAd later routes by the
 * same adSource, and every helper reads the shared mContext, callback and callback_splash fields.
 */
package com.callarex.ad;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.callarex.ad.listener.IRewardListener;
import com.callarex.ad.listener.IRewardVideoAdListener;
import com.callarex.ad.listener.ISplashAdListener;
import com.callarex.ad.util.AdCache;
import com.callarex.ad.util.AdManager;
import com.callarex.ad.util.OaidHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.calsator.libs.QYSdk;
import com.calsator.libs.opens.MQYRewardVideoAd;
import com.calsator.libs.open.QYRewardVideoListener;
import com.calsator.libs.sdks.SdkSelector;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.wannuosili.sdk.WNAdConfig;
import com.wannuosili.sdk.WNAdSdk;
import com.wannuosili.sdk.WNAdSlot;
import com.wannuosili.sdk.WNRewardVideoAd;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class RewardVideoAd {
    private static final String TAG = "RewardVideoAd";
    /**
     * Static and overwritten by init, loadAd and loadSplashAd, so the last caller's context wins.
     * Helpers cast it to Activity to load or show ads, which throws ClassCastException unless that
     * last context is an Activity.
     */
    private static Context mContext;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile RewardVideoAd sInst;
    private static RewardVideoAd instance;
    private static Handler mainHandler;
    private static boolean sInit = false;
    /**
     * Set to 1 by KsHelper.initSdk. KsHelper.loadSplashAd calls initSdk first while the value is
     * still 0.
     */
    private static int KsAd_init = 0;
    /**
     * Set to 1 by QuysHelper.initSdk. While it is 0, QuysHelper.loadAd reports "error" at once
     * instead of loading.
     */
    private static int QuysAd_init = 0;
    /**
     * Set to 1 by SigmobHelper.initSdk. Both Sigmob load methods call initSdk while it is still 0.
     */
    private static int SigmobAd_init = 0;
    private static int YlbAd_init = 0;
    /**
     * Set to 1 by OnewayHelper.initSdk and checked by OnewayHelper.loadSplashAd before it shows a
     * splash.
     */
    private static int OnewayAd_init = 0;
    int errorCode = 0;

    private KsHelper ksHelper = new KsHelper();
    private GdtHelper gdtHelper = new GdtHelper();
    private CsjHelper csjHelper = new CsjHelper();
    private YlbHelper ylbHelper = new YlbHelper();
    private SigmobHelper sigmobHelper = new SigmobHelper();
    private OnewayHelper onewayHelper = new OnewayHelper();
    /**
     * Each helper keeps its own LoadResultListener and resultSent flag for the load in progress.
     * All of them reach the outer instance's mContext, callback and callback_splash.
     */
    private QuysHelper quysHelper = new QuysHelper();
    /**
     * Set true by a successful rewarded load (or at once for the "fm" source) and false by each
     * failed attempt. isReady returns it, and showAd does not clear it.
     */
    public boolean now_is_ready = false;
    public boolean now_is_success = false;

    private String imei;
    /**
     * Splash sources still to try, parsed from splash_load_list. flushSplitSplash removes one
     * entry after each failure.
     */
    private String[] splitSplash;
    private ISplashAdListener callback_splash;
    /**
     * Seconds the splash may take. loadSplashAd accepts only 1 to 99 and keeps the previous value
     * otherwise, so 3 stays in place until a valid value arrives. It sets the polling timeout, the
     * splash timeout of OnewayHelper and the fetch delay of SigmobHelper.
     */
    private int delay_second = 3;
    /**
     * Counts ticks of the 500 ms splash timer.
     */
    private int splashTimerTicks = 0;

    /**
     * Builds an array one shorter that holds every entry except the one at index, then makes it
     * the new splitSplash. Example: ["gdt","ks","sigmob"] with index 1 gives ["gdt","sigmob"]. The
     * index must refer to the current array, because entries are copied by position.
     */
    private void flushSplitSplash(int index) {
        if (splitSplash != null && splitSplash.length > 0) {
            int loadsplashtmp = 0;
            splitSplashOK = new String[splitSplash.length - 1];
            for (int t = 0; t < splitSplash.length; t++) {
                if (t != index) {
                    splitSplashOK[loadsplashtmp] = splitSplash[t];
                    loadsplashtmp++;
                }
            }
            splitSplash = splitSplashOK;
        }
    }

    private String[] splitSplashOK;

    /**
     * The first check skips the lock once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static RewardVideoAd getInstance() {
        if (sInst == null) {
            synchronized (RewardVideoAd.class) {
                if (sInst == null) {
                    sInst = new RewardVideoAd();
                }
            }
        }
        return sInst;
    }

    private static long lastClickTime = 0;

    /**
     * Asks AdManager to load the config, then starts each SDK whose keys the returned map
     * contains. Sigmob needs both appid and appkey because its initSdk reads both. It is called
     * from init and onRequestPermissionsResult, each time after setImei has stored an identifier.
     */
    private void loadNow() {
        AdManager.getInstance().loadConfig(new IRewardListener() {
            @Override
            public void onAdLoad() {
                HashMap<String, Object> hashmap = AdManager.getInstance().config;
                // Each initSdk reads its key with get(...).toString(), so the containsKey checks
                // keep a missing key from throwing NullPointerException.
                if (hashmap.containsKey("sigmob_appid") && hashmap.containsKey("sigmob_appkey")) {
                    sigmobHelper.initSdk();
                }
                if (hashmap.containsKey("ylb_appid")) {
                    ylbHelper.initSdk();
                }
                if (hashmap.containsKey("ks_appid")) {
                    ksHelper.initSdk();
                }
                if (hashmap.containsKey("oneway_appid")) {
                    onewayHelper.initSdk();
                }
                hashmap.containsKey("csj_appid");
                if (hashmap.containsKey("gdt_appid")) {
                    gdtHelper.initSdk();
                }
                if (hashmap.containsKey("quys_appid")) {
                    quysHelper.initSdk();
                }
            }
        });
    }

    /**
     * Runs one selection round. selectAd gets the outer listener and calls onAdLoad once adSource
     * is set, and this method then loads from that source. Any result other than "ok" stores the
     * source in failedSource and calls loadTheAd again, so retries go through selection each time.
     * A success sets both ready flags and calls callback.onAdSuccess.
     */
    private void loadTheAd() {
        AdManager.getInstance().selectAd(callback, new IRewardListener() {
            @Override
            public void onAdLoad() {
                // adSource is compared with equals, so it must not be null when selection
                // finishes.
                if (AdManager.getInstance().adSource.equals("gdt")) {
                    gdtHelper.loadAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "gdt";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });

                } else if (AdManager.getInstance().adSource.equals("csj")) {
                    // csj is not supported
                } else if (AdManager.getInstance().adSource.equals("ylb")) {
                    ylbHelper.loadAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "ylb";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (AdManager.getInstance().adSource.equals("sigmob")) {
                    sigmobHelper.loadAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "sigmob";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (AdManager.getInstance().adSource.equals("oneway")) {
                    onewayHelper.loadAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "oneway";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (AdManager.getInstance().adSource.equals("ks")) {
                    ksHelper.loadAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "ks";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (AdManager.getInstance().adSource.equals("quys")) {
                    quysHelper.loadAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "quys";
                                loadTheAd();
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                                callback.onAdSuccess();
                            }
                        }
                    });
                } else if (AdManager.getInstance().adSource.equals("fm")) {
                    // The "fm" source needs no SDK load and is ready at once. showAd then goes to
                    // AdManager's default ad.
                    now_is_ready = true;
                    now_is_success = true;
                    callback.onAdSuccess();
                }
            }
        });
    }

    /**
     * Picks a random remaining source and starts its splash into vg_splash. A failure removes that
     * entry and calls the method again with the same container, so the list gets one shorter per
     * failure. It reaches the empty branch after at most as many failures as the list had entries,
     * and that branch shows AdManager's default splash in the vg_splash field. A success only sets
     * the flags, because each helper calls callback_splash itself.
     */
    private void loadTheSplashAd(ViewGroup vg_splash) {
        if (splitSplash.length > 0) {
            Random random = new Random();
            // nextInt(n) returns 0 to n-1. With three entries the pick is 0, 1 or 2, each equally
            // likely.
            final int index = random.nextInt(splitSplash.length);
            final String adType = splitSplash[index];
            final ViewGroup viewGroup = vg_splash;
            if (adType != null) {
                if (adType.equals("sigmob")) {
                    sigmobHelper.loadSplashAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "sigmob";
                                // index is captured as final, so the failure callback removes the
                                // same entry that was picked, even though the retry makes a new
                                // pick from the shorter list.
                                flushSplitSplash(index);
                                loadTheSplashAd(viewGroup);
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                            }
                        }
                    }, vg_splash);
                } else if (adType.equals("oneway")) {
                    onewayHelper.loadSplashAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "oneway";
                                flushSplitSplash(index);
                                loadTheSplashAd(viewGroup);
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                            }
                        }
                    }, vg_splash);
                } else if (adType.equals("gdt")) {
                    gdtHelper.loadSplashAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "gdt";
                                flushSplitSplash(index);
                                loadTheSplashAd(viewGroup);
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                            }
                        }
                    }, vg_splash);
                } else if (adType.equals("ks")) {
                    ksHelper.loadSplashAd(new LoadResultListener() {
                        @Override
                        public void onResult(String result) {
                            if (!result.equals("ok")) {
                                now_is_ready = false;
                                AdManager.getInstance().failedSource = "ks";
                                flushSplitSplash(index);
                                loadTheSplashAd(viewGroup);
                            } else {
                                now_is_ready = true;
                                now_is_success = true;
                            }
                        }
                    }, vg_splash);
                }
            }
        } else {
            //backup
            AdManager.getInstance().showDefaultSplash(this.vg_splash);
        }
    }

    private String mOAID;

    /**
     * Only does something on API 29 (Q) and above. It creates the main-thread Handler once and
     * posts the request there, and the helper's callback stores the OAID in AdManager. Exceptions
     * thrown while making the request are only logged, so init goes on without waiting for the
     * OAID.
     */
    public void getOAID() {
        Log.e(TAG, "oaid:getOAID");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        OaidHelper.requestOaid(mContext, new OaidHelper.OaidCallback() {
                            @Override
                            public void onOaid(String oaid) {
                                Log.e("----", "oaid:"+oaid);
                                AdManager.getInstance().setOaid(oaid);
                            }
                        });
                    } catch (Exception e) {
                        Log.e("----", e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Saves the context and app info, starts the OAID lookup and then picks an identifier. Without
     * READ_PHONE_STATE, API 29+ uses ANDROID_ID and loads the config; on older APIs it does
     * nothing here and leaves the load to onRequestPermissionsResult. With the permission, it
     * stores ANDROID_ID and chooses by level: ANDROID_ID on 29+, getImei on 26 to 28, getDeviceId
     * below that. An empty or null result falls back to a UUID.
     */
    public void init(Context context, String appName, String customerID, String posid_list) {
        mContext = context;
        AdManager.getInstance().setContext(mContext).setAppInfo(appName, customerID, posid_list);
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        TelephonyManager mTm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        getOAID();
        // This branch sets no android id in AdManager; only the granted branch calls setAndroidId.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imei = androidId;
                AdManager.getInstance().setImei(imei);
                loadNow();
            }
        } else {
            if (mTm != null) {
                String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                AdManager.getInstance().setAndroidId(androidId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imei = androidId;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = mTm.getImei();
                } else {
                    imei = mTm.getDeviceId();
                }
                // An identifier reported by the phone service is used as is. Only a null or empty
                // one takes the UUID fallback below.
                if (imei != null && !"".equals(imei)) {
                    AdManager.getInstance().setImei(imei);
                    loadNow();
                } else {
                    // When ANDROID_ID equals this fixed value, a random UUID is used, and it
                    // differs on every call to init. Any other value gives a name-based UUID.
                    if (!"9774d56d682e549c".equals(androidId)) {
                        UUID deviceUuid = null;
                        try {
                            // nameUUIDFromBytes always maps the same bytes to the same UUID, so
                            // the same ANDROID_ID yields the same identifier across runs. The
                            // checked encoding exception is rethrown unchecked.
                            deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }
                        imei = deviceUuid.toString();
                    } else {
                        imei = UUID.randomUUID().toString();
                    }
                    if (imei != null && !"".equals(imei)) {
                        AdManager.getInstance().setImei(imei);
                        loadNow();
                    } else {
                        Log.i("FMmobad", "无法获取到设备号.No2");
                    }
                }
            } else {
                Log.i("FMmobad", "无法获取到设备号.No3");
            }
        }
    }

    public void preAd() {
    }

    /**
     * Reports only the latest rewarded load. It does not show whether the ad has already been
     * shown.
     */
    public boolean isReady() {
        return now_is_ready;
    }

    /**
     * Polls AdManager.config until it contains the "fm" key, then starts the splash on the UI
     * thread. A TimerTask can be scheduled only once, and a cancelled Timer takes no new tasks, so
     * each accepted loadSplashAd makes a new Timer and task.
     */
    Timer timer;
    /**
     * Each run adds one tick. The first run comes 1000 ms after scheduling and the next ones every
     * 500 ms, so tick n runs at 1000 + (n - 1) * 500 ms. The "fm" key counts as the sign that the
     * config has arrived. Calling cancel inside run lets the current run finish and stops any
     * later ones.
     */
    TimerTask newTask() { return new TimerTask() {
        public void run() {
            splashTimerTicks++;
            if (AdManager.getInstance().config.containsKey("fm")) {
                timer.cancel();
                // A present, non-empty list starts the splash chain. An empty list marks ready and
                // shows the default splash, and a missing key reports failure to callback_splash.
                // Every branch moves to the UI thread through runOnUiThread, which needs mContext
                // to be an Activity.
                if (AdManager.getInstance().config.containsKey("splash_load_list")) {
                    if (AdManager.getInstance().config.get("splash_load_list").toString().length() > 0) {
                        // A plain comma split with no trimming. "gdt,ks" gives ["gdt","ks"], while
                        // " ks" would keep its space and match no helper.
                        splitSplash = AdManager.getInstance().config.get("splash_load_list").toString().split(",");
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadTheSplashAd(vg_splash);
                            }
                        });
                    } else {
                        now_is_ready = true;
                        now_is_success = true;
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AdManager.getInstance().showDefaultSplash(vg_splash);
                            }
                        });
                    }
                } else {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback_splash.onSplashAdFailed("暂无填充");
                        }
                    });
                }
            } else {
                // Times out once ticks go past delay_second * 2. With the default 3 that happens
                // on tick 7, about 4000 ms after scheduling, and the listener then gets
                // onSplashAdFailed.
                if (delay_second * 2 < splashTimerTicks) {
                    timer.cancel();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("----", "====cant get init ad");
                            callback_splash.onSplashAdFailed("暂无填充");
                        }
                    });
                }
            }
        }
    }; }
    /**
     * Last accepted loadSplashAd time. Calls within 3000 ms of it return early and are ignored.
     */
    private static long lastClickTime_splash = 0;
    protected AdCache mcache;
    private ViewGroup vg_splash;
    private ProxyManager mProxyManager;
    /**
     * Listener from the last accepted loadAd. The helpers call it for load failures, play start,
     * play errors and close events.
     */
    private IRewardVideoAdListener callback;

    /**
     * The context is updated before the throttle check, so even a dropped call changes mContext. A
     * call at most 3000 ms after the last accepted one returns without any callback. Example:
     * calls at 0, 2500 and 3001 ms; the second is dropped and the third starts a load. Only
     * accepted calls replace callback and begin a selection round.
     */
    public void loadAd(Context context, IRewardVideoAdListener listener) {
        mContext = context;
        AdManager.getInstance().setContext(mContext);
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= 3000) {
            return;
        }
        lastClickTime = time;

        callback = listener;

        loadTheAd();
    }

    /**
     * Context, container and delay change before the throttle check, just as in loadAd. An
     * accepted call stores the listener in this object and in AdManager, then cancels any earlier
     * timer so only one polling task runs. It makes a daemon Timer, resets the tick count, and
     * polls every 500 ms after a 1000 ms delay.
     */
    public void loadSplashAd(Context context, int delay_second, ISplashAdListener listener, ViewGroup vg) {
        if (delay_second >= 1 && delay_second < 100) {
            this.delay_second = delay_second;
        }
        vg_splash = vg;
        mContext = context;
        AdManager.getInstance().setContext(mContext);
        long time = System.currentTimeMillis();
        if (time - lastClickTime_splash <= 3000) {
            return;
        }
        lastClickTime_splash = time;

        callback_splash = listener;
        AdManager.getInstance().splashListener = listener;
        mcache = AdCache.get(mContext);
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        splashTimerTicks = 0;
        timer.schedule(newTask(), 1000, 500);
    }

    /**
     * Handles only request code 100 below API 29, where init has not loaded config, and looks
     * only at the first grant result. getDeviceId is
     * reached only after that grant, which lint cannot see.
     */
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses mContext saved by init, so init must run before this method.
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
                AdManager.getInstance().setImei(imei);
                loadNow();
            }
        }
    }

    /**
     * Turns the argument into "yes" or "no" for AdManager. Only an exact, case-sensitive "yes"
     * gives "yes", so "YES" becomes "no". A null argument throws NullPointerException at equals.
     */
    public void setShowCloseWhenSlow(String show) {
        String totalshow = "no";
        if (show.equals("yes")) {
            totalshow = "yes";
        }
        AdManager.getInstance().setShowCloseWhenSlow(totalshow);
    }

    /**
     * Routes by the adSource from the last selection, so it shows what loadTheAd loaded only if no
     * new selection has run since. "csj" does nothing, and any unlisted source falls back to the
     * default ad. Each helper checks on its own whether it holds an ad; only GdtHelper reports a
     * failure when it does not.
     */
    public void showAd() {
        if (AdManager.getInstance().adSource.equals("fm")) {
            AdManager.getInstance().showDefaultAd();
        } else if (AdManager.getInstance().adSource.equals("gdt")) {
            gdtHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("csj")) {
            // csj is not supported
        } else if (AdManager.getInstance().adSource.equals("ylb")) {
            ylbHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("sigmob")) {
            sigmobHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("oneway")) {
            onewayHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("ks")) {
            ksHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("quys")) {
            quysHelper.showAd();
        } else {
            AdManager.getInstance().showDefaultAd();
        }
    }

    /**
     * Same routing as showAd(), except that "fm" shows the default ad in the given context. The
     * unlisted-source branch still calls the version without a context.
     */
    public void showAd(Context ctx) {
        if (AdManager.getInstance().adSource.equals("fm")) {
            AdManager.getInstance().showDefaultAdIn(ctx);
        } else if (AdManager.getInstance().adSource.equals("gdt")) {
            gdtHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("csj")) {
            // csj is not supported
        } else if (AdManager.getInstance().adSource.equals("ylb")) {
            ylbHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("sigmob")) {
            sigmobHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("oneway")) {
            onewayHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("ks")) {
            ksHelper.showAd();
        } else if (AdManager.getInstance().adSource.equals("quys")) {
            quysHelper.showAd();
        } else {
            AdManager.getInstance().showDefaultAd();
        }
    }

    private class CsjHelper {

    }

    /**
     * Helpers pass "ok" or "error". Callers treat anything other than "ok" as a failure.
     */
    public interface LoadResultListener {
        void onResult(String result);
    }

    /**
     * Rewarded and splash loads share the listener and resultSent fields. Starting a new load of
     * either kind replaces the listener that will receive the single result.
     */
    private class GdtHelper {
        LoadResultListener listener;
        private RewardVideoAD rewardAd;
        private boolean adLoaded;
        private boolean videoCached;
        private SplashAD splashAd;

        /**
         * Cleared at the start of each load and set by the first "ok" or "error", so the listener
         * gets exactly one result even if the SDK fires more callbacks later.
         */
        boolean resultSent = false;

        /**
         * Shows only after onADLoad has set adLoaded for the current ad. Otherwise it tells the
         * caller to wait through onAdFailed. videoCached is recorded but not checked here.
         */
        public void showAd() {
            if (adLoaded && rewardAd != null) {
                rewardAd.showAD();
                AdManager.getInstance().reportShowRequest();
                return;
            }
            callback.onAdFailed("请稍后，正在加载视频！");
        }

        public void initSdk() {
            GDTADManager gdt = GDTADManager.getInstance();
            gdt.initWith(mContext, AdManager.getInstance().config.get("gdt_appid").toString());
        }

        /**
         * The placement comes from the "ad_posid" entry that AdManager set during selection. The
         * listener is created before adLoaded is cleared and before loadAD is called.
         */
        public void loadAd(LoadResultListener listen) {
            listener = listen;
            resultSent = false;
            rewardAd = new RewardVideoAD(mContext, AdManager.getInstance().adInfo.get("ad_posid").toString(), new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    adLoaded = true;
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("ok");
                    }
                    Log.d(TAG, "eCPMLevel = " + rewardAd.getECPMLevel());
                }

                @Override
                public void onVideoCached() {
                    videoCached = true;
                    Log.i(TAG, "onVideoCached");
                }

                @Override
                public void onADShow() {
                    Log.i(TAG, "onADShow");
                    AdManager.getInstance().reportImpression();
                }

                @Override
                public void onADExpose() {
                    Log.i(TAG, "onADExpose");
                }

                @Override
                public void onReward() {
                    Log.i(TAG, "onReward");
                }

                @Override
                public void onADClick() {
                    AdManager.getInstance().reportClick();
                }

                @Override
                public void onVideoComplete() {
                    AdManager.getInstance().reportComplete();
                }

                @Override
                public void onADClose() {
                    callback.onLandingPageClose();
                }

                // The "error" result is sent only once. onAdFailed reaches the caller on every
                // error, even while loadTheAd goes on to try another source.
                @Override
                public void onError(AdError adError) {
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                    callback.onAdFailed("onError, error code: " + adError.getErrorCode() + ", error msg: "
                            + adError.getErrorMsg());
                }
            }, true);
            // Cleared before loadAD so a flag left from the previous load cannot let showAd show
            // an ad that has not loaded.
            adLoaded = false;

            rewardAd.loadAD();
        }

        /**
         * Fetches and shows a splash straight into the container. The first present or no-ad
         * callback decides the result. onADPresent copies gdt_splash_id into config["splash_id"]
         * before reporting, so the report carries the id of the splash actually shown. Dismiss and
         * click events go directly to callback_splash.
         */
        public void loadSplashAd(LoadResultListener listen, ViewGroup container) {
            listener = listen;
            resultSent = false;
            SplashADListener splashListener = new SplashADListener() {
                @Override
                public void onADDismissed() {
                    callback_splash.onSplashAdClose();
                }

                @Override
                public void onNoAD(AdError error) {
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                }

                @Override
                public void onADPresent() {
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("gdt_splash_id").toString());
                    AdManager.getInstance().reportSplashShow(AdManager.getInstance().config);
                    Log.i("----", "----onSplashAdSuccessPresentScreen");
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("ok");
                    }
                    callback_splash.onSplashAdSuccess();
                }

                @Override
                public void onADClicked() {
                    callback_splash.onSplashAdClick();
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("gdt_splash_id").toString());
                    AdManager.getInstance().reportSplashClick(AdManager.getInstance().config);
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                }
            };
            // The constructor needs an Activity and the config key gdt_posid_splash.
            // get(...).toString() throws if that key is missing.
            splashAd = new SplashAD((Activity) mContext,
                    AdManager.getInstance().config.get("gdt_posid_splash").toString(), splashListener);
            splashAd.fetchAndShowIn(container);
        }
    }

    private class YlbHelper {
        LoadResultListener listener;

        /**
         * Starts the SDK with the ylb_appid from config. It enables the SDK's debug logging and
         * multi-process support.
         */
        public void initSdk() {
            WNAdSdk.initialize(new WNAdConfig.Builder()
                    .setAppId(AdManager.getInstance().config.get("ylb_appid").toString())
                    .setDebug(true) // 在控制台输出优量pro的日志
                    .supportMultiProcess(true)
                    .setContext(mContext)
                    .build());
        }


        /**
         * Set only when onLoad delivers an ad, and kept until the next successful load replaces
         * it.
         */
        private WNRewardVideoAd rewardAd;
        boolean resultSent = false;

        /**
         * Passes the OAID from AdManager to the SDK just before showing, if getOAID has stored a
         * non-empty one by then. Does nothing when no ad has loaded.
         */
        public void showAd() {
            if (rewardAd != null) {
                if (AdManager.getInstance().getOaid() != null &&
                        !"".equals(AdManager.getInstance().getOaid())) {
                    WNAdSdk.setOaid(AdManager.getInstance().getOaid());
                }
                rewardAd.showRewardVideoAd((Activity) mContext);
                AdManager.getInstance().reportShowRequest();
            }
        }

        /**
         * Requests a portrait rewarded video for the selected ad_posid. On load it keeps the ad
         * and reports "ok", then attaches the listener that forwards impressions, clicks,
         * completion and close.
         */
        public void loadAd(LoadResultListener listen) {
            listener = listen;
            resultSent = false;
            WNAdSlot rewardVideoAdSlot =
                    new WNAdSlot.Builder().setSlotId(AdManager.getInstance().adInfo.get("ad_posid").toString()).setOrientation(Configuration.ORIENTATION_PORTRAIT).build();
            WNAdSdk.getAdManager().loadRewardVideoAd(rewardVideoAdSlot, new WNRewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                    Log.e("FM", "错误码 " + code + " : " + msg);
                }

                @Override
                public void onLoad(WNRewardVideoAd wnRewardVideoAd) {
                    if (wnRewardVideoAd != null) {
                        rewardAd = wnRewardVideoAd;
                        if (!resultSent) {
                            resultSent = true;
                            listener.onResult("ok");
                        }
                        rewardAd.setInteractionListener(new WNRewardVideoAd.InteractionListener() {
                            @Override
                            public void onAdShow() {
                                AdManager.getInstance().reportImpression();
                            }

                            @Override
                            public void onAdClick() {
                                AdManager.getInstance().reportClick();
                            }

                            @Override
                            public void onVideoComplete() {
                                AdManager.getInstance().reportComplete();
                            }

                            @Override
                            public void onRewardVerify(boolean b, int i, String s) {

                            }

                            @Override
                            public void onAdClose() {
                                callback.onLandingPageClose();
                            }
                        });
                    }
                }
            });
        }
    }

    private class OnewayHelper {
        LoadResultListener listener;

        /**
         * Sets the flag that lets loadSplashAd start the SDK on first use.
         */
        public void initSdk() {
            OnewayAd_init = 1;
            Log.e("----SplashAd", "init");
            OnewaySdk.configure(mContext, AdManager.getInstance().config.get("oneway_appid").toString());
            OnewaySdk.setDebugMode(true);
        }

        /**
         * Replaced on every loadAd. showAd then uses the newest ad and ignores any earlier one.
         */
        public OWRewardedAd rewardAd;
        boolean resultSent = false;

        /**
         * Shows only after the SDK says the ad is ready. Any exception is swallowed, so a failed
         * show gives the caller no callback.
         */
        public void showAd() {
            try {
                if (rewardAd != null) {
                    if (rewardAd.isReady()) {
                        rewardAd.show((Activity) mContext);
                        AdManager.getInstance().reportShowRequest();
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        /**
         * Creates and loads a rewarded ad for the selected ad_posid. onAdReady sends "ok" and
         * onSdkError sends "error", each guarded by resultSent. Show, finish, click and close
         * events go to AdManager or callback.
         */
        public void loadAd(LoadResultListener listen) {
            listener = listen;
            resultSent = false;
            rewardAd = new OWRewardedAd(
                    (Activity) mContext,
                    AdManager.getInstance().adInfo.get("ad_posid").toString(),
                    new OWRewardedAdListener() {
                        @Override
                        public void onAdReady() {
                            if (!resultSent) {
                                resultSent = true;
                                listener.onResult("ok");
                            }
                        }

                        @Override
                        public void onAdShow(String placementId) {
                            AdManager.getInstance().reportImpression();
                        }

                        @Override
                        public void onAdFinish(String placementId, OnewayAdCloseType type, String sessionId) {
                            AdManager.getInstance().reportComplete();
                        }

                        @Override
                        public void onAdClick(String placementId) {
                            AdManager.getInstance().reportClick();
                        }

                        @Override
                        public void onAdClose(String placementId, OnewayAdCloseType type) {
                            callback.onLandingPageClose();
                        }

                        @Override
                        public void onSdkError(OnewaySdkError code, String msg) {
                            if (!resultSent) {
                                resultSent = true;
                                listener.onResult("error");
                            }
                        }
                    }
            );

            rewardAd.loadAd();
        }

        /**
         * Starts the SDK first if initSdk has not run. It then shows the splash into the container
         * with a timeout of delay_second * 1000 ms, so 3 seconds gives 3000. onAdShow writes
         * oneway_splash_id into config["splash_id"] before reporting.
         */
        public void loadSplashAd(LoadResultListener listen, ViewGroup container) {
            if (OnewayAd_init == 0) {
                initSdk();
            }
            listener = listen;
            resultSent = false;
            new OWSplashAd(AdManager.getInstance().config.get("oneway_posid_splash").toString())
                    .show((Activity) mContext, container, new OWSplashAdListener() {

                @Override
                public void onAdShow() {
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("oneway_splash_id").toString());
                    AdManager.getInstance().reportSplashShow(AdManager.getInstance().config);
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("ok");
                    }
                    Log.e("----SplashAd", "onAdShow");
                    callback_splash.onSplashAdSuccess();
                }

                @Override
                public void onAdClick() {
                    Log.e("SplashAd", "onAdClick");
                    callback_splash.onSplashAdClick();
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("oneway_splash_id").toString());
                    AdManager.getInstance().reportSplashClick(AdManager.getInstance().config);
                }

                @Override
                public void onAdError(OnewaySdkError code, String msg) {
                    Log.e("----SplashAd", "展示开屏广告失败, " + code + ": " + msg);
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                }

                @Override
                public void onAdFinish() {
                    Log.e("SplashAd", "onAdFinish");
                    callback_splash.onSplashAdClose();
                }
            }, delay_second * 1000);
        }
    }

    private class QuysHelper {
        LoadResultListener listener;

        /**
         * Sets the flag before trying, so it stays 1 even if the calls below fail. The Application
         * comes from ActivityThread.currentApplication through reflection rather than from
         * mContext. Reflection failures are only printed.
         */
        public void initSdk() {
            QuysAd_init = 1;
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, (Object[]) null);
                QYSdk.init(application, AdManager.getInstance().config.get("quys_appid").toString(), null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        private MQYRewardVideoAd rewardAd = null;
        boolean resultSent = false;

        public void showAd() {
            try {
                if (rewardAd != null) {
                    rewardAd.showAd();
                    AdManager.getInstance().reportShowRequest();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        /**
         * Reports "error" at once when initSdk has never run, so loadTheAd moves on to another
         * source without calling the SDK. The "ok" result comes from onAdSuccess, not from
         * onAdReady.
         */
        public void loadAd(LoadResultListener listen) {
            listener = listen;
            resultSent = false;
            if (QuysAd_init == 0) {
                resultSent = true;
                listener.onResult("error");
                return;
            }
            String posid = AdManager.getInstance().adInfo.get("ad_posid").toString();
            // The position id also goes through SdkSelector.getCodeKey to get the third argument.
            rewardAd = new MQYRewardVideoAd(mContext, posid, SdkSelector.getCodeKey(posid), new QYRewardVideoListener() {
                @Override
                public void onAdReady() {//ready
                    // In this SDK's listener, the play-start callback and the impression report
                    // both fire from onAdReady.
                    callback.onVideoPlayStart();
                    AdManager.getInstance().reportImpression();
                }

                @Override
                public void onAdReward() {

                }

                @Override
                public void onAdClose() {
                    callback.onLandingPageClose();
                }

                @Override
                public void onAdVideoCompletion() {
                    AdManager.getInstance().reportComplete();
                }

                @Override
                public void onAdClick() {
                    AdManager.getInstance().reportClick();
                }

                @Override
                public void onAdError(int i, String s) {
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                }

                @Override
                public void onAdSuccess() {
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("ok");
                    }
                }
            });
            rewardAd.loadAd();
        }
    }

    private class KsHelper {
        LoadResultListener listener;
        private KsRewardVideoAd rewardAd = null;
        boolean resultSent = false;

        /**
         * Reads both ks_appid and ks_name from config. Either key missing throws at toString.
         * Download notifications are turned on and SDK debug logging is turned off.
         */
        public void initSdk() {
            //ks
            KsAd_init = 1;
            SdkConfig config = new SdkConfig.Builder().appId(AdManager.getInstance().config.get("ks_appid").toString())
                    .appName(AdManager.getInstance().config.get("ks_name").toString())
                    .showNotification(true) // 是否在通知栏展示下载信息：true为展示，false为不展示
                    .debug(false) // 是否开启sdk的调试日志
                    .build();
            KsAdSDK.init(mContext, config);
        }

        /**
         * ad_posid must be a decimal number, because Long.valueOf throws NumberFormatException for
         * any other text. When one or more ads arrive, the first is kept and "ok" is sent.
         */
        public void loadAd(LoadResultListener listen) {
            listener = listen;
            resultSent = false;
            final long posid = Long.valueOf(AdManager.getInstance().adInfo.get("ad_posid").toString());
            Log.i("----", "====ksposid:" +posid);
            KsScene scene = new KsScene.Builder(posid).build();
            //激励视频回调使用KsLoadManager.RewardVideoAdListener()
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

                @Override
                public void onError(int code, String msg) {
                    Log.i("----", "====msg:" +msg);
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                    //您可以拿到一个或多个广告，通知外界您有广告返回了
                    Log.i("----", "====msg ok:");
                    if (adList != null && adList.size() > 0) {
                        rewardAd = adList.get(0);
                        if (!resultSent) {
                            resultSent = true;
                            listener.onResult("ok");
                        }
                    }
                }
            });
        }

        /**
         * Starts the SDK first if needed and reads ks_posid_splash, which must also be numeric.
         * When the SDK has no load manager, no request is made. On load it makes the container
         * visible, adds the ad's view, sends "ok" and tells callback_splash that the splash
         * succeeded.
         */
        public void loadSplashAd(LoadResultListener listen, ViewGroup container) {
            if (KsAd_init == 0) {
                initSdk();
            }
            listener = listen;
            resultSent = false;
            final long posid = Long.valueOf(AdManager.getInstance().config.get("ks_posid_splash").toString());
            Log.i("----", "====2ksposid:" +posid);
            KsScene scene = new KsScene.Builder(posid).build();
            if (KsAdSDK.getLoadManager() != null) {
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        if (!resultSent) {
                            resultSent = true;
                            listener.onResult("error");
                        }
                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                        //您可以拿到一个开屏广告实例，并调用KsSplashScreenAd.getView()去获取广告的View，通常这些View的大小都是全屏的。
                        Log.i("----", "====3:" +splashScreenAd);
                        container.setVisibility(View.VISIBLE);
                        addSplashView(container, splashScreenAd);
                        if (!resultSent) {
                            resultSent = true;
                            listener.onResult("ok");
                        }
                        Log.e("SplashAd", "onAdShow");
                        callback_splash.onSplashAdSuccess();
                        Log.i("----", "====4:" +splashScreenAd);
                    }

                });
            }
        }

        /**
         * Adds the ad's view to the container and wires its events. Show error, normal end and
         * skip all end with onSplashAdClose. Show start and click both write ks_splash_id into
         * config["splash_id"] before reporting.
         */
        private void addSplashView(ViewGroup container, KsSplashScreenAd splashScreenAd) {
            //将View添加到您的容器
            container.addView(splashScreenAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    callback_splash.onSplashAdClick();
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("ks_splash_id").toString());
                    AdManager.getInstance().reportSplashClick(AdManager.getInstance().config);
                }

                @Override
                public void onAdShowError(int i, String s) {
                    callback_splash.onSplashAdClose();
                }

                @Override
                public void onAdShowEnd() {
                    callback_splash.onSplashAdClose();
                }

                @Override
                public void onAdShowStart() {
                    Log.i("----", "====onAdShowStart:");
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("ks_splash_id").toString());
                    AdManager.getInstance().reportSplashShow(AdManager.getInstance().config);
                }

                @Override
                public void onSkippedAd() {
                    callback_splash.onSplashAdClose();
                }
            }));
        }

        /**
         * Attaches the interaction listener just before showing and only while the SDK says the ad
         * is still enabled. Play start reports the impression, and play end reports completion.
         * Exceptions are swallowed, so a failed show gives no callback.
         */
        public void showAd() {
            try {
                if (rewardAd != null && rewardAd.isAdEnable()) {
                    rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            AdManager.getInstance().reportClick();
                        }

                        @Override
                        public void onPageDismiss() {
                            callback.onLandingPageClose();
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            callback.onVideoPlayError("激励视频\u2f34告播放出错");
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdManager.getInstance().reportComplete();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            callback.onVideoPlayStart();
                            AdManager.getInstance().reportImpression();
                        }

                        @Override
                        public void onRewardVerify() {

                        }
                    });

                    rewardAd.showRewardVideoAd((Activity) mContext, null);
                    AdManager.getInstance().reportShowRequest();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
    }

    private class SigmobHelper {
        LoadResultListener listener;

        /**
         * Reads sigmob_appid and sigmob_appkey and starts the shared ads instance with mContext.
         */
        public void initSdk() {
            SigmobAd_init = 1;
            WindAdOptions options = new WindAdOptions(AdManager.getInstance().config.get("sigmob_appid").toString(), AdManager.getInstance().config.get("sigmob_appkey").toString());
            WindAds ads = WindAds.sharedAds();
            ads.startWithOptions(mContext, options);
        }

        /**
         * Kept so showAd can check readiness by the same placement id used to load.
         */
        public WindRewardAdRequest request;
        /**
         * Reset at the start of each load and set by the first result, so loadTheAd gets exactly
         * one result per attempt.
         */
        boolean resultSent = false;

        /**
         * Uses the SDK's shared rewarded-video instance and shows only when the placement of the
         * last request reports ready. Nothing happens when no load has been requested.
         */
        public void showAd() {
            WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
            try {
                if (request != null) {
                    if (windRewardedVideoAd.isReady(request.getPlacementId())) {
                        windRewardedVideoAd.show((Activity) mContext, request);
                        AdManager.getInstance().reportShowRequest();
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        /**
         * The SDK's rewarded object is shared, so setting a listener replaces the one from the
         * previous load, and later events from an older ad reach this one. The request is kept in
         * request before loading so showAd can check the same placement. An exception thrown while
         * requesting becomes an "error" result.
         */
        public void loadAd(LoadResultListener listen) {
            if (SigmobAd_init == 0) {
                initSdk();
            }
            listener = listen;
            resultSent = false;
            WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();


            windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
                @Override
                public void onVideoAdLoadSuccess(String placeId) {
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("ok");
                    }
                }

                @Override
                public void onVideoAdPreLoadSuccess(String placeId) {
                }

                @Override
                public void onVideoAdPreLoadFail(String placeId) {

                }

                @Override
                public void onVideoAdLoadError(WindAdError error, String placementId) {
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                }

                @Override
                public void onVideoAdPlayStart(String placeId) {
                    AdManager.getInstance().reportImpression();
                }

                @Override
                public void onVideoAdPlayEnd(String placeId) {
                    AdManager.getInstance().reportComplete();
                }

                @Override
                public void onVideoAdPlayError(WindAdError error, String placeId) {


                }

                @Override
                public void onVideoAdClicked(String placeId) {

                    AdManager.getInstance().reportClick();
                }

                @Override
                public void onVideoAdClosed(WindRewardInfo rewardInfo, String placeId) {
                    callback.onLandingPageClose();
                }
            });

            try {
                request = new WindRewardAdRequest(AdManager.getInstance().adInfo.get("ad_posid").toString(), null, null);
                windRewardedVideoAd.loadAd((Activity) mContext, request);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                if (!resultSent) {
                    resultSent = true;
                    listener.onResult("error");
                }
            } catch (Exception e) {
                if (!resultSent) {
                    resultSent = true;
                    listener.onResult("error");
                }
            }
        }

        /**
         * Requests a splash for sigmob_posid_splash with auto-hide turned off and the fetch delay
         * set to delay_second. The first present or fail-to-present callback decides the result.
         * Presenting writes sigmob_splash_id into config["splash_id"] before reporting, and close
         * and click go to callback_splash.
         */
        public void loadSplashAd(LoadResultListener listen, ViewGroup adContainer) {
            if (SigmobAd_init == 0) {
                initSdk();
            }
            listener = listen;
            resultSent = false;
            final WindSplashAdRequest splashRequest = new WindSplashAdRequest(AdManager.getInstance().config.get("sigmob_posid_splash").toString(), null, null);
            splashRequest.setDisableAutoHideAd(true);
            splashRequest.setFetchDelay(delay_second);

            WindSplashAD windSplashAD = new WindSplashAD((Activity) mContext, null, splashRequest, new WindSplashADListener() {
                @Override
                public void onSplashAdSuccessPresentScreen() {
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("sigmob_splash_id").toString());
                    AdManager.getInstance().reportSplashShow(AdManager.getInstance().config);
                    Log.i("----", "----onSplashAdSuccessPresentScreen");
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("ok");
                    }
                    callback_splash.onSplashAdSuccess();
                }

                @Override
                public void onSplashAdFailToPresent(WindAdError windAdError, String placement) {
                    Log.i("----", "----onSplashAdFailToPresent");
                    if (!resultSent) {
                        resultSent = true;
                        listener.onResult("error");
                    }
                }

                @Override
                public void onSplashClosed() {
                    Log.i("----", "----onSplashClosed");
                    callback_splash.onSplashAdClose();
                }

                @Override
                public void onSplashAdClicked() {
                    callback_splash.onSplashAdClick();
                    AdManager.getInstance().config.put("splash_id", AdManager.getInstance().config.get("sigmob_splash_id").toString());
                    AdManager.getInstance().reportSplashClick(AdManager.getInstance().config);
                }
            });
        }
    }
}
