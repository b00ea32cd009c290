/*
 * Fetches the order list shown in the cancelled-orders fragment and sends a repeat-purchase
 * request for one order. Both calls take one timestamp, sign a payload and path with it, and pass
 * userId and token through to the mine service. Results reach CancelledOrderFragment as (true,
 * result, null) or (false, null, message) through BaseSubscriber.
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
import com.altedex.yunyou.ui.order.fragment.CancelledOrderFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Describe:已取消订单
 */
public class CancelledOrderPresent extends XPresent<CancelledOrderFragment> {

    /**
     * The body is turned into JSON only for the signature; the OrderListBody object itself is what
     * the service receives.
     */
    public void shopListOrder(String userId, String token, OrderListBody body) {
        long time = TimeUtils.getNowTimeMills();
        String bodyStr = JSON.toJSONString(body);
        // The signed path must match the endpoint the service method calls, or the server-side
        // check of the signature would not line up.
        Api.getMineModelService().shopListOrder(time + "", SignUtil.sign(bodyStr, time, "YOUR_SIGN_SECRET", "shop/cityUser/api/order/mall/v2/list_data"),
                userId, token, body)
                .compose(XApi.<AllOrderListBean>getApiTransformer())
                .compose(XApi.<AllOrderListBean>getScheduler())
                .compose(getV().<AllOrderListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AllOrderListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().shopListOrder(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(AllOrderListBean result) {
                        getV().shopListOrder(true, result, null);
                    }
                });
    }

    public void shopBuyAgain(String userId, String token, String orderId) {
        long time = TimeUtils.getNowTimeMills();
        // orderId is sent as an argument but is not in the signed payload or path; the signature
        // only covers an empty string, the time and the fixed path.
        Api.getMineModelService().shopBuyAgain(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/yyborder/shopBuyAgain"),
                userId, token, orderId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().shopBuyAgain(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel bean) {
                        // The reply is typed as the generic BaseHttpModel, so the view only learns
                        // success or failure and whatever that base type carries.
                        getV().shopBuyAgain(true, bean, null);
                    }
                });
    }

}
