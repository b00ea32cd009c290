/*
 * Sends the order screen's network requests and hands each outcome back to OrderDetailsActivity.
 * Every public method follows the same pipeline. It reads the current time in milliseconds and
 * computes a signature from that time, SIGN_KEY and the endpoint path. It then calls the matching
 * method on Api.getMineModelService() with the time as a string and passes the stream through
 * XApi's transformer, the scheduler and the view's lifecycle binding. Each subscriber calls the
 * view method named after the request, with true, the data and a null error on success, or false,
 * null data and the error text on failure. The only shared state is the constant key, and the
 * methods need no call order.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.order.activity.OrderDetailsActivity;
import com.altedex.yunyou.ui.order.bean.AllOrderDetailsBean;
import com.altedex.yunyou.ui.order.bean.LogisticsBean;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class OrderDetailPresent extends XPresent<OrderDetailsActivity> {

    /**
     * Key passed to SignUtil.sign for every request in this class; each presenter class keeps its
     * own copy, so a change must be made in each.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    // 订单详情
    public void shopGoodsDetail(String usrId, String authorization, String orderId) {
        // The same timestamp feeds the signature and, as a string, the request itself, so both
        // must come from this single clock read; two reads could produce different values.
        long time = TimeUtils.getNowTimeMills();
        String url = "shop/cityUser/api/order/mall/v1/order_info";
        // Only the timestamp, key and path go into the signature, so the user id, token and order
        // id sent with the request are not covered by it.
        String sign = SignUtil.sign("", time, SIGN_KEY, url);
        // The transformer runs before the scheduler and the lifecycle binding, so XApi checks the
        // response before it is delivered on the scheduler's thread, and the stream stays tied to
        // the activity's lifecycle.
        Api.getMineModelService().shopGoodsDetail(time + "", sign, usrId, authorization, orderId)
                .compose(XApi.<BaseHttpModel<AllOrderDetailsBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<AllOrderDetailsBean>>getScheduler())
                .compose(getV().<BaseHttpModel<AllOrderDetailsBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<AllOrderDetailsBean>() {

                    @Override
                    protected void onFailed(String error) {
                        // The failure path hands the view a null bean, so the view's handler must
                        // check the boolean before touching the data.
                        getV().shopGoodsDetail(false, null, error);
                    }

                    @Override
                    protected void onSuccess(AllOrderDetailsBean infoBean) {
                        getV().shopGoodsDetail(true, infoBean, null);
                    }
                });
    }

    // 取消订单
    public void shopCancelOrder(String usrId, String authorization, String orderId, int status) {
        long time = TimeUtils.getNowTimeMills();
        // One endpoint both cancels and confirms. The status argument picks which one, and like the
        // order id it is sent unsigned.
        String url = "shop/cityUser/api/order/v2/cancel_or_confirm";
        String sign = SignUtil.sign("", time, SIGN_KEY, url);
        // The reply stays the untyped BaseHttpModel, so the view receives the whole response
        // rather than a parsed payload and must read the outcome from it.
        Api.getMineModelService().shopCancelOrder(time + "", sign, usrId, authorization, orderId, status)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {

                    @Override
                    protected void onFailed(String error) {
                        getV().shopCancelOrder(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpBean) {
                        getV().shopCancelOrder(true, baseHttpBean, null);
                    }
                });
    }
    // 再次购买
    public void shopBuyAgain(String usrId, String authorization, String orderId) {
        long time = TimeUtils.getNowTimeMills();
        String url = "shop/cityUser/api/order/mall/v1/buy_again";
        String sign = SignUtil.sign("", time, SIGN_KEY, url);
        // As with cancel, the view receives the raw BaseHttpModel and decides what a successful
        // re-purchase means.
        Api.getMineModelService().shopBuyAgain(time + "", sign, usrId, authorization, orderId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {

                    @Override
                    protected void onFailed(String error) {
                        getV().shopBuyAgain(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpBean) {
                        getV().shopBuyAgain(true, baseHttpBean, null);
                    }
                });
    }
    //确认收货
    public void confirm(String usrId, String authorization, String orderId) {
        long time = TimeUtils.getNowTimeMills();
        // This receipt confirmation uses its own path, separate from the cancel_or_confirm
        // endpoint above; which one runs depends only on which method the view calls.
        String url = "shop/cityUser/api/order/mall/v1/confirm_getGoods";
        String sign = SignUtil.sign("", time, SIGN_KEY, url);
        Api.getMineModelService().confirm(time + "", sign, usrId, authorization, orderId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {

                    @Override
                    protected void onFailed(String error) {
                        getV().confirm(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpBean) {
                        getV().confirm(true, baseHttpBean, null);
                    }
                });
    }

    //订单倒计时
    public void getRemainingTime(String usrId, String authorization, String orderId) {
        long time = TimeUtils.getNowTimeMills();
        String url = "shop/cityUser/api/order/mall/v1/order_countdown";
        String sign = SignUtil.sign("", time, SIGN_KEY, url);
        // Each call fetches the countdown once; nothing here repeats or caches it, so any periodic
        // refresh has to be driven by the caller.
        Api.getMineModelService().getRemainingTime(time + "", sign, usrId, authorization, orderId)
                .compose(XApi.<BaseHttpModel<RemainingTimeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<RemainingTimeBean>>getScheduler())
                .compose(getV().<BaseHttpModel<RemainingTimeBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<RemainingTimeBean>() {

                    @Override
                    protected void onFailed(String error) {
                        getV().getRemainingTime(false, null, error);
                    }

                    @Override
                    protected void onSuccess(RemainingTimeBean infoBean) {
                        getV().getRemainingTime(true, infoBean, null);
                    }
                });
    }
    // 校验支付预算
    public void checkPayBudget(String usrId, String authorization, String id) {

        long time = TimeUtils.getNowTimeMills();
        // The path is written inline here rather than through a url variable, but it is signed the
        // same way, and the id argument is sent unsigned like orderId elsewhere.
        String sign = SignUtil.sign("", time, SIGN_KEY, "shop/cityUser/api/order/mall/v1/checkPayBudget");//网络请求签名
        Api.getMineModelService().checkPayBudget(time + "", sign, usrId, authorization, id)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().checkPayBudget(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpBean) {
                        getV().checkPayBudget(true, baseHttpBean, null);
                    }
                });
    }

    // 物流查询
    public void queryInfo(String usrId, String authorization, String number) {

        long time = TimeUtils.getNowTimeMills();
        // The signature covers only the logistics path, so the tracking number travels beside it
        // and is not part of what is signed.
        String sign = SignUtil.sign("", time, SIGN_KEY, "shop/cityUser/api/order/mall/v1/getLogistics");//网络请求签名
        Api.getMineModelService().queryInfo(time + "", sign, usrId, authorization, number)
                .compose(XApi.<BaseHttpModel<LogisticsBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<LogisticsBean>>getScheduler())
                .compose(getV().<BaseHttpModel<LogisticsBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<LogisticsBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().queryInfo(false, null, error);
                    }

                    @Override
                    protected void onSuccess(LogisticsBean baseHttpBean) {
                        getV().queryInfo(true, baseHttpBean, null);
                    }
                });
    }

}
