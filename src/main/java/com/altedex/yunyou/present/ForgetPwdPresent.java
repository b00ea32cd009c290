/*
 * Drives the forgotten-password activity through two signed requests to the mine service: sending
 * a verification code and submitting the password reset data. Neither takes a user id or token
 * from the caller; both read the user id from SignUtil.getUserId() and sign the JSON of their body
 * with the current time and the path. Results come back through sendVerifyCode and forgetPwd on
 * the activity as a success flag, the BaseModel or null, and a NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.ForgetPwdBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.ForGetPasswordActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ForgetPwdPresent extends XPresent<ForGetPasswordActivity> {
    public void sendVerifyCode(SendCodeBody mSendCodeBody) {
        Long time = TimeUtils.getNowTimeMills();
        String URL = "wander/user/sendVerifyCode";
        // The body's JSON is what gets signed, so any field added to SendCodeBody changes what the
        // signature covers.
        String mJsonStr = JSON.toJSONString(mSendCodeBody);
        Api.getMineModelService().sendVerifyCode(
                SignUtil.getUserId(),
                time + "", SignUtil.sign(mJsonStr, time, "YOUR_APP_SECRET", URL), mSendCodeBody)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendVerifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().sendVerifyCode(true, baseModel, null);
                    }
                });
    }

    /**
     * Built the same way as sendVerifyCode but for a ForgetPwdBody; the two calls share no state,
     * so the activity decides the order they run in.
     */
    public void forgetPwd(ForgetPwdBody body) {
        Long time = TimeUtils.getNowTimeMills();
        String URL = "wander/user/forgetPwd";
        String mJsonStr = JSON.toJSONString(body);
        Api.getMineModelService().forgetPwd(
                SignUtil.getUserId(),
                time + "", SignUtil.sign(mJsonStr, time, "YOUR_APP_SECRET", URL),body
        )
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().forgetPwd(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().forgetPwd(true,baseModel,null);
                    }
                });
    }
}
