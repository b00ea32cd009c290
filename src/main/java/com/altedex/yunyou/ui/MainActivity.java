/*
 * Hosts four bottom-tab fragments in one container (R.id.fl_main). The start tab comes from the
 * "goType" intent extra, and later tab changes hide the visible fragment and then show or add the
 * chosen one. At startup the activity registers with EventBus, fills the shared App.livenessList,
 * copies quality thresholds into the face SDK config, and then initializes the SDK with a license,
 * storing the outcome in App.mIsInitSuccess. The field fragment tracks the visible fragment and is
 * shared by setDefaultFragment and switchContent. setDefaultFragment must run first because it is
 * where fragmentManager gets assigned. Back presses and BackExitEvent share one two-second
 * double-press exit timer.
 */
package com.altedex.yunyou.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XMainActivity;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.Constants;
import com.altedex.yunyou.event.BackExitEvent;
import com.altedex.yunyou.ui.home.fragment.HomeFragment;
import com.altedex.yunyou.ui.mall.fragment.MallFragment;
import com.altedex.yunyou.ui.mine.fragment.MineFragment;
import com.altedex.yunyou.ui.travel.TravelFragment;
import com.altedex.yunyou.util.BottomNavigationViewHelper;
import com.altedex.yunyou.util.StringUtils;
import com.altedex.yunyou.util.face.manager.QualityConfigManager;
import com.altedex.yunyou.util.face.model.QualityConfig;
import com.altedex.yunyou.util.face.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends XMainActivity {

    private static final String TAG = "MainActivity";
    int auditStatus = 1;
    /**
     * Overwritten in initData by the "goType" extra, which selects the first tab: "mine", "mall",
     * "travel", or anything else for home.
     */
    private String goType = "";

    @BindView(R.id.bnve)
    BottomNavigationViewEx navigation;
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard keeps a repeated initData from registering twice, because EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before initLicense, because setFaceConfig copies App.livenessList into the SDK
        // config.
        addActionLive();
        initLicense();
        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        goType = getIntent().getStringExtra("goType");

        // Each branch creates its fragment lazily, adds it as the first content and then selects
        // the matching menu index (3 mine, 2 mall, 1 travel). Selecting the item fires the
        // listener, which calls showFragment, so the selected icon is set. switchContent does
        // nothing there because this.fragment is already that instance. The home branch selects no
        // item explicitly.
        if (StringUtils.equals(goType, "mine")) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            setDefaultFragment(mineFragment);
            navigation.setSelectedItemId(navigation.getMenu().getItem(3).getItemId());
        } else if (StringUtils.equals(goType, "mall")) {
            if (mallFragment == null) {
                mallFragment = new MallFragment();
            }
            setDefaultFragment(mallFragment);
            navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
        } else if (StringUtils.equals(goType, "travel")) {
            if (travelFragment == null) {
                travelFragment = new TravelFragment();
            }
            setDefaultFragment(travelFragment);
            navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        } else {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            setDefaultFragment(homeFragment);
        }


        // Clearing the tint list keeps the icons in their drawn colors, so the swapped selected
        // and unselected drawables are not recolored.
        navigation.setItemIconTintList(null);
    }

    /**
     * Clears the list before adding, so repeated calls never duplicate entries. The list order
     * Eye, Mouth, HeadRight is what the SDK receives, and App.isLivenessRandom decides whether it
     * is shuffled.
     */
    private void addActionLive() {
        App.livenessList.clear();
        App.livenessList.add(LivenessTypeEnum.Eye);
        App.livenessList.add(LivenessTypeEnum.Mouth);
        App.livenessList.add(LivenessTypeEnum.HeadRight);
    }

    /**
     * When setFaceConfig returns false because the quality config could not be loaded, the SDK is
     * never initialized and App.mIsInitSuccess keeps whatever value it had.
     */
    private void initLicense() {
        if (!setFaceConfig(context)) {
            showToast(context,
                    "初始化失败 = json配置文件解析出错", 1);
            return;
        }
        // The SDK reports through the callback, and the only lasting result is the
        // App.mIsInitSuccess flag, which is true on success and false on failure.
        FaceSDKManager.getInstance().initialize(context,
                Constants.licenseID, Constants.licenseFileName,
                new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        Log.d(TAG, "initSuccess: ");
                        App.mIsInitSuccess = true;
                    }

                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        Log.d(TAG, "errMsg: " + errMsg);
                        Log.d(TAG, "errCode: " + errCode);
                        App.mIsInitSuccess = false;
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_main;
    }







    /**
     * Looks up the four menu items on every call and stores them in fields. The listener must call
     * this before its switch, because those fields are null until the first call.
     */
    private void resetToDefaultIcon() {
        //未选中item的背景，以及icon
        home = navigation.getMenu().findItem(R.id.tab_home);
        travel = navigation.getMenu().findItem(R.id.tab_travel);
        mall = navigation.getMenu().findItem(R.id.tab_mall);
        mine = navigation.getMenu().findItem(R.id.tab_mine);

        home.setIcon(R.mipmap.tab_home);
        travel.setIcon(R.mipmap.tab_travel);
        mall.setIcon(R.mipmap.tab_store);
        mine.setIcon(R.mipmap.tab_my);
    }

    /**
     * The fragment currently shown in fl_main. switchContent compares against it by identity.
     */
    Fragment fragment;
    /**
     * Each tab fragment is created once and reused, so hiding it keeps its state between switches.
     */
    HomeFragment homeFragment;
    TravelFragment travelFragment;
    MallFragment mallFragment;
    MineFragment mineFragment;

    private MenuItem home, travel, mall, mine;

    /**
     * Resets all four icons, shows the tab's fragment, and then sets that tab's selected icon.
     * Returning true lets the item become selected, while an unknown id returns false and leaves
     * the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        resetToDefaultIcon();
        switch (item.getItemId()) {
            case R.id.tab_home:
                showFragment(0);
                home.setIcon(R.mipmap.tab_home_selected);
                return true;
            case R.id.tab_travel:
                showFragment(1);
                travel.setIcon(R.mipmap.tab_travel_selected);
                return true;
            case R.id.tab_mall:
                showFragment(2);
                mall.setIcon(R.mipmap.tab_store_selected);
                return true;
            case R.id.tab_mine:
                showFragment(3);
                mine.setIcon(R.mipmap.tab_my_selected);
                return true;
            default:


                return false;
        }

    };

    /**
     * Assigned only in setDefaultFragment. switchContent depends on it being set.
     */
    private FragmentManager fragmentManager;


    /**
     * Time of the last counted back press, in milliseconds. Because it starts at 0, the first
     * press always produces the toast.
     */
    private long mPressedTime = 0;

    @Override
    public void onBackPressed() {


        // While the travel tab is visible, the back press goes to its onBack and this method never
        // exits the app.
        if (fragment instanceof TravelFragment) {
            ((TravelFragment) fragment).onBack();
        } else {
            // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 gives
            // a gap of 1500, which is not over 2000, so the app finishes and the process exits. A
            // press at 12500 instead gives 2500, which shows the toast again and restarts the
            // timer.
            long mNowTime = System.currentTimeMillis();//获取本次按键时间
            if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mPressedTime = mNowTime;
            } else {//退出程序
                finish();
                System.exit(0);

            }
        }


    }

    /**
     * Runs on the main thread so Toast and finish are called there. It shares mPressedTime with
     * onBackPressed, so a back press followed by this event within 2000 ms exits the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backExitEvent(BackExitEvent event) {
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {//退出程序
            finish();
            System.exit(0);
        }
    }

    /**
     * Maps positions 0 to 3 to home, travel, mall and mine, creating each fragment on first use.
     * Any other position does nothing.
     */
    private void showFragment(int position) {
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            switchContent(homeFragment);
        } else if (position == 1) {
            if (travelFragment == null) {
                travelFragment = new TravelFragment();
            }
            switchContent(travelFragment);
        } else if (position == 2) {
            if (mallFragment == null) {
                mallFragment = new MallFragment();
            }
            switchContent(mallFragment);
        } else if (position == 3) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            switchContent(mineFragment);
        }

    }

    /**
     * Adds the fragment without hiding anything and records it as current. Called once from
     * initData, and it is the only place fragmentManager is set.
     */
    private void setDefaultFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.fl_main, fragment).commit();
        this.fragment = fragment;

    }

    /**
     * Requires setDefaultFragment to have run, so that this.fragment and fragmentManager are
     * non-null. A fragment that was never added is added to fl_main, and one added earlier is just
     * shown again.
     */
    public void switchContent(Fragment fragment) {
        if (this.fragment != fragment) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                ft.hide(this.fragment)
                        .add(R.id.fl_main, fragment)
                        .commit();
            } else {
                ft.hide(this.fragment).show(fragment).commit();
            }
            this.fragment = fragment;
        }
    }


    //本地算法精度
    public boolean setFaceConfig(Context context) {
        // Starts from the SDK's current config object and reads the saved quality level, falling
        // back to App.qualityLevel. It loads that level's quality file and copies its thresholds
        // into the config. Returns false only when the file yields no config, and in that case
        // nothing is written back to the SDK.
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // SDK初始化已经设置完默认参数（推荐参数），您也根据实际需求进行数值调整

        // 读取保存的质量等级，未保存时使用默认等级
        int qualityLevel = (int) new SharedPreferencesUtil(context).
                getSharedPreference("quality_save", -1);
        // -1 is the default passed to getSharedPreference and means no level was saved.
        if (qualityLevel == -1) {
            qualityLevel = App.qualityLevel;
        }
        QualityConfigManager msManager = QualityConfigManager.getInstance();
        msManager.readQualityFile(context.getApplicationContext(), qualityLevel);
        QualityConfig config = msManager.getConfig();
        if (config == null) {
            return false;
        }
        // 模糊度范围 （0-1） 推荐小于0.7
        faceConfig.setBlurnessValue(config.getBlur());

        // 最小光照阈值（0-255）推荐大于40
        faceConfig.setBrightnessValue(config.getMinIllum());

        // 最大光照阈值（0-255）推荐小于240
        faceConfig.setBrightnessMaxValue(config.getMaxIllum());

        // 左眼遮挡阈值（0-1）推荐小于0.5
        faceConfig.setOcclusionLeftEyeValue(config.getLeftEyeOcclusion());

        // 右眼遮挡阈值（0-1）推荐小于0.5
        faceConfig.setOcclusionRightEyeValue(config.getRightEyeOcclusion());

        // 鼻子遮挡阈值（0-1）推荐小于0.5
        faceConfig.setOcclusionNoseValue(config.getNoseOcclusion());

        // 嘴巴遮挡阈值（0-1）推荐小于0.5
        faceConfig.setOcclusionMouthValue(config.getMouseOcclusion());

        // 左脸颊遮挡阈值（0-1）推荐小于0.8
        faceConfig.setOcclusionLeftContourValue(config.getLeftContourOcclusion());

        // 右脸颊遮挡阈值（0-1）推荐小于0.8
        faceConfig.setOcclusionRightContourValue(config.getRightContourOcclusion());

        // 下颚遮挡阈值（0-1）推荐小于0.6
        faceConfig.setOcclusionChinValue(config.getChinOcclusion());

        // 头部姿态角度（pitch,roll,yaw）推荐小于15度
        faceConfig.setHeadPitchValue(config.getPitch());
        faceConfig.setHeadYawValue(config.getYaw());
        faceConfig.setHeadRollValue(config.getRoll());

        // 人脸最小检测值（80-200），越小检测距离越远，性能越差，推荐120
        faceConfig.setMinFaceSize(200);

        // These settings, like the minimum face size above, are fixed constants and do not depend
        // on the quality level.
        faceConfig.setNotFaceValue(0.6f); // 非人脸的阈值,越大越表示不是人脸
        faceConfig.setEyeClosedValue(0.7f); // 闭眼阈值

        faceConfig.setCacheImageNum(3); // 设置缓存图片张数

        // 设置活体动作列表
        faceConfig.setLivenessTypeList(App.livenessList);

        // 设置活体动作，是否随机
        faceConfig.setLivenessRandom(App.isLivenessRandom);

        // 设置提示音开关
        faceConfig.setSound(App.isOpenSound);

        // 设置小人动作幅度的阈值(0-1)
        faceConfig.setScale(1.0f);

        // 设置抠图高
        faceConfig.setCropHeight(640);

        // 设置抠图宽
        faceConfig.setCropWidth(480);

        // 设置抠图人脸框与背景比
        faceConfig.setEnlargeRatio(1.5f);

        // 设置加密类型
        faceConfig.setSecType(0);
        faceConfig.setTimeDetectModule(15000L);
        faceConfig.setFaceFarRatio(0.4f);
        faceConfig.setFaceClosedRatio(1.0f);
        // Installs the adjusted config. initLicense relies on this happening before initialize is
        // called.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to a destroyed activity and
        // from keeping a reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
