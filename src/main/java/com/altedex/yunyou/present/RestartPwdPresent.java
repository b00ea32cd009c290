/*
 * Serves the trade password reset screen by requesting a verification code and submitting a reset
 * check, reporting each result to RestartPwdActivity. Each request serialises its body to JSON and
 * signs that text with one timestamp and its own path. The code request reports failures as a
 * NetError, the reset check as a message string.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.RestartTrandePwdBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.RestartPwdActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class RestartPwdPresent extends XPresent<RestartPwdActivity> {
    /**
     * Same service call, signed path and callback shape as the registration screen's
     * sendVerifyCode. The user id comes from SignUtil.getUserId(), no token is sent, and failures
     * arrive as a NetError.
     */
    public void sendVerifyCode(SendCodeBody body){
        long timeMills = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        Api.getMineModelService().sendVerifyCode(SignUtil.getUserId(),timeMills+"", SignUtil.sign(json,timeMills, "YOUR_SIGN_KEY", "wander/user/sendVerifyCode"),body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendVerifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().sendVerifyCode(true, model, null);
                    }
                });
    }

    /**
     * Unlike sendVerifyCode, this takes the user id and token from the caller and passes them
     * after the timestamp and signature.
     */
    public void resetTradePwdCheck(String userId,String token,RestartTrandePwdBody body){
        long timeMills = TimeUtils.getNowTimeMills();
        // The signature covers this JSON text of the reset body, so the body must be complete
        // before this line.
        String json = JSON.toJSONString(body);
        Api.getMineModelService().resetTradePwdCheck(timeMills+"", SignUtil.sign(json,timeMills, "YOUR_SIGN_KEY", "wander/user/resetTradePwdCheck"),userId,token,body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().resetTradePwdCheck(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel model) {
                        // Success carries an empty string as the message; failure carries a null
                        // model and the message text.
                        getV().resetTradePwdCheck(true,model,"");
                    }
                });
    }
}
