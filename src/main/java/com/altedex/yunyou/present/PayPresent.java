/*
 * Submits payment orders, queries payment status and loads the user's coupon list for
 * VerifiedDataAlipayBackActivity. Each method stamps the time and signs it with SIGN_KEY and the
 * endpoint path. For the three order submissions, the fastjson serialization of the PayBody is
 * signed as well. The call then runs through XApi's transformer, the scheduler and the view's
 * lifecycle binding. Results arrive through ApiSubscriber: onNext forwards the bean with true, and
 * onFail forwards a NetError object instead of a message string. autoPay, aliPay and wxPay all
 * sign against the same order path. autoPay has its own service call and AliPayBean result, while
 * aliPay and wxPay share one service call and differ only in which view method receives the
 * result.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.PayBody;
import com.altedex.yunyou.mobel.AliPayBean;
import com.altedex.yunyou.mobel.NewAliPayBean;
import com.altedex.yunyou.mobel.NewCardBean;
import com.altedex.yunyou.mobel.PayOrderStatus;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataAlipayBackActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PayPresent extends XPresent<VerifiedDataAlipayBackActivity> {

    /**
     * Key used by every signature in this class, held separately from the identical field in the
     * other presenters.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    //支付结果查询
    public void payOrderStatus(String userId, String token, String orderNo) {

        long time = TimeUtils.getNowTimeMills();
        String url = "wander/alipay/payOrderStatus/";
        // The order number is appended before signing, so an order number of 123 signs
        // wander/alipay/payOrderStatus/123 and the signature changes with each order; the number
        // is also passed to the service separately.
        String urls = url + orderNo;
        String sign = SignUtil.sign("", time, SIGN_KEY, urls);//网络请求签名
        Api.getMineModelService().payOrderStatus(time + "", sign, userId, token, orderNo)
                .compose(XApi.<PayOrderStatus>getApiTransformer())
                .compose(XApi.<PayOrderStatus>getScheduler())
                .compose(getV().<PayOrderStatus>bindToLifecycle())
                .subscribe(new ApiSubscriber<PayOrderStatus>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().payOrderStatus(false, null, error);
                    }

                    @Override
                    public void onNext(PayOrderStatus payOrderStatus) {
                        getV().payOrderStatus(true, payOrderStatus, null);
                    }
                });
    }

    //自动支付提交订单
    public void autoPay(String userId, String token, PayBody body) {

        long time = TimeUtils.getNowTimeMills();
        String url = "wander/payment/order";
        // The signed string comes from fastjson, while the service receives the PayBody object
        // itself, so the signed text and the sent body are produced independently from the same
        // object.
        String jsonBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(jsonBody, time, SIGN_KEY, url);//网络请求签名
        Api.getMineModelService().autoPay(time + "", sign, userId, token, body)
                .compose(XApi.<AliPayBean>getApiTransformer())
                .compose(XApi.<AliPayBean>getScheduler())
                .compose(getV().<AliPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AliPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().autoPay(false, null, error);
                    }

                    @Override
                    public void onNext(AliPayBean aliPayBean) {
                        getV().autoPay(true, aliPayBean, null);
                    }
                });
    }

    //支付宝支付提交订单
    public void aliPay(String userId, String token, PayBody body) {

        long time = TimeUtils.getNowTimeMills();
        String url = "wander/payment/order";
        String jsonBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(jsonBody, time, SIGN_KEY, url);//网络请求签名
        Api.getMineModelService().aliPay(time + "", sign, userId, token, body)
                .compose(XApi.<NewAliPayBean>getApiTransformer())
                .compose(XApi.<NewAliPayBean>getScheduler())
                .compose(getV().<NewAliPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NewAliPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().aliPay(false, null, error);
                    }

                    @Override
                    public void onNext(NewAliPayBean newAliPayBean) {
                        getV().aliPay(true, newAliPayBean, null);
                    }
                });
    }

    //微信支付提交订单（与支付宝共用同一下单接口）
    public void wxPay(String userId, String token, PayBody body) {

        long time = TimeUtils.getNowTimeMills();
        String url = "wander/payment/order";
        String jsonBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(jsonBody, time, SIGN_KEY, url);//网络请求签名
        // This goes through the same aliPay service call and NewAliPayBean type as aliPay above,
        // so only the PayBody contents and the view callback that fires tell the two requests
        // apart.
        Api.getMineModelService().aliPay(time + "", sign, userId, token, body)
                .compose(XApi.<NewAliPayBean>getApiTransformer())
                .compose(XApi.<NewAliPayBean>getScheduler())
                .compose(getV().<NewAliPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NewAliPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().wxPay(false, null, error);
                    }

                    @Override
                    public void onNext(NewAliPayBean newAliPayBean) {
                        getV().wxPay(true, newAliPayBean, null);
                    }
                });
    }

    // 获取优惠券/卡包
    public void newTicketList(String userId, String token) {

        long time = TimeUtils.getNowTimeMills();
        // Only the time, key and path are signed here, because this request sends no body and no
        // id beyond the user id and token.
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/card/newTicketList");//网络请求签名
        Api.getMineModelService().newTicketList(time + "", sign, userId, token)
                .compose(XApi.<NewCardBean>getApiTransformer())
                .compose(XApi.<NewCardBean>getScheduler())
                .compose(getV().<NewCardBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<NewCardBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().newTicketList(false, null, error);
                    }

                    @Override
                    public void onNext(NewCardBean baseHttpBean) {
                        getV().newTicketList(true, baseHttpBean, null);
                    }
                });
    }
}
