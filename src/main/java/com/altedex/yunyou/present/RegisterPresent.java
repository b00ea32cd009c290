/*
 * Sends the registration screen's two requests, one for a verification code and one to register,
 * and reports each outcome to RegisterActivity. Both serialise the body to JSON and sign it with
 * one timestamp and the request path. Both pass the user id from SignUtil.getUserId() instead of a
 * caller-supplied id, and send no token.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.RegisterBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.RegisterActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class RegisterPresent extends XPresent<RegisterActivity> {
    /**
     * Uses ApiSubscriber, so a failure reaches the view as a NetError, and a success as the
     * BaseModel with a null error.
     */
    public void sendVerifyCode(SendCodeBody body){
        long timeMills = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        // The timestamp string sent and the one signed come from the same single reading, and the
        // signature covers the JSON above.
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
     * Registers with the given body. Unlike sendVerifyCode, it uses BaseSubscriber, so the view
     * gets a message string on failure. On success it gets the raw BaseHttpModel with a null
     * message.
     */
    public void register(RegisterBody body){
        long timeMills = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        Api.getMineModelService().register(SignUtil.getUserId(),timeMills+"", SignUtil.sign(json,timeMills, "YOUR_SIGN_KEY", "wander/user/register"),body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().register(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel model) {
                        getV().register(true, model, null);
                    }
                });
    }
}
