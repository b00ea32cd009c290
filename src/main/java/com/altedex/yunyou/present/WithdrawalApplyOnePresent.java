/*
 * Runs the network calls behind the first withdrawal application screen: uploading an image,
 * submitting the wallet contract, loading signing user info and sending a verification code. Each
 * method takes one current time in milliseconds and signs the request with it. It then runs the
 * call through the API transformer and scheduler, binds it to the activity's lifecycle and hands
 * the outcome to a view method of the same name. Those view methods take a success flag, the
 * result or null, and the error or null, with null in whichever slot does not apply.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.body.WalletContractBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.SignUserInfoBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.mobel.WalletContractBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.wallet.activity.WithdrawalApplyOneActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class WithdrawalApplyOnePresent  extends XPresent<WithdrawalApplyOneActivity> {

    /**
     * Sends the multipart parts in map unchanged. The user id comes from SignUtil rather than a
     * parameter. With no JSON body, an empty string is signed.
     */
    public void uploadImage(Map<String, RequestBody> map){
        // One timestamp is used for both the time field and the signature, so the two always carry
        // the same value. Appending "" turns it into its decimal string, e.g. 1234L becomes
        // "1234".
        long time = TimeUtils.getNowTimeMills();
        // The chain is bound until the view is destroyed, so the result reaches getV() only while
        // the view is attached.
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/public/uploadImage"), map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError networkErrorException) {
                        // ApiSubscriber reports failures as a NetError, which reaches the view
                        // unchanged in place of a message string.
                        getV().uploadImage(false, null, networkErrorException);
                    }

                    @Override
                    public void onNext(UploadImgBean uploadImgBean) {
                        getV().uploadImage(true, uploadImgBean, null);
                    }
                });
    }

    /**
     * Unlike uploadImage, the user id and token come from the caller and are sent alongside the
     * signed body.
     */
    public void walletContract(String userId, String token, WalletContractBody body){
        long time = TimeUtils.getNowTimeMills();
        // The body is serialized to JSON only to compute the signature; the body object itself is
        // what is passed to the service call.
        String json = JSON.toJSONString(body);
        Api.getMineModelService().walletContract(time + "", SignUtil.sign(json, time, "SIGN_SECRET_PLACEHOLDER", "wander/wallet/contract"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<WalletContractBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().walletContract(false, null, message);
                    }

                    @Override
                    protected void onSuccess(WalletContractBean walletContractBean) {
                        getV().walletContract(true, walletContractBean, null);
                    }
                });
    }

    /**
     * No body is sent, so the signature covers an empty string together with the time and the
     * path.
     */
    public void signUserInfo(String userId, String token){
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().signUserInfo(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/wallet/signUserInfo"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<SignUserInfoBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().signUserInfo(false, null, message);
                    }

                    @Override
                    protected void onSuccess(SignUserInfoBean signUserInfoBean) {
                        getV().signUserInfo(true, signUserInfoBean, null);
                    }
                });
    }

    /**
     * Like uploadImage, this takes the user id from SignUtil and reports failures as a NetError;
     * only the body is supplied by the caller.
     */
    public void sendVerifyCode(SendCodeBody body){
        long time = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        Api.getMineModelService().sendVerifyCode(SignUtil.getUserId(), time + "", SignUtil.sign(json, time, "SIGN_SECRET_PLACEHOLDER", "wander/user/sendVerifyCode"), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError networkErrorException) {
                        getV().sendVerifyCode(false, null, networkErrorException);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().sendVerifyCode(true, baseModel, null);
                    }
                });
    }
}
