/*
 * Fetches a validation code and submits a video task with the code the user typed, reporting both
 * results to the verification activity. Each call signs an empty body with the current millisecond
 * time and its request path, calls a service, then applies the API transformer, the thread
 * scheduler and the activity's lifecycle binding. getValidateCode sends a guid; videoTask sends
 * the entered code and a uuid along with the user credentials. On failure the view always receives
 * a null model.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.VerificationCodeActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VerificationCodePresent extends XPresent<VerificationCodeActivity> {

    public void videoTask(String userId, String token, String videoTaskId, String validateCode, String uuid) {
        long time = TimeUtils.getNowTimeMills();
        // The signed path is the request's own path, which carries no task id.
        String url = "wander/home/videoTask";
        // Unlike getValidateCode, this request goes through the home service, and failures reach
        // the view as a NetError.
        Api.getHomeModelService().videoTask(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", url), userId, token, validateCode, uuid)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().videoTask(false, null, error);

                    }

                    @Override
                    public void onNext(BaseModel base) {
                        // A success carries only a BaseModel, and the error argument is null.
                        getV().videoTask(true, base, null);
                    }
                });
    }

    public void getValidateCode(String userId, String token, String guid) {
        long time = TimeUtils.getNowTimeMills();
        // Same signing scheme as videoTask, over an empty body and the validate-code path, sent
        // through the mine service.
        Api.getMineModelService().getValidateCode(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", "wander/validateCode/getValidateCode"), userId, token, guid)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<ValidateCodeBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // Failure arrives as a plain message string from BaseSubscriber.
                        getV().getValidateCode(false, null, error);

                    }

                    @Override
                    protected void onSuccess(ValidateCodeBean model) {
                        // Success passes an empty string instead of null as the error, so checks
                        // in the view should rely on the flag.
                        getV().getValidateCode(true, model, "");
                    }
                });
    }

}
