/*
 * Loads the signed-in user's detail for the verified-user screen. It signs an empty body with the
 * current millisecond time and the detail path, calls the mine service, applies the transformer,
 * scheduler and lifecycle binding, and then calls the view's detail with a success flag, the
 * UserBean or null, and the NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.VerifiedUserDataActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VerifiedUserDataPresent extends XPresent<VerifiedUserDataActivity> {

    public void detail(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().detail(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", "wander/user/detail"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The model is null on failure, so the view must check the flag before
                        // using it.
                        getV().detail(false, null, error);

                    }

                    @Override
                    public void onNext(UserBean model) {
                        getV().detail(true, model, null);
                    }
                });
    }

}
