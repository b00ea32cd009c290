/*
 * Loads the current merchant's store for MerchantDataActivity. myStore signs an empty payload with
 * the current time and a fixed path. It sends the time, signature, userId and token through the
 * mine service. It then passes the MerchantDataBean or the NetError, with a success flag, to the
 * view's myStore.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.MerchantDataBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.MerchantDataActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MerchantDataPresent extends XPresent<MerchantDataActivity> {

    public void myStore(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // The path is fixed and carries no user id. userId and token are passed to myStore but are
        // not signed.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/store/myStore");
        Api.getMineModelService()
                .myStore(time + "", sign, userId, token)
                .compose(XApi.<MerchantDataBean>getApiTransformer())
                .compose(XApi.<MerchantDataBean>getScheduler()).compose(this.<MerchantDataBean>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MerchantDataBean>() {
                    // On failure the view gets a null bean, so it has to check the flag before
                    // reading it.
                    @Override
                    protected void onFail(NetError error) {
                        getV().myStore(false, null, error);
                    }

                    @Override
                    public void onNext(MerchantDataBean bean) {
                        getV().myStore(true, bean, null);
                    }
                });
    }
}
