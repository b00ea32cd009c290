/*
 * Sends the order-list and order-action requests of WaitForTakeFragment. Each method takes one
 * time reading and signs with it. It then runs the request through the library's error and thread
 * transformers and binds it to the fragment's lifecycle, so a closed fragment gets no callback.
 * Only shopListOrder has a body and signs its JSON; the rest sign an empty string and pass orderNo
 * as an argument. BaseSubscriber reports failure as a message string, not as a NetError.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.mine.body.OrderListBody;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;
import com.altedex.yunyou.ui.order.fragment.WaitForTakeFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Presenter for the orders waiting for receipt. Each method signs its endpoint path, sends one
 * request and reports to the fragment method of the same name as (success, data, error).
 */
public class WaitForTakeListPresent extends XPresent<WaitForTakeFragment> {

    /**
     * One key serves all five signatures, so changing it changes every request this class sends.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    // 订单列表
    public void shopListOrder(String uid, String token, OrderListBody body) {
        // time is sent as a string and signed as a number; both come from this one reading, so
        // they agree.
        long time = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        // The path string is signed as written here and is not read from the service method, so
        // the two have to be kept in step by hand.
        Api.getMineModelService().shopListOrder(time + "", SignUtil.sign(json, time, SIGN_KEY, "shop/cityUser/api/order/mall/v2/list_data"),
                uid, token, body)
                .compose(XApi.<AllOrderListBean>getApiTransformer())
                .compose(XApi.<AllOrderListBean>getScheduler())
                .compose(getV().<AllOrderListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AllOrderListBean>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopListOrder(false, null, emsg);
                    }

                    @Override
                    protected void onSuccess(AllOrderListBean t) {
                        // The two slots are exclusive: data is null on failure, and the message is
                        // null on success.
                        getV().shopListOrder(true, t, null);
                    }
                });
    }

    // 确认收货
    public void shopConfirmOrder(String uid, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // The empty string stands for the missing JSON body, since orderNo is passed as its own
        // argument rather than inside a body.
        Api.getMineModelService().shopConfirmOrder(time + "", SignUtil.sign("", time, SIGN_KEY, "shop/cityUser/api/order/mall/v1/confirm_getGoods"),
                uid, token, orderNo)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopConfirmOrder(false, null, emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        // Only the envelope is read, so the answer is kept as the base model and
                        // handed over whole.
                        getV().shopConfirmOrder(true, t, null);
                    }
                });
    }

    // 再次购买
    public void shopBuyAgain(String uid, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // Uses the same empty-body signing as the confirm call, with its own path.
        Api.getMineModelService().shopBuyAgain(time + "", SignUtil.sign("", time, SIGN_KEY, "shop/cityUser/api/order/mall/v1/buy_again"),
                uid, token, orderNo)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopBuyAgain(false, null, emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        getV().shopBuyAgain(true, t, null);
                    }
                });
    }

    // 取消订单
    public void shopCancelOrder(String uid, String token, String orderNo, int status) {
        long time = TimeUtils.getNowTimeMills();
        // status is passed along with the order number unchanged, and it is not part of what gets
        // signed.
        Api.getMineModelService().shopCancelOrder(time + "", SignUtil.sign("", time, SIGN_KEY, "shop/cityUser/api/order/v2/cancel_or_confirm"),
                uid, token, orderNo, status)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().shopCancelOrder(false, null, emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        getV().shopCancelOrder(true, t, null);
                    }
                });
    }

    // 剩余支付时间
    public void getRemainingTime(String uid, String token, String orderNo) {
        long time = TimeUtils.getNowTimeMills();
        // Unlike the other order actions, this one parses into RemainingTimeBean rather than the
        // base model.
        Api.getMineModelService().getRemainingTime(time + "", SignUtil.sign("", time, SIGN_KEY, "shop/cityUser/api/order/mall/v1/order_countdown"),
                uid, token, orderNo)
                .compose(XApi.<RemainingTimeBean>getApiTransformer())
                .compose(XApi.<RemainingTimeBean>getScheduler())
                .compose(getV().<RemainingTimeBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<RemainingTimeBean>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().getRemainingTime(false, null, emsg);
                    }

                    @Override
                    protected void onSuccess(RemainingTimeBean t) {
                        getV().getRemainingTime(true, t, null);
                    }
                });
    }
}
