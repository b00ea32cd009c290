package com.altedex.yunyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.BaseApplication;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VersionBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.dialog.NoticeDialog;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.versionupdate.LatestVersionDialog;
import com.altedex.yunyou.ui.versionupdate.VersionUpdateFragmentDialog;
import com.altedex.yunyou.util.ActivityManager;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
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
    /** The notice on screen: a code -8 is reported twice (interceptor and subscriber), shown once. */
    private static NoticeDialog noticeDialog;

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
     * Code 403: the session is over: the stored user is cleared and the login screen opens. After a
     * product link (is_h5 "10003") the task is kept, since login then only closes itself.
     */
    @Override
    public void userLoginExpire() {
        PreManager.instance(this).saveUserId("");
        int flags = "10003".equals(is_h5) ? Intent.FLAG_ACTIVITY_NEW_TASK
                : Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        startActivity(new Intent(this, LoginActivity.class).putExtra("is_h5", is_h5).setFlags(flags));
    }

    /**
     * Code -8: the server's notice, over the screen on top.
     */
    @Override
    public void notice() {
        Activity top = ActivityManager.getTopActivity();
        if (top == null || (noticeDialog != null && noticeDialog.isShowing())) {
            return;
        }
        final NoticeDialog dialog = new NoticeDialog(top);
        noticeDialog = dialog;
        dialog.show();
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (noticeDialog == dialog) {
                    noticeDialog = null;
                }
            }
        });
    }

    /**
     * Code -9: a new version must be installed: the version is asked for as at the start, and the
     * update prompt shown.
     */
    @Override
    public void versionUpdate() {
        long time = TimeUtils.getNowTimeMills();
        String versionName = Kits.Package.getVersionName(this);
        String path = "wander/api/version/" + versionName + "/" + 0 + "/version";
        Api.getPublicModelService()
                .version(PreManager.instance(this).getUserId(), time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", path),
                        versionName, 0, Kits.Package.getVersionCode(this) + "")
                .compose(XApi.<VersionBean>getApiTransformer())
                .compose(XApi.<VersionBean>getScheduler())
                .subscribe(new ApiSubscriber<VersionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(VersionBean bean) {
                        Activity top = ActivityManager.getTopActivity();
                        if (!(top instanceof FragmentActivity)
                                || ((FragmentActivity) top).getSupportFragmentManager().findFragmentByTag("version") != null) {
                            return;
                        }
                        if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getVersionUrl() != null) {
                            new VersionUpdateFragmentDialog(top, bean.getData().getVersionType(),
                                    bean.getData().getVersionName(), bean.getData().getVersionUrl())
                                    .showNow(((FragmentActivity) top).getSupportFragmentManager(), "version");
                        } else {
                            new LatestVersionDialog(top, "已经是最新版本").show();
                        }
                    }
                });
    }
}
