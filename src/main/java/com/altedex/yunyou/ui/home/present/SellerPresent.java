/*
 * Issues the seller activity's signed network calls: registering a business, uploading images and
 * fetching agreement text. Each method takes one timestamp, signs a path with it, passes the
 * request through the API and scheduler transformers, binds it to the activity lifecycle and
 * reports back through a same-named activity callback. The three upload methods send identical
 * requests and differ only in which callback receives the result. Failures arrive as a message
 * string from BaseSubscriber or as a NetError from ApiSubscriber, depending on the method.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.SellerActivity;
import com.altedex.yunyou.ui.home.bean.AddBusinessBean;
import com.altedex.yunyou.ui.home.body.AddBusinessBody;
import com.altedex.yunyou.ui.prop.bean.UseAdDescriptionBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class SellerPresent extends XPresent<SellerActivity> {

    public void addBusiness(String userId, String token, AddBusinessBody body) {
        // The timestamp is read once so the time parameter and the signature are built from the
        // same value.
        long time = TimeUtils.getNowTimeMills();
        Api.getHomeModelService().addBusiness(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "shop/cityUser/api/settled/v1/addMall"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<AddBusinessBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AddBusinessBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // Failure passes a null bean and the message, and success passes the bean
                        // and a null message.
                        getV().addBusiness(false, null, error);
                    }

                    @Override
                    protected void onSuccess(AddBusinessBean data) {
                        getV().addBusiness(true, data, null);
                    }
                });
    }

    /**
     * Same request as the other two uploads; only the callback differs, so goods pictures reach
     * uploadGoodsPic rather than uploadSellerImage or uploadImage.
     */
    public void uploadGoodsPic(Map<String, RequestBody> map) {
        long time = TimeUtils.getNowTimeMills();
        // Unlike addBusiness, the user id here comes from SignUtil rather than from a parameter.
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/public/uploadImage"), map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<UploadImgBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadGoodsPic(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean imgBean) {
                        // Success is reported from onNext, so the callback fires for each item the
                        // request emits.
                        getV().uploadGoodsPic(true, imgBean, null);
                    }
                });
    }

    public void uploadSellerImage(Map<String, RequestBody> map) {
        long time = TimeUtils.getNowTimeMills();
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/public/uploadImage"), map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<UploadImgBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Routed to the seller image callback so the activity can tell this result
                        // apart from the other uploads.
                        getV().uploadSellerImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean imgBean) {
                        getV().uploadSellerImage(true, imgBean, null);
                    }
                });
    }

    public void uploadImage(Map<String, RequestBody> map) {
        long time = TimeUtils.getNowTimeMills();
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/public/uploadImage"), map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<UploadImgBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Routed to the general image callback; the request itself matches the two
                        // uploads above.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean imgBean) {
                        getV().uploadImage(true, imgBean, null);
                    }
                });
    }

    /**
     * userId, token and type are passed to useAdDescription unchanged, and the result is reported
     * through agreeDeal.
     */
    public void agreeDeal(String userId, String token, int type) {
        // The same timestamp is sent as the time parameter and signed with the path below.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().useAdDescription(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/sysSet/getSysSet"), userId, token, type)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<UseAdDescriptionBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<UseAdDescriptionBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // Failure carries only the message string and a null bean, matching the
                        // addBusiness callback shape.
                        getV().agreeDeal(false, null, error);
                    }

                    @Override
                    protected void onSuccess(UseAdDescriptionBean bean) {
                        getV().agreeDeal(true, bean, null);
                    }
                });
    }
}
