/*
 * Loads, edits and uploads user data for UserDataActivity through signed requests and returns each
 * result to the activity method of the same name. Each method reads the clock once and signs a
 * relative path with SignUtil.sign, SIGN_KEY and either an empty string or the fastjson form of
 * the body. It then routes the service reply through XApi's API transformer, its scheduler and a
 * lifecycle binding. uploadImage differs from the others: it calls the public model service, takes
 * the user id from SignUtil.getUserId() instead of a parameter, and stays subscribed until the
 * activity's DESTROY event. verifyAuthList reports failure as a message String through
 * BaseSubscriber; the others report it as a NetError.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.UpdateUserBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.UserDataActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class MineDataPresent extends XPresent<UserDataActivity> {

    /**
     * Signing key passed to SignUtil.sign by all four requests here.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public void uploadImage(Map<String, RequestBody> params) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/public/uploadImage";
        // The multipart parts in params are not signed: the signature is computed over an empty
        // body and this path, and no token is passed to this endpoint.
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), timeMillis + "", s, params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean model) {
                        getV().uploadImage(true, model, null);
                    }
                });
    }

    public void updateUser(String userId, String token, UpdateUserBody body) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/user/updateUser";
        // The signature covers fastjson's serialization of body taken at this point, and the same
        // body object is what the service call receives.
        String json = JSON.toJSONString(body);
        String s = SignUtil.sign(json, timeMillis, SIGN_KEY, url);
        Api.getMineModelService().updateUser(timeMillis + "", s, userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateUser(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().updateUser(true, model, null);
                    }
                });
    }

    public void detail(String userId, String token) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/user/detail";
        // Signed over an empty body; the activity receives the decoded UserBean on success, or a
        // null bean with the NetError on failure.
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().detail(timeMillis + "", s, userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean model) {
                        getV().detail(true, model, null);
                    }
                });
    }

    public void verifyAuthList(String userId, String token) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/user/verifyAuthListWx";
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().verifyAuthList(timeMillis + "", s, userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().verifyAuthList(false, null, message);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean model) {
                        // Success passes an empty string, not null, as the message.
                        getV().verifyAuthList(true, model, "");
                    }
                });
    }
}
