/*
 * Drives the order list screen's network actions: each method reads the current time, builds a
 * Sign value with SignUtil from a payload, that time, a key and an endpoint path, calls the
 * matching MineModelService method, and reports back to AllOrderFragment through a callback of the
 * same name. Every chain composes XApi's API transformer and scheduler and then the view's
 * bindToLifecycle before subscribing. Each callback receives (success, data, message): failures
 * pass null data and the error text, successes pass the bean and a null message.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.mine.body.OrderListBody;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;
import com.altedex.yunyou.ui.order.fragment.AllOrderFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class AllOrderListPresent extends XPresent<AllOrderFragment> {

    public void shopListOrder(String uid, String token, OrderListBody body) {

        // One time value is used both as the Timestamp header and inside the signature, so the two
        // always agree; reading the clock twice could make them differ.
        long time = TimeUtils.getNowTimeMills();
        // The body is serialized with fastjson and that string is what gets signed, while the body
        // object itself is handed to the service to be sent.
        String json= JSON.toJSONString(body);
        Api.getMineModelService().shopListOrder(time + "", SignUtil.sign(json, time, "YOUR_SIGN_KEY", "shop/cityUser/api/order/mall/v2/list_data"),
                uid,
                token,
                body)
                .compose(XApi.<AllOrderListBean>getApiTransformer())
                .compose(XApi.<AllOrderListBean>getScheduler())
                .compose(getV().<AllOrderListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AllOrderListBean>() {
                    // onFailed receives only the error text, so the view gets null data and must
                    // check the success flag before reading it.
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopListOrder(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(AllOrderListBean t) {
                        getV().shopListOrder(true, t,null);
                    }
                });
    }
    /**
     * No body is sent, so the signature is over an empty payload. orderId and status travel only as
     * call arguments.
     */
    public void shopCancelOrder(String uid, String token, String orderId,int status) {

        // status is forwarded unchanged with no range check here, so any int the caller passes
        // reaches the service.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().shopCancelOrder(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "shop/cityUser/api/order/v2/cancel_or_confirm"),
                uid,
                token,
                orderId,status)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopCancelOrder(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        getV().shopCancelOrder(true, t,null);
                    }
                });
    }
    /**
     * orderId is passed only as a call argument and the signed payload is empty, as in the other
     * single-id calls below.
     */
    public void shopBuyAgain(String uid, String token, String orderId) {

        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().shopBuyAgain(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/yyborder/shopBuyAgain"),
                uid,
                token,
                orderId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopBuyAgain(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        getV().shopBuyAgain(true, t,null);
                    }
                });
    }
    /**
     * Same pattern as shopBuyAgain, but the reply is parsed into RemainingTimeBean and handed to
     * the view's getRemainingTime callback.
     */
    public void getRemainingTime(String uid, String token, String orderId) {

        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().getRemainingTime(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "shop/cityUser/api/order/mall/v1/order_countdown"),
                uid,
                token,
                orderId)
                .compose(XApi.<RemainingTimeBean>getApiTransformer())
                .compose(XApi.<RemainingTimeBean>getScheduler())
                .compose(getV().<RemainingTimeBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<RemainingTimeBean>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().getRemainingTime(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(RemainingTimeBean t) {
                        getV().getRemainingTime(true, t,null);
                    }
                });
    }
    /**
     * The result is a plain BaseHttpModel, so the view's checkPayBudget callback receives no typed
     * budget data, only success or the error message.
     */
    public void checkPayBudget(String uid, String token, String orderId) {

        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().checkPayBudget(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "shop/cityUser/api/order/mall/v1/checkPayBudget"),
                uid,
                token,
                orderId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().checkPayBudget(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        getV().checkPayBudget(true, t,null);
                    }
                });
    }
    /**
     * Signs an empty payload with the confirm_getGoods path; orderId is not part of the signature
     * and the result goes to shopConfirmOrder.
     */
    public void shopConfirmOrder(String uid, String token, String orderId) {

        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().shopConfirmOrder(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "shop/cityUser/api/order/mall/v1/confirm_getGoods"),
                uid,
                token,
                orderId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopConfirmOrder(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        getV().shopConfirmOrder(true, t,null);
                    }
                });
    }
}
