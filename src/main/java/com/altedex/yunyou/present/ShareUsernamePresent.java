/*
 * Sends the signed account-sharing and user requests for ShareUsernameActivity. These cover
 * listing authorized accounts, removing or agreeing to one, cancelling an application, reporting a
 * failure, and loading user details twice for different view callbacks. Each method signs the
 * current timestamp with either the serialized body or an empty JSON string, plus a relative path
 * that may end with an id. Every call goes through getMineModelService and ApiSubscriber, so the
 * view receives a success flag, the model or null, and a NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.ApplyFailBody;
import com.altedex.yunyou.body.ManageAccountBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ShareUserNameBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.ShareUsernameActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * The presenter keeps no state of its own. Each call is independent and can be issued in any
 * order.
 */
public class ShareUsernamePresent extends XPresent<ShareUsernameActivity> {

    /**
     * 授权账号列表
     *
     * @param body
     */
    public void manageAccount(String userId, String token, ManageAccountBody body) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        // ManageAccountBody is serialized only for the signature. The same body object is also
        // passed to the service.
        String json = JSON.toJSONString(body);
        String shortUri = "wander/user/manageAccount";
        // The XApi transformer, scheduler and lifecycle binding are applied in this order, as in
        // every method here, before ApiSubscriber receives the result.
        Api.getMineModelService().manageAccount(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token, body)
                .compose(XApi.<ShareUserNameBean>getApiTransformer())
                .compose(XApi.<ShareUserNameBean>getScheduler())
                .compose(getV().<ShareUserNameBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ShareUserNameBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        // On failure the view gets a null list and the NetError, and it must check
                        // the flag before using the model.
                        getV().manageAccount(false, null, e);
                    }

                    @Override
                    public void onNext(ShareUserNameBean baseModel) {
                        getV().manageAccount(true, baseModel, null);
                    }
                });
    }

    /**
     * 授权账号阻推
     *
     * @param updateShareAccountBody
     */
    public void accountRemove(String userId, String token, String updateShareAccountBody) {
        // No body is sent, so the signature is computed over an empty JSON string.
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // The string parameter is used directly as the last path segment. For example, a value
        // "15" gives "wander/user/accountRemove/15".
        String shortUri = "wander/user/accountRemove/" + updateShareAccountBody;
        // The same string is passed to the service too, so it must match the segment that was
        // signed.
        Api.getMineModelService().accountRemove(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token, updateShareAccountBody)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().accountRemove(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().accountRemove(true, baseModel, null);
                    }
                });
    }


    /**
     * 授权账号同意授权
     *
     * @param updateShareAccountBody
     */
    public void accountAgree(String userId, String token, String updateShareAccountBody) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // The agree path is built the same way as the remove path, with the id appended before
        // signing.
        String shortUri = "wander/user/accountAgree/" + updateShareAccountBody;
        Api.getMineModelService().accountAgree(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token, updateShareAccountBody)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().accountAgree(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The result is reported through accountAgree, separately from
                        // accountRemove, so the view can react differently to each action.
                        getV().accountAgree(true, baseModel, null);
                    }
                });
    }

    /**
     * 取消申请授权
     *
     * @param applyFailId
     */
    public void removeApply(String userId, String token, String applyFailId) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // applyFailId becomes the last path segment and is also passed as its own argument to
        // removeApply.
        String shortUri = "wander/user/removeApply/" + applyFailId;
        Api.getMineModelService().removeApply(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token, applyFailId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().removeApply(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().removeApply(true, baseModel, null);
                    }
                });
    }


    /**
     * 用户-提款失败
     *
     * @param body
     */
    public void applyFail(String userId, String token, ApplyFailBody body) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        // ApplyFailBody is serialized for the signature. Any change to the body's fields changes
        // the signed JSON.
        String json = JSON.toJSONString(body);
        String shortUri = "wander/user/applyFail";
        Api.getMineModelService().applyFail(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().applyFail(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().applyFail(true, baseModel, null);
                    }
                });
    }

    /**
     * 用户
     */
    public void detail(String userId, String token) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // The detail request has no body and no id. Only the fixed path and the timestamp are
        // signed.
        String shortUri = "wander/user/detail";
        Api.getMineModelService().detail(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().detail(false, null, e);
                    }

                    @Override
                    public void onNext(UserBean baseModel) {
                        getV().detail(true, baseModel, null);
                    }
                });
    }

    /**
     * 用户详情
     */
    public void detailJf(String userId, String token) {
        // Sends the same request as detail: same path, same service method, same response type.
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        String shortUri = "wander/user/detail";
        // Only the callbacks differ from detail. They report to detailJf, so the view can handle
        // this result apart from the other detail result.
        Api.getMineModelService().detail(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().detailJf(false, null, e);
                    }

                    @Override
                    public void onNext(UserBean baseModel) {
                        getV().detailJf(true, baseModel, null);
                    }
                });
    }
}
