/*
 * Submits a login-password change for UpdateLoginPwdActivity and reports the result to its
 * updateLoginPwd method. The body is serialized to JSON and signed with one clock reading, a fixed
 * key and the route, and that same reading is sent as the timestamp. The response passes through
 * XApi's transformer and scheduler and then the view's lifecycle binding.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.UpdateLoginPwdBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.UpdateLoginPwdActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class UpdateLoginPwdPresent extends XPresent<UpdateLoginPwdActivity> {

    public void updateLoginPwd(String userId, String token, UpdateLoginPwdBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        // This JSON is taken before the request is built, so any later change to body is not
        // covered by the signature.
        String s = JSON.toJSONString(body);
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "wander/user/updateLoginPwd");

        Api.getMineModelService().updateLoginPwd(timeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure hands over the NetError with a null model; success hands over
                        // the model with a null error. The flag shows which of the two to read.
                        getV().updateLoginPwd(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().updateLoginPwd(true, data, null);
                    }

                });
    }

}
