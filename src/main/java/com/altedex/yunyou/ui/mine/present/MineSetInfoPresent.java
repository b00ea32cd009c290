/*
 * Serves UserSettingActivity with two signed requests: the user detail from the mine service and a
 * version check from the public service. Each signs an empty body, the current millisecond
 * timestamp, a fixed secret and a relative path, then passes the timestamp text and signature to
 * the service call. userSettingDetail reports failures as a message string through BaseSubscriber,
 * while version reports a NetError through ApiSubscriber.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.App;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.mobel.VersionBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.UserSettingActivity;
import com.altedex.yunyou.ui.mine.bean.UserSettingBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MineSetInfoPresent extends XPresent<UserSettingActivity> {
    /**
     * The view callback is userSetting rather than a method named after this request; on failure
     * it receives a null bean and the message.
     */
    public void userSettingDetail(String userId, String token) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "wander/user/detail";
        Api.getMineModelService()
                .userSettingDetail(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token)
                .compose(XApi.<UserSettingBean>getApiTransformer())
                .compose(XApi.<UserSettingBean>getScheduler())
                .compose(getV().<UserSettingBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<UserSettingBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().userSetting(false,null,message);
                    }

                    @Override
                    protected void onSuccess(UserSettingBean bean) {
                        getV().userSetting(true,bean,null);
                    }
                });
    }
    /**
     * Unlike the other requests, this one is not composed with bindToLifecycle, and the user id
     * comes from PreManager instead of a parameter. versionName and phoneType are part of the
     * signed path. versionCode is only sent with the request.
     */
    public void version(String versionName,int phoneType,String versionCode) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        // Example: versionName "1.2" with phoneType 0 gives
        // wander/api/version/1.2/0/version.
        String url = "wander/api/version/"+versionName+"/"+phoneType+"/version";
        // The user id is read from PreManager with the application context at call time, so it is
        // whatever id is stored at that moment.
        Api.getPublicModelService()
                .version(PreManager.instance(App.getContext()).getUserId(),
                         timestamp + "",
                         SignUtil.sign(playBody, timestamp, secret, url),
                         versionName,
                         phoneType,
                         versionCode)
                .compose(XApi.<VersionBean>getApiTransformer())
                .compose(XApi.<VersionBean>getScheduler())
                .subscribe(new ApiSubscriber<VersionBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().version(false,null,e);
                    }

                    @Override
                    public void onNext(VersionBean bean) {
                        getV().version(true,bean,null);
                    }
                });
    }

}
