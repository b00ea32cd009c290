/*
 * Sends a trade password reset for RestartPwdTwoActivity. resetTradePwd serializes the
 * RestartTrandePwdBody to JSON and signs that JSON with the time, a secret and the reset path. It
 * then sends the body through the mine service with the time as text. An ApiSubscriber hands
 * (true, BaseModel, null) or (false, null, NetError) to the activity's resetTradePwd.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.RestartTrandePwdBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.RestartPwdTwoActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class RestartPwdTwoPresent extends XPresent<RestartPwdTwoActivity> {
    public void resetTradePwd(String userId, String token, RestartTrandePwdBody body) {
        long currentTime = TimeUtils.getNowTimeMills();
        // Only the JSON taken here is signed, so fields set on body after this line would be sent
        // without being covered by the signature.
        String json = JSON.toJSONString(body);
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "wander/user/resetTradePwd";
        sign = SignUtil.sign(json, currentTime, secret, path);
        Api.getMineModelService().resetTradePwd(currentTime + "", sign, userId, token, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().resetTradePwd(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().resetTradePwd(true, baseModel, null);
                    }
                });
    }

}
