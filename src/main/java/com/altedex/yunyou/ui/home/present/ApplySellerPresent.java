/*
 * Sends a signed seller application request for the attached activity and reports the outcome back
 * to it. The result arrives through the activity's applySeller callback, with a success flag and
 * either the response bean or an error message.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.ApplySellerActivity;
import com.altedex.yunyou.ui.home.bean.ApplySellerBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ApplySellerPresent extends XPresent<ApplySellerActivity> {

    public void applySeller(String userId, String token) {
        // One timestamp feeds both the time parameter and the signature, so the two values sent in
        // the request always agree.
        long time = TimeUtils.getNowTimeMills();
        Api.getHomeModelService().applySeller(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/home/getBusiness"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<ApplySellerBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ApplySellerBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // In each callback exactly one of data and error is non-null, and the flag
                        // tells the activity which one to read.
                        getV().applySeller(false, null, error);
                    }

                    @Override
                    protected void onSuccess(ApplySellerBean data) {
                        getV().applySeller(true, data, null);
                    }
                });
    }
}
