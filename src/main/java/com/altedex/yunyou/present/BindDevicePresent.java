/*
 * Issues four signed network requests for the device-binding screen and reports each outcome back
 * to BindDeviceActivity through a method of the same name. Every method takes one millisecond
 * timestamp, signs a payload string (the JSON body or an empty string) together with that time and
 * a fixed or built path, and passes time and signature to the service. Each response runs through
 * the same three compose steps and ends in an ApiSubscriber. That subscriber calls the view with
 * (true, result, null) on success or (false, null, NetError) on failure, so exactly one of the
 * last two arguments is non-null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.AppCodeBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.login.BindDeviceActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class BindDevicePresent extends XPresent<BindDeviceActivity> {

    public void sendVerifyCode(SendCodeBody body) {
        // Taken once so that the string sent as the time argument and the value fed to the signer
        // are identical; reading the clock twice could let them differ by a millisecond.
        long time = TimeUtils.getNowTimeMills();
        String bodyStr = JSON.toJSONString(body);
        // The signer here gets the user id from SignUtil.getUserId() itself, while appCode and
        // detail below pass a caller-supplied userId into signUser.
        Api.getMineModelService().sendVerifyCode(SignUtil.getUserId(), time + "", SignUtil.sign(bodyStr, time, "YOUR_SIGN_SECRET", "wander/user/sendVerifyCode"), body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendVerifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseBean) {
                        getV().sendVerifyCode(true, baseBean, null);
                    }
                });
    }

    /**
     * userId is used twice, as signUser input and as a request argument, so callers must pass the
     * same id the token belongs to for both to agree.
     */
    public void appCode(String userId, String token, AppCodeBody body) {
        long time = TimeUtils.getNowTimeMills();
        String bodyStr = JSON.toJSONString(body);
        Api.getMineModelService().appCode(
                time + "", SignUtil.signUser(bodyStr, time, "YOUR_SIGN_SECRET", "wander/user/appCode", userId), userId, token, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().appCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseBean) {
                        getV().appCode(true, baseBean, null);
                    }
                });
    }

    public void indexSetList(int type) {
        long time = TimeUtils.getNowTimeMills();
        // The type is part of the signed path, e.g. type 3 gives "wander/public/indexSetList/3";
        // the signed payload is empty because the request carries no body.
        String url = "wander/public/indexSetList/" + type;
        Api.getPublicModelService().indexSetList(
                SignUtil.getUserId(), time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", url), type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean baseBean) {
                        getV().indexSetList(true, baseBean, null);
                    }
                });
    }

    /**
     * Signs an empty payload with signUser, so the signature covers the caller's userId, unlike
     * CardPresent.detail, which calls the same service method with sign.
     */
    public void detail(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().detail(
                time + "", SignUtil.signUser("", time, "YOUR_SIGN_SECRET", "wander/user/detail", userId), userId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean baseBean) {
                        getV().detail(true, baseBean, null);
                    }
                });
    }
}
