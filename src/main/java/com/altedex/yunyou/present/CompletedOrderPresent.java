/*
 * Serves the completed-orders fragment with two signed requests: an order list built from an
 * OrderListBody, and a buy-again action for one order number. Both take the current milliseconds
 * and sign them with the request path and either the body's JSON or an empty string. Both report
 * to the fragment as a success flag, the result or null, and an error message or null. The calls
 * are independent; neither reads the other's result.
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
import com.altedex.yunyou.ui.order.fragment.CompletedOrderFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CompletedOrderPresent extends XPresent<CompletedOrderFragment> {

    /**
     * 订单列表
     * @param userId
     * @param token
     * @param body
     */
    public void shopListOrder(String userId, String token, OrderListBody body) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        // The body is turned into JSON before the call so the signature covers it; the body object
        // itself is what gets passed to the service.
        String mJsonStr = JSON.toJSONString(body);
        String url = "shop/cityUser/api/order/mall/v2/list_datar";
        Api.getMineModelService().shopListOrder(nowTimeMills + "", SignUtil.sign(mJsonStr, nowTimeMills, "YOUR_APP_SECRET", url), userId, token, body)
                .compose(XApi.<BaseHttpModel<AllOrderListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<AllOrderListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<AllOrderListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<AllOrderListBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().shopListOrder(false,null,error);
                    }
                    @Override
                    protected void onSuccess(AllOrderListBean baseModel) {
                        getV().shopListOrder(true,baseModel,null);
                    }
                });
    }

    public void shopBuyAgain(String userId, String token, String orderNo) {
        Long time = TimeUtils.getNowTimeMills();
        String URL = "wander/yyborder/shopBuyAgain";
        // orderNo travels as a separate argument and is not signed; only the empty string, the
        // time and the path go into the signature.
        Api.getMineModelService().shopBuyAgain(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", URL),
                userId, token,orderNo
        )
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().shopBuyAgain(false,null,error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseModel) {
                        getV().shopBuyAgain(true,baseModel,null);
                    }
                });
    }
}
