/*
 * Sends the profile-screen requests (an image upload, a profile update, a detail fetch, a
 * verification-list fetch and a verification submit) and reports each result to the attached
 * UserInfoActivity. Each method reads the clock once and signs the request with SignUtil, using
 * that time, the request content and the endpoint path. It then runs the service call through the
 * XApi transformer, the scheduler and a lifecycle binding of the view. The result goes back to the
 * view method of the same name as a success flag, a model and an error text, with a null model on
 * failure. No fields are held, so the calls do not depend on each other, but each one calls getV()
 * while building its chain and so expects a view to be attached first.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.UpdateUserBody;
import com.altedex.yunyou.body.VerifiedDataBody;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.UserInfoActivity;
import com.altedex.yunyou.ui.mine.bean.NewUploadImgBean;
import com.altedex.yunyou.ui.mine.bean.UserInfoBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class MineUserInfoPresent extends XPresent<UserInfoActivity> {

    /**
     * Uploads the multipart parts in params. The user id comes from SignUtil.getUserId() rather
     * than from an argument, and no token is passed. The signed content is the empty string, so
     * the parts themselves do not enter the signature.
     */
    public void newUploadImage(Map<String, RequestBody> params) {
        long currentTime = TimeUtils.getNowTimeMills();
        // The same currentTime is sent as the timestamp and fed into the signature, so the two
        // always match; reading the clock twice could give two different values. Binding until
        // DESTROY keeps the upload running through pause and stop of the activity and disposes of
        // it only when the activity is destroyed, unlike the bindToLifecycle calls below.
        Api.getPublicModelService().newUploadImage(SignUtil.getUserId(), currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/public/uploadImage"), params)
                .compose(XApi.<BaseHttpModel<NewUploadImgBean>>getApiTransformer()).compose(XApi.<BaseHttpModel<NewUploadImgBean>>getScheduler())
                .compose(getV().<BaseHttpModel<NewUploadImgBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseSubscriber<NewUploadImgBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // BaseSubscriber hands onFailed only an error message, so the view gets
                        // false, a null model and that text.
                        getV().newUploadImage(false, null, error);
                    }

                    @Override
                    protected void onSuccess(NewUploadImgBean model) {
                        getV().newUploadImage(true, model, null);
                    }
                });
    }

    /**
     * Sends bean as the request body and signs its fastjson string, so the signed content follows
     * whatever fields bean holds at call time. The success model is typed as a raw BaseHttpModel.
     */
    public void updateUserName(String userId, String token, UpdateUserBody bean) {
        long currentTime = TimeUtils.getNowTimeMills();
        String content = JSON.toJSONString(bean);
        Api.getMineModelService().updateUserName(currentTime + "", SignUtil.sign(content, currentTime, "YOUR_SIGN_KEY", "wander/user/updateUser"), userId, token, bean)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer()).compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().updateUserName(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel model) {
                        getV().updateUserName(true, model, null);
                    }
                });
    }

    /**
     * Fetches profile details. With no body, the signature covers only the time, the key string
     * and the fixed path.
     */
    public void userInfoDetail(String userId, String token) {
        long currentTime = TimeUtils.getNowTimeMills();
        Api.getMineModelService().userInfoDetail(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/user/detail"), userId, token)
                .compose(XApi.<BaseHttpModel<UserInfoBean>>getApiTransformer()).compose(XApi.<BaseHttpModel<UserInfoBean>>getScheduler())
                .compose(getV().<BaseHttpModel<UserInfoBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().userInfoDetail(false, null, error);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean model) {
                        getV().userInfoDetail(true, model, null);
                    }
                });
    }


    /**
     * Fetches the verification list. On success the view gets an empty string, not null, as the
     * error argument, so a view that tests the error for null sees a non-null value even on
     * success.
     */
    public void verifyAuthList(String userId, String token) {
        long currentTime = TimeUtils.getNowTimeMills();
        Api.getMineModelService().verifyAuthList(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/user/verifyAuthListWx"), userId, token)
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getApiTransformer()).compose(XApi.<BaseHttpModel<verifyAuthListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<verifyAuthListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().verifyAuthList(false, null, error);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean model) {
                        getV().verifyAuthList(true, model, "");
                    }
                });
    }

    /**
     * Submits verification data. Like updateUserName it signs the fastjson string of the same body
     * it sends, and like verifyAuthList it reports success with an empty error string rather than
     * null.
     */
    public void bifaceAuthVerify(String userId, String token, VerifiedDataBody bean) {
        long currentTime = TimeUtils.getNowTimeMills();
        String content = JSON.toJSONString(bean);
        Api.getMineModelService().bifaceAuthVerify(currentTime + "", SignUtil.sign(content, currentTime, "YOUR_SIGN_KEY", "wander/user/bifaceAuthVerifyWx"), userId, token, bean)
                .compose(XApi.<BaseHttpModel<AuthenticationBean>>getApiTransformer()).compose(XApi.<BaseHttpModel<AuthenticationBean>>getScheduler())
                .compose(getV().<BaseHttpModel<AuthenticationBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<AuthenticationBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().bifaceAuthVerify(false, null, error);
                    }

                    @Override
                    protected void onSuccess(AuthenticationBean model) {
                        getV().bifaceAuthVerify(true, model, "");
                    }
                });
    }
}
