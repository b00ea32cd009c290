/*
 * Starts payments and checks their status for the verified-data pay screen, covering Alipay and
 * WeChat order signing, a card purchase carrying a JSON body, and a ticket list. Every method
 * signs with the current millisecond time and its request path, over an empty string unless a
 * request body is sent. Each then runs the stream through the shared transformer, the scheduler
 * and the lifecycle binding, and forwards a success flag, a model and an error to an activity
 * callback. The two status checks put the pay or order number both into the signed path and into
 * the call arguments.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.PayBody;
import com.altedex.yunyou.mobel.AliPayBean;
import com.altedex.yunyou.mobel.NewAliPayBean;
import com.altedex.yunyou.mobel.NewCardBean;
import com.altedex.yunyou.mobel.PayOrderStatus;
import com.altedex.yunyou.mobel.PaySignWxBean;
import com.altedex.yunyou.mobel.mall.AlipayBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VerifiedDataPayPresent extends XPresent<VerifiedDataAlipayActivity> {
    public void payOrderStatus(String userId, String token, String payNum) {
        long time = TimeUtils.getNowTimeMills();
        // The pay number becomes the last path segment before signing, so payNum "A1" yields the
        // signed path "wander/alipay/payOrderStatus/A1"; it is also passed to the service on its
        // own.
        String url = "wander/alipay/payOrderStatus" + "/" + payNum;
        // The two status checks use different subscribers: this one reports a NetError, while
        // yspayShopOrderStatus reports a message string.
        Api.getMineModelService().payOrderStatus(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", url),
                userId, token, payNum)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<PayOrderStatus>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().payOrderStatus(false, null, error);
                    }

                    @Override
                    public void onNext(PayOrderStatus model) {
                        getV().payOrderStatus(true, model, null);
                    }
                });
    }

    /**
     * Checks a shop order's status through the mall service, not the mine service used by the
     * other methods here.
     */
    public void yspayShopOrderStatus(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
//shop/cityUser/api/pay/v1/yspayShopOrderStatus/{orderNo}
        String url = "shop/cityUser/api/pay/v1/yspayShopOrderStatus/" + orderNo;
        Api.getMallModelService().yspayShopOrderStatus(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", url),
                userId, token, orderNo)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<PayOrderStatus>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().yspayShopOrderStatus(false, null, message);
                    }

                    @Override
                    protected void onSuccess(PayOrderStatus payOrderStatus) {
                        // An empty string, not null, marks the missing error on success.
                        getV().yspayShopOrderStatus(true, payOrderStatus, "");
                    }
                });
    }

    public void paySignYszfb(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // This signed path is fixed and does not contain the order number, which is sent only as
        // an argument.
        String url = "shop/cityUser/api/pay/v1/pay_sign_yszfb";
        Api.getMineModelService().paySignYszfb(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", url),
                userId, token, orderNo)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<AliPayBean>() {
                    @Override
                    protected void onFailed(String message) {
                        // Failure arrives as a message string, and the model passed is null.
                        getV().paySignYszfb(false, null, message);
                    }

                    @Override
                    protected void onSuccess(AliPayBean aliPayBean) {
                        getV().paySignYszfb(true, aliPayBean, "");
                    }
                });
    }

    public void aliPayCard(String userId, String token, PayBody payBody) {
        long time = TimeUtils.getNowTimeMills();
        // The PayBody is serialized with fastjson and that JSON text is signed, while the same
        // payBody instance is sent as the request body, so the signature and the payload come from
        // one object.
        Api.getMineModelService().aliPayCard(time + "", SignUtil.sign(JSON.toJSONString(payBody), time, "YOUR_APP_SECRET",
                "wander/payment/order"),
                userId, token, payBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NewAliPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The card purchase reports a NewAliPayBean on success and a NetError on
                        // failure through the view's aliPayCard callback.
                        getV().aliPayCard(false, null, error);
                    }

                    @Override
                    public void onNext(NewAliPayBean model) {
                        getV().aliPayCard(true, model, null);
                    }
                });
    }

    public void aliPay(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
//shop/cityUser/api/pay/v1/pay_sign_ali
        Api.getMineModelService().paySignAlipay(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET",
                "shop/cityUser/api/pay/v1/pay_sign_ali"),
                userId, token, orderNo)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AlipayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().aliPay(false, null, error);
                    }

                    @Override
                    public void onNext(AlipayBean model) {
                        getV().aliPay(true, model, null);
                    }
                });
    }

    public void wxPay(String userId, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // Results go to the view's wxPayOrder callback, whose name differs from this method's.
        Api.getMineModelService().paySignWx(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET",
                "shop/cityUser/api/pay/v1/pay_sign_wx"),
                userId, token, orderNo)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<PaySignWxBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().wxPayOrder(false, null, error);
                    }

                    @Override
                    public void onNext(PaySignWxBean model) {
                        getV().wxPayOrder(true, model, null);
                    }
                });
    }

    public void newTicketList(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // No order number here: the empty body and the fixed ticket-list path are the only inputs
        // to the signature.
        Api.getMineModelService().newTicketList(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET"
                , "wander/card/newTicketList"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<NewCardBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().newTicketList(false, null, error);
                    }

                    @Override
                    public void onNext(NewCardBean model) {
                        getV().newTicketList(true, model, null);
                    }
                });
    }

}
