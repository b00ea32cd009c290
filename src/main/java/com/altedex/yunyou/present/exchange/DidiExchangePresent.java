/*
 * Loads the coupon exchange screen's initial data and confirms a coupon exchange. Both calls are
 * signed with the current time in milliseconds and pass through the API transformer and scheduler.
 * Each is bound to the activity's lifecycle and reports back through a view method of the same
 * name. The confirm call also reports a numeric code alongside the message on failure, and passes
 * 0 as the code on success.
 */
package com.altedex.yunyou.present.exchange;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.exchangecenter.activity.DidiExchangeActivity;
import com.altedex.yunyou.ui.exchangecenter.bean.couponInitializationBean;
import com.altedex.yunyou.ui.exchangecenter.bean.couponSureExchangeBean;
import com.altedex.yunyou.ui.exchangecenter.body.CouponSureExchangeBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class DidiExchangePresent extends XPresent<DidiExchangeActivity> {

    /**
     * No body is sent, so the signature covers an empty string along with the time and the path.
     */
    public void couponInitialization(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().couponInitialization(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/coupon/initialization"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<couponInitializationBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().couponInitialization(false, null, message);
                    }

                    @Override
                    protected void onSuccess(couponInitializationBean CouponInitializationBean) {
                        getV().couponInitialization(true, CouponInitializationBean, null);
                    }
                });
    }

    public void couponSureExchange(String userId, String token, CouponSureExchangeBody body) {
        long time = TimeUtils.getNowTimeMills();
        // The body is turned into JSON only for signing; the body object itself is handed to the
        // service call.
        String json = JSON.toJSONString(body);
        Api.getMineModelService().couponSureExchange(time + "", SignUtil.sign(json, time, "SIGN_SECRET_PLACEHOLDER", "wander/coupon/sureExchange"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<couponSureExchangeBean>() {
                    // This overload receives the code as well as the message, so both reach the
                    // view.
                    @Override
                    protected void onFail(String msg, int code) {
                        getV().couponSureExchange(false, null, msg, code);
                    }

                    @Override
                    protected void onSuccess(couponSureExchangeBean couponSureExchangeBean) {
                        // On success the message slot is null and the code slot is filled with 0,
                        // so the flag is what marks the outcome.
                        getV().couponSureExchange(true, couponSureExchangeBean, null, 0);
                    }

                    // failures are reported through onFail with their code
                    @Override
                    protected void onFailed(String message) {
                    }
                });
    }
}
