/*
 * Drives the cashier screen. It requests payment signing for three pay channels, polls a mall
 * order's status and asks how long is left before the order closes. Every method takes one
 * timestamp, signs an empty payload with it and an endpoint path, and passes userId, token and
 * orderNo to the mall or mine service. The two pay_sign calls without "ys" in the path report
 * failures through onFail(msg, code) and successes with the body's own code. The other three
 * report (success, data, message) only.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.AliPayBean;
import com.altedex.yunyou.mobel.PayOrderStatus;
import com.altedex.yunyou.mobel.PaySignWxBean;
import com.altedex.yunyou.mobel.mall.AlipayBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.CashierActivity;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Describe:收银台
 */
public class CashierPresent extends XPresent<CashierActivity> {

    //微信支付请求验签和下单
    public void paySignWx(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // orderNo travels as an argument only; the signature covers an empty payload, the time and
        // the fixed path.
        Api.getMallModelService().paySignWx(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "shop/cityUser/api/pay/v1/pay_sign_wx"),
                userId, token, orderNo)
                .compose(XApi.<PaySignWxBean>getApiTransformer())
                .compose(XApi.<PaySignWxBean>getScheduler())
                .compose(getV().<PaySignWxBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<PaySignWxBean>() {
                    @Override
                    protected void onFailed(String msg) {

                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        getV().paySignWx(false, null, msg, code);
                    }

                    @Override
                    protected void onSuccess(PaySignWxBean body) {
                        // On success the fourth argument is read from the response body, so the
                        // view checks the same code field on both paths.
                        getV().paySignWx(true, body, null, body.getCode());
                    }
                });
    }

    //支付宝支付请求验签和下单
    public void paySignAlipay(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        Api.getMallModelService().paySignAlipay(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "shop/cityUser/api/pay/v1/pay_sign_ali"),
                userId, token, orderNo)
                .compose(XApi.<AlipayBean>getApiTransformer())
                .compose(XApi.<AlipayBean>getScheduler())
                .compose(getV().<AlipayBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AlipayBean>() {
                    @Override
                    protected void onFailed(String msg) {

                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        getV().paySignAlipay(false, null, msg, code);
                    }

                    @Override
                    protected void onSuccess(AlipayBean body) {
                        getV().paySignAlipay(true, body, null, body.getCode());
                    }
                });
    }

    // 查询商城订单状态
    public void yspayShopOrderStatus(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // The order number is part of the signed path, e.g. order "A1" gives
        // "shop/cityUser/api/pay/v1/yspayShopOrderStatus/A1", and is also sent as an argument.
        String url = "shop/cityUser/api/pay/v1/yspayShopOrderStatus/" + orderNo;
        Api.getMallModelService().yspayShopOrderStatus(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", url),
                userId, token, orderNo)
                .compose(XApi.<PayOrderStatus>getApiTransformer())
                .compose(XApi.<PayOrderStatus>getScheduler())
                .compose(getV().<PayOrderStatus>bindToLifecycle())
                .subscribe(new BaseSubscriber<PayOrderStatus>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().yspayShopOrderStatus(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(PayOrderStatus body) {
                        // Success passes an empty string rather than null as the message, so a
                        // view that tests the message for null will see a value on success.
                        getV().yspayShopOrderStatus(true, body, "");
                    }
                });
    }

    //请求验签和下单
    public void paySignYszfb(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // Like the two pay_sign calls above, but failures arrive through onFailed without a code,
        // and success passes an empty message.
        Api.getMallModelService().paySignYszfb(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "shop/cityUser/api/pay/v1/pay_sign_yszfb"),
                userId, token, orderNo)
                .compose(XApi.<AliPayBean>getApiTransformer())
                .compose(XApi.<AliPayBean>getScheduler())
                .compose(getV().<AliPayBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AliPayBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().paySignYszfb(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(AliPayBean body) {
                        getV().paySignYszfb(true, body, "");
                    }
                });
    }

    //查询离订单关闭的时间
    public void getRemainingTime(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // Goes to the mine service, not the mall service, and signs the fixed countdown path;
        // orderNo is not part of what is signed.
        Api.getMineModelService().getRemainingTime(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "shop/cityUser/api/order/mall/v1/order_countdown"),
                userId, token, orderNo)
                .compose(XApi.<RemainingTimeBean>getApiTransformer())
                .compose(XApi.<RemainingTimeBean>getScheduler())
                .compose(getV().<RemainingTimeBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<RemainingTimeBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().getRemainingTime(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(RemainingTimeBean body) {
                        getV().getRemainingTime(true, body, null);
                    }
                });
    }

}
