/*
 * Runs the launch screen: it records a start time, asks the presenter for a version check and
 * reads an id query parameter from the launching intent's URI. Once the version outcome arrives in
 * version, an update dialog may show; otherwise first-run users see a consent dialog that must be
 * accepted, and everyone else goes to goMain. goMain shows a splash ad in container and, when the
 * ad fails, closes or cannot load, routes to product details for a deep-link id, to login with no
 * stored user id, or to the main screen, then finishes.
 */
package com.altedex.yunyou.ui.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.callarex.ad.RewardVideoAd;
import com.callarex.ad.listener.ISplashAdListener;
import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VersionBean;
import com.altedex.yunyou.present.IndexSetPresent;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;
import com.altedex.yunyou.util.StringUtils;

public class WelcomeActivity extends XMainActivity<IndexSetPresent> {
    /**
     * Hosts the splash ad view passed to loadSplashAd in goMain.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Set in initData; goMain logs the milliseconds elapsed since this moment.
     */
    long longTime=0L;
    /**
     * Product id from the launching URI's id query parameter; null or empty means no deep link, so
     * goMain falls back to login or main.
     */
    String id;
    /**
     * Reused for each navigation; every path builds a new Bundle before calling readyGo.
     */
    Bundle bundle;
    @Override
    public int getLayoutId() {
        return R.layout.layout_welcome;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        longTime = System.currentTimeMillis();
        checkVersion();
        checkHtml();
    }

    private void checkHtml() {
        Uri mUri = getIntent().getData();
        if (mUri != null) {
            // getQueryParameter gives null when the parameter is absent, which the
            // TextUtils.isEmpty checks in goMain treat the same as an empty id.
            id = mUri.getQueryParameter("id");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the version check is repeated; id keeps whatever the first intent's URI gave, since
        // checkHtml is not called here.
        checkVersion();
    }

    private void checkVersion() {
        // Passes the installed version name and the version code turned into a string, so code 12
        // is sent as "12".
        getP().version(Kits.Package.getVersionName(context), 0, Kits.Package.getVersionCode(context) + "");
    }
    @Override
    public IndexSetPresent newP() {
        return new IndexSetPresent();
    }
    public void version(boolean is, VersionBean result, NetError error) {
        // is is checked first, so result is only read on success; a failed check, a nonzero code,
        // missing data or a missing URL all fall to the else branch and start the app normally.
        if (is && result.getCode() == 0 && result.getData() != null && result.getData().getVersionUrl() != null) {
            // Type 0 is an optional update: only the cancel listener continues the launch, to the
            // consent dialog on first run or goMain otherwise.
            if (result.getData().getVersionType() == 0) {
                WelcomeActivity activity=this;
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setDownloadUrl(result.getData().getVersionUrl())
                                        .setTitle("发现新版本" + result.getData().getVersionName())
                                        .setContent(result.getData().getVersionInstruction()))
                        .setOnCancelListener(() -> {
                                    //点击取消执行方法
                                    if (PreManager.instance(activity.context).getFristApp()){
                                        ysDialog();
                                    }else {
                                        goMain();
                                    }
                                }
                        )
                        .setForceRedownload(true)
                        .setShowDownloadingDialog(true)
                        .setShowNotification(false)
                        .executeMission(this);

            } else if (result.getData().getVersionType() == 1) {
                // Type 1 is a forced update with no cancel path; the force-update listener
                // finishes this activity, so this branch never reaches goMain.
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setDownloadUrl(result.getData().getVersionUrl())
                                        .setTitle("发现新版本（重要更新）" + result.getData().getVersionName())
                                        .setContent(result.getData().getVersionInstruction()))
                        .setForceRedownload(true)
                        .setShowDownloadingDialog(true).setShowNotification(false)
                        .setForceUpdateListener(() -> finish())
                        .executeMission(this);
            }else {
                // Any other version type is handled as if there were no update.
                if (PreManager.instance(context).getFristApp()){
                    ysDialog();
                }else {
                    goMain();
                }
            }
        }else{
            if (PreManager.instance(context).getFristApp()){
                ysDialog();
            }else {
                goMain();
            }
        }
    }
    private void goMain() {
        // Logs the elapsed launch time; initData at 1000 ms and goMain at 2500 ms logs 1500.
        Log.d("1111", "goMain: "+((System.currentTimeMillis()-longTime)));
        try{
            // Navigation waits on the ad: success only logs, while failure and close both route
            // and finish. If loadSplashAd throws, the catch block routes the same way.
            RewardVideoAd.getInstance().loadSplashAd(this, 4, new ISplashAdListener() {
                @Override
                public void onSplashAdSuccess() {
                    printStatusMsg("成功。。。。。。:");
                }

                @Override
                public void onSplashAdFailed(String msg) {
                    printStatusMsg("onSplashAdFailed:" + msg);
                    // A deep-link id takes precedence over login state, so a product link opens
                    // details even for a logged-out user.
                    if (!TextUtils.isEmpty(id)) {
                        // App.is_h5 is set before opening details; "goodsId" carries the id and
                        // isSecKill is always true on this path.
                        App.is_h5="10003";
                        bundle=new Bundle();
                        bundle.putString("goodsId",id);
                        bundle.putBoolean("isSecKill",true);
                        readyGo(CommodityDetailsActivity.class,bundle);
                    } else {
                        // No stored user id means nobody is logged in, so login is shown;
                        // otherwise the main screen.
                        if (StringUtils.isEmpty(PreManager.instance(context).getUserId())){
                            readyGo(LoginActivity.class);
                        }else {
                            readyGo(MainActivity.class);
                        }

                    }
                    // Finishing after readyGo removes the launch screen, so back does not return
                    // to it.
                    finish();
                }

                @Override
                public void onSplashAdClick() {
                    printStatusMsg("onSplashAdClick.");
                }

                @Override
                public void onSplashAdClose() {
                    printStatusMsg("onSplashAdClose.");
                    // Same routing as onSplashAdFailed, run when the ad is closed after showing.
                    if (!TextUtils.isEmpty(id)) {
                        App.is_h5="10003";
                        bundle=new Bundle();
                        bundle.putString("goodsId",id);
                        bundle.putBoolean("isSecKill",true);
                        readyGo(CommodityDetailsActivity.class,bundle);
                    } else {
                        if (StringUtils.isEmpty(PreManager.instance(context).getUserId())){
                            readyGo(LoginActivity.class);
                        }else {
                            readyGo(MainActivity.class);
                        }

                    }
                    finish();
                }


            }, container);
        }catch (Exception e){
            Log.d("1111", "e: "+e.getMessage());

            // Fallback for an exception thrown by loadSplashAd, so a failing ad load still leaves
            // the launch screen instead of stalling.
            if (!TextUtils.isEmpty(id)) {
                App.is_h5="10003";
                bundle=new Bundle();
                bundle.putString("goodsId",id);
                bundle.putBoolean("isSecKill",true);
                readyGo(CommodityDetailsActivity.class,bundle);
            } else {
                if (StringUtils.isEmpty(PreManager.instance(context).getUserId())){
                    readyGo(LoginActivity.class);
                }else {
                    readyGo(MainActivity.class);
                }

            }
            finish();
        }
    }
    private void printStatusMsg(String msg) {
        // Null messages are dropped rather than logged.
        if (msg != null) {
            Log.d("----", msg);
        }
    }
    //隐私政策
    private void ysDialog() {
        //为对话框设置视图。
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ys, null);
        //创建一个AlertDialog。调用该类的构造函数。
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(view);
        //创建一个显示对话框。
        AlertDialog dialog = builder.create();
        // Not cancelable, so back presses and outside taps can't dismiss it; only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();

        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_apply = (Button) view.findViewById(R.id.btn_apply);
        WelcomeActivity activity = this;
        // The text links open WebActivity with type 3 or 11 while the dialog stays open, so the
        // user returns to the same choice.
        tv1.setOnClickListener((v) -> {
            bundle = new Bundle();
            bundle.putInt("type",3);
            readyGo(WebActivity.class,bundle);

        });
        tv2.setOnClickListener((v) -> {
            bundle = new Bundle();
            bundle.putInt("type",11);
            readyGo(WebActivity.class,bundle);

        });
        btn_apply.setOnClickListener((v) -> {
            // Clearing the first-run flag before goMain means later launches skip this dialog.
            PreManager.instance(activity.context).saveFristApp(false);
            goMain();
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener((v) -> {
            // Declining closes the dialog and the launch screen without continuing to goMain.
            dialog.dismiss();
            finish();
        });
    }
}
