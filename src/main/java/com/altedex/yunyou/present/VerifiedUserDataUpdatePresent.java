/*
 * Loads the user's detail and sends updates to the verified user data, reporting both results to
 * the update activity. detail signs an empty body, while authUpdate signs the fastjson JSON of its
 * VerifiedUserUpdateBody and sends that same object. Both use the current millisecond time and
 * their own request path, and both pass the stream through the transformer, the scheduler and the
 * lifecycle binding. Results arrive as a success flag, a model or null, and a NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.VerifiedUserUpdateBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.VerifiedUserDataUpdateActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VerifiedUserDataUpdatePresent extends XPresent<VerifiedUserDataUpdateActivity> {

    public void detail(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().detail(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", "wander/user/detail"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure leaves the model null, and the view receives only the NetError.
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean model) {
                        getV().detail(true, model, null);
                    }
                });
    }

    public void authUpdate(String userId, String token, VerifiedUserUpdateBody body) {
        long time = TimeUtils.getNowTimeMills();
        // The body is serialized for signing before the request is sent, so the signature matches
        // only the field values held at this point.
        Api.getMineModelService().authUpdate(time + "", SignUtil.sign(JSON.toJSONString(body), time, "YOUR_APP_SECRET", "wander/user/authUpdate"),
                userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().authUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // Success yields only a BaseModel, so reading the changed user fields
                        // takes a separate detail call.
                        getV().authUpdate(true, model, null);
                    }
                });

    }

}
