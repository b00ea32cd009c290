/*
 * Serves WaitForPayFragment with four shop order requests: listing orders from an OrderListBody,
 * cancelling or confirming one order, reading an order's countdown and checking its pay budget.
 * Each request signs a string with the current time, API_KEY and a shop/cityUser path. Only the
 * list call signs a real payload, the fastjson JSON of its body; the others sign an empty string.
 * Results return to the fragment method of the same name as (true, result, null) or (false, null,
 * message), and nothing here orders the calls relative to one another.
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
import com.altedex.yunyou.ui.order.fragment.WaitForPayFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class WaitForPayListPresent extends XPresent<WaitForPayFragment> {
    // 签名密钥
    private static final String API_KEY = "YOUR_API_SECRET";

    /**
     * 获取订单列表
     */
    public void shopListOrder(String userId, String token, OrderListBody orderListBody){
        long nowTime= TimeUtils. getNowTimeMills ();
        // The body's JSON is what gets signed, so the body's content enters the signature together
        // with the time.
        String strJson=JSON.toJSONString(orderListBody);
        // This signed path has a v2 segment, as does cancel_or_confirm. The countdown and budget
        // paths below use v1, so keep each path exactly as written for its own call.
        Api.getMineModelService().shopListOrder(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "shop/cityUser/api/order/mall/v2/list_data"),userId,token,orderListBody)
                .compose(XApi.<AllOrderListBean>getApiTransformer())
                .compose(XApi.<AllOrderListBean>getScheduler())
                .compose(getV().<AllOrderListBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<AllOrderListBean>() {
                    @Override
                    protected void onSuccess(AllOrderListBean activityBean) {
                        // The fragment receives the AllOrderListBean unchanged.
                        getV().shopListOrder(true, activityBean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // On failure the fragment gets BaseSubscriber's error text and a null
                        // list.
                        getV().shopListOrder(false, null,errorMsg);
                    }

                });

    }

    /**
     * 取消或确认
     */
    public void shopCancelOrder(String userId, String token, String id,int status){
        long nowTime= TimeUtils. getNowTimeMills ();
        // Only id and status accompany the signature; neither is part of the signed string or
        // path.
        String strJson="";
        // status chooses between cancel and confirm, as the path says. It is forwarded without any
        // check.
        Api.getMineModelService().shopCancelOrder(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "shop/cityUser/api/order/v2/cancel_or_confirm"),userId,token,id,status)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel> bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel activityBean) {
                        // The outcome is a bare BaseHttpModel, with no typed payload beyond it.
                        getV().shopCancelOrder(true, activityBean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().shopCancelOrder(false, null,errorMsg);
                    }

                });

    }

    /**
     *待付款倒计时
     */
    public void getRemainingTime(String userId, String token, String id){
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // Unlike the video calls, the order id is a plain argument and is not appended to the
        // signed path.
        Api.getMineModelService().getRemainingTime(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "shop/cityUser/api/order/mall/v1/order_countdown"),userId,token,id)
                .compose(XApi.<RemainingTimeBean>getApiTransformer())
                .compose(XApi.<RemainingTimeBean>getScheduler())
                .compose(getV().<RemainingTimeBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<RemainingTimeBean>() {
                    @Override
                    protected void onSuccess(RemainingTimeBean activityBean) {
                        // RemainingTimeBean goes to the fragment as it arrived; this class does no
                        // countdown arithmetic itself.
                        getV().getRemainingTime(true, activityBean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // A failed countdown request gives the fragment a message and a null bean.
                        getV().getRemainingTime(false, null,errorMsg);
                    }

                });

    }

    /**
     * 预算用户在商城的付款金额
     */
    public void checkPayBudget(String userId, String token, String orderId) {
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // orderId is the only request-specific argument, sent after userId and token, and it is
        // not signed.
        Api.getMineModelService().checkPayBudget(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "shop/cityUser/api/order/mall/v1/checkPayBudget"),userId,token,orderId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel> bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel activityBean) {
                        // The budget result reaches the fragment as a plain BaseHttpModel.
                        getV().checkPayBudget(true, activityBean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // On failure the fragment receives BaseSubscriber's error text and a null
                        // model.
                        getV().checkPayBudget(false, null,errorMsg);
                    }

                });

    }
}
