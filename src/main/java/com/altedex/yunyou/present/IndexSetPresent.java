package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.App;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VersionBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.login.WelcomeActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * Presenter for WelcomeActivity. Every result goes to version(success, bean, error): failure gives
 * (false, null, error), success gives (true, bean, null).
 */
public class IndexSetPresent extends XPresent<WelcomeActivity> {

    public void version(String versionName, int phoneType, String versionCode) {
        long time = TimeUtils.getNowTimeMills();
        // versionName and phoneType are signed as part of the path, so they must match the values
        // sent to the service. A null versionName is concatenated as the text "null".
        String path = "wander/api/version/" + versionName + "/" + phoneType + "/version";
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", path);
        // The user id comes from PreManager here rather than SignUtil.getUserId(). This chain is
        // bound until the view is destroyed.
        Api.getPublicModelService()
                .version(PreManager.instance(App.getContext()).getUserId(), time + "", sign, versionName, phoneType, versionCode)
                .compose(XApi.<VersionBean>getApiTransformer())
                .compose(XApi.<VersionBean>getScheduler())
                .compose(getV().<VersionBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<VersionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().version(false, null, error);
                    }

                    @Override
                    public void onNext(VersionBean bean) {
                        getV().version(true,bean, null);
                    }
                });
    }
}
