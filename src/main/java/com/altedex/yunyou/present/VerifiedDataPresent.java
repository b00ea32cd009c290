/*
 * Drives identity verification: submits verification data, runs a face check, loads the user's
 * detail and fetches a validation code, passing each result to the verification activity. Requests
 * carrying a VerifiedDataBody sign its fastjson JSON, and the others sign an empty string; all use
 * the current millisecond time and their request path. Every stream goes through the API
 * transformer, the thread scheduler and the activity's lifecycle binding. authentication and
 * detail deliver a NetError on failure, while getValidateCode and bifaceAuthVerify deliver a
 * message string and pass an empty string on success.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.VerifiedDataBody;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VerifiedDataPresent extends XPresent<VerifiedDataActivity> {

    public void authentication(final String userId, final String token, final VerifiedDataBody body) {
        long time = TimeUtils.getNowTimeMills();
//authentication wander/user/authentication
        Api.getMineModelService().authentication(time + "", SignUtil.sign(JSON.toJSONString(body), time, "YOUR_APP_SECRET", "wander/user/authentication"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AuthenticationBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the model is null, and the view has to check the flag before
                        // reading it.
                        getV().authentication(false, null, error);

                    }

                    @Override
                    public void onNext(AuthenticationBean model) {
                        getV().authentication(true, model, null);
                    }
                });
    }

    public void detail(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // Signs an empty body over the detail path and reports the UserBean or the NetError.
        Api.getMineModelService().detail(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", "wander/user/detail"), userId, token)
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

    public void getValidateCode(String userId, String token, String guid) {
        long time = TimeUtils.getNowTimeMills();
        // The guid is sent as an argument only; the signature covers just the empty body, the time
        // and the path.
        Api.getMineModelService().getValidateCode(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", "wander/validateCode/getValidateCode"), userId, token, guid)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<ValidateCodeBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().getValidateCode(false, null, error);

                    }

                    @Override
                    protected void onSuccess(ValidateCodeBean model) {
                        getV().getValidateCode(true, model, "");
                    }
                });
    }

    public void bifaceAuthVerify(String userId, String token, VerifiedDataBody body) {
        long time = TimeUtils.getNowTimeMills();
        // The signed path ends in "bifaceAuthVerifyWx", which differs from this method's name; the
        // signature is computed over that exact string together with the body's JSON.
        Api.getMineModelService().bifaceAuthVerify(time + "", SignUtil.sign(JSON.toJSONString(body)
                , time, "YOUR_APP_SECRET", "wander/user/bifaceAuthVerifyWx"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<AuthenticationBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // Although it returns the same AuthenticationBean as authentication, this
                        // call reports failure as a message string and success with an empty error
                        // string.
                        getV().bifaceAuthVerify(false, null, error);

                    }

                    @Override
                    protected void onSuccess(AuthenticationBean model) {
                        getV().bifaceAuthVerify(true, model, "");
                    }
                });
    }

}
