/*
 * Fetches the user's detail and remaining-info data for the share screen and hands each result
 * back to the attached activity. Both methods follow one path: read the current time in
 * milliseconds, sign an empty body with that time and the request path, call the mine service,
 * then pass the stream through the API transformer, the shared scheduler and the activity's
 * lifecycle binding before subscribing. Each outcome reaches the view as a success flag, a model
 * that is null on failure, and an error. The two calls share no state and can be issued in either
 * order.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.MyCardNumBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.UserShareActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class UserSharePresent extends XPresent<UserShareActivity> {

    public void detail(String userId, String token) {
        // The same time value is sent as the timestamp argument and also fed into the signature,
        // so the two always agree.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().detail(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", "wander/user/detail"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);

                    }

                    @Override
                    public void onNext(UserBean model) {
                        getV().detail(true, model, null);
                    }
                });
    }

    public void getRemainingInfo(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // The signature is computed over this exact path, so it must change along with the
        // endpoint getRemainingInfo calls.
        Api.getMineModelService().getRemainingInfo(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", "wander/user/getRemainingInfo"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<MyCardNumBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // BaseSubscriber reports failure as a message string rather than a
                        // NetError.
                        getV().getRemainingInfo(false, null, error);

                    }

                    @Override
                    protected void onSuccess(MyCardNumBean model) {
                        // On success an empty string, not null, is passed as the error.
                        getV().getRemainingInfo(true, model, "");
                    }
                });
    }
}
