/*
 * Requests the mall order list for PaymentSuccessfulAty. Before sending, it signs the serialized
 * OrderListBody together with the time, SIGN_KEY and path. Both subscriber callbacks have empty
 * bodies, so the returned list or error is received and goes no further, and the view is never
 * called.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.PaymentSuccessfulAty;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.mine.body.OrderListBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PaymentSuccessPresent extends XPresent<PaymentSuccessfulAty> {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    //拉取订单列表
    public void shopListOrder(String usrId, String authorization, OrderListBody body) {
        long time = TimeUtils.getNowTimeMills();
        String url = "shop/cityUser/api/order/mall/v2/list_data";
        // Serializing first puts the body's fields into the signature, so any field added to
        // OrderListBody also changes the signed string.
        String jsonBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(jsonBody, time, SIGN_KEY, url);
        // The lifecycle binding still applies, so the request stream is tied to the activity even
        // though no result is forwarded to it.
        Api.getMineModelService().shopListOrder(time + "", sign, usrId, authorization, body)
                .compose(XApi.<BaseHttpModel<AllOrderListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<AllOrderListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<AllOrderListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<AllOrderListBean>() {
                    @Override
                    protected void onFailed(String error) {

                    }

                    @Override
                    protected void onSuccess(AllOrderListBean baseHttpBean) {

                    }
                });
    }
}
