/*
 * Presenter for the advertising-use screen: each public method takes one current-time reading in
 * milliseconds, signs it together with an endpoint path, calls a service obtained from Api, and
 * reports back to the attached UseAdvertisingActivity. The view method it calls has the same name
 * and takes a success flag, the data and an error. Every request runs through XApi's API
 * transformer and scheduler and is then bound to the activity's lifecycle. useAd and
 * useAdDescription report failures as a message string via BaseSubscriber. The two upload methods
 * report a NetError via ApiSubscriber and stay bound until the DESTROY event.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.activity.UseAdvertisingActivity;
import com.altedex.yunyou.ui.prop.bean.UseAdDescriptionBean;
import com.altedex.yunyou.ui.prop.bean.UseAdvertisingBean;
import com.altedex.yunyou.ui.prop.body.UseAdBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class UseAdPresent extends XPresent<UseAdvertisingActivity> {

    /**
     * 使用广告接口
     */
    public void useAd(String userId, String userToken, UseAdBody body) {
        // The same time value is sent as the timestamp argument and fed into the signature, so
        // both must come from this one reading; a second call to getNowTimeMills could make them
        // differ.
        long time = TimeUtils.getNowTimeMills();
        // The path string given to the signer names the endpoint being called, so changing the
        // endpoint needs a matching change to this path.
        Api.getMineModelService().useAd(time + "",
        SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/advertising/used/useAdvert"),
        userId, userToken, body)
        .compose(XApi.getApiTransformer())
        .compose(XApi.getScheduler())
        .compose(getV().bindToLifecycle())
        .subscribe(new BaseSubscriber<UseAdvertisingBean>() {
            @Override
            protected void onFailed(String msg) {
                // On failure the view gets false, null data and the message, so it must check the
                // flag before it reads the data.
                getV().useAd(false, null, msg);
            }

            @Override
            protected void onSuccess(UseAdvertisingBean data) {
                getV().useAd(true, data, null);
            }
        });
    }

    public void uploadPic(Map<String, RequestBody> map) {
        long time = TimeUtils.getNowTimeMills();
        // Unlike useAd, the user id comes from SignUtil rather than from a parameter, and it is
        // passed before the time.
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), time + "",
        SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/public/uploadImage")
        , map)
        .compose(XApi.getApiTransformer())
        .compose(XApi.getScheduler())
        .compose(getV().bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiSubscriber<UploadImgBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().uploadPic(false, null, error);
            }

            @Override
            public void onNext(UploadImgBean data) {
                // Success is reported from onNext, so the view is told once for each emitted item.
                getV().uploadPic(true, data, null);
            }
        });
    }

    /**
     * Sends the same signed upload request as uploadPic; only the view callback differs, which
     * lets the activity tell the two uploads apart.
     */
    public void uploadImage(Map<String, RequestBody> map) {
        long time = TimeUtils.getNowTimeMills();
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), time + "",
                SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/public/uploadImage")
                , map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean data) {
                        getV().uploadImage(true, data, null);
                    }
                });
    }

    public void useAdDescription(String userId, String userToken, int sysType) {
        long time = TimeUtils.getNowTimeMills();
        // sysType is sent as is, and the signer is given the system-settings path.
        Api.getMineModelService().useAdDescription(time + "",
                SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/sysSet/getSysSet"),
                userId, userToken, sysType)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<UseAdDescriptionBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().useAdDescription(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(UseAdDescriptionBean data) {
                        getV().useAdDescription(true, data, null);
                    }
                });
    }
}
