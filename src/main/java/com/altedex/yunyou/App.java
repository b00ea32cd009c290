package com.altedex.yunyou;

import android.content.Context;

import cn.droidlover.xdroidmvp.mvp.BaseApplication;

import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.util.ActivityManager;
import com.callarex.ad.RewardVideoAd;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class App extends BaseApplication {

    private static Context context;

    /** The face check's actions, filled by MainActivity. */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;
    /** The face check's default quality level. */
    public static int qualityLevel = 0;
    public static boolean mIsInitSuccess;
    /** 1 once the user accepted the trade contract. */
    public static int tradeStatus;
    /** "10003" when the app was opened by a product link. */
    public static String is_h5;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityManager());
        RewardVideoAd.getInstance().init(this, getString(R.string.app_name), "YOUR_CUSTOMER_ID", "YOUR_POSID_LIST");
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Code 403: the session is over; the stored user is cleared.
     */
    @Override
    public void userLoginExpire() {
        PreManager.instance(this).saveUserId("");
    }

    /**
     * Code -8: the server's notice.
     */
    @Override
    public void notice() {
    }

    /**
     * Code -9: a new version must be installed.
     */
    @Override
    public void versionUpdate() {
    }
}
