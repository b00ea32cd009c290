/*
 * Submits a trade-password change for UpdateTransactionPwdActivity and reports it through the
 * view's updateTradePwd method. The steps run in the order of the login-password change: one clock
 * reading, then the JSON of the body signed with that time, a fixed key and the route. The call
 * then goes out with the time as a string.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.UdpateTransactionPwdBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.UpdateTransactionPwdActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class UpdateTrandePwdPresent extends XPresent<UpdateTransactionPwdActivity> {

    public void updateTradePwd(String userId, String token, UdpateTransactionPwdBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        // This JSON is taken from body before the request is built, so later changes to body are
        // not covered by the signature.
        String s = JSON.toJSONString(body);
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "wander/user/updateTradePwd");

        // Uses the same timeMills as the signature, so the timestamp sent matches the signed one.
        Api.getMineModelService().updateTradePwd(timeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
            @Override
            protected void onFail(NetError error) {
                // Failure passes the NetError and a null model; success passes the model with a
                // null error.
                getV().updateTradePwd(false,null,error);
            }

            @Override
            public void onNext(BaseModel data) {
                getV().updateTradePwd(true,data,null);
            }
        });
    }

}
