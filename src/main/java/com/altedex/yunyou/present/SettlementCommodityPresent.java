/*
 * Builds and sends the signed network calls for the order confirmation screen and reports each
 * result back to SettlementCommodityActivity. There are five requests: changing a cart item,
 * getting the order amount, submitting the order, loading the default address and loading the
 * authorization list. Each public method works the same way. It reads one timestamp, signs it
 * together with a JSON string and a relative path, calls the matching Api service, and passes the
 * stream through XApi transformers and the view's lifecycle binding. A callback method on the view
 * with the same name then receives a success flag, the model or null, and a message.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GoodsAddMinusBody;
import com.altedex.yunyou.body.OrderBudgetBody;
import com.altedex.yunyou.body.SubmitOrderBody;
import com.altedex.yunyou.mobel.GetDefaultAddressBean;
import com.altedex.yunyou.mobel.OrderBudGetListBean;
import com.altedex.yunyou.mobel.SubmitOrderBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.SettlementCommodityActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * 确认订单
 */

public class SettlementCommodityPresent extends XPresent<SettlementCommodityActivity> {

    /**
     * 加入购物车接口
     *
     * @param body
     */
    public void goodsAddMinus(String userId, String token, GoodsAddMinusBody body) {
        // Read the clock only once, because this same millisecond value is sent as the timestamp
        // argument and is also passed to the signature. Reading the clock twice could make the two
        // values differ.
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        // The fastjson form of the body is used only as signature input. The body object itself is
        // still handed to the service call below.
        String json = JSON.toJSONString(body);
        // This relative path goes into the signature along with the JSON and the timestamp, so
        // changing the endpoint means changing this string as well.
        String shortUri = "shop/cityUser/api/mall/cart/shop_goods/v1/add_minus";
        // The order of the steps is: the API transformer, then the XApi scheduler, then binding to
        // the activity's lifecycle. The lifecycle binding stops delivery once that lifecycle ends.
        Api.getMallModelService().goodsAddMinus(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri), userId, token, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel baseModel) {
                        // An empty string, not null, is passed as the message on success, so the
                        // view's message argument is never null here.
                        getV().goodsAddMinus(true, baseModel, "");
                    }

                    @Override
                    protected void onFailed(String message) {
                        // On failure the model is null, so the view must check the flag before it
                        // reads the model.
                        getV().goodsAddMinus(false, null, message);
                    }
                });
    }

    /**
     * 获取订单金额接口
     *
     * @param body
     */
    public void orderBudget(String userId, String token, OrderBudgetBody body) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        // The budget call is signed over the serialized OrderBudgetBody in the same way, with this
        // path.
        String shortUri = "shop/cityUser/api/order/mall/v1/budget";
        Api.getMallModelService().orderBudget(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri), userId, token, body)
                .compose(XApi.<OrderBudGetListBean>getApiTransformer())
                .compose(XApi.<OrderBudGetListBean>getScheduler())
                .compose(getV().<OrderBudGetListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<OrderBudGetListBean>() {
                    @Override
                    protected void onSuccess(OrderBudGetListBean baseModel) {
                        // The amount result is handed to the view unchanged.
                        getV().orderBudget(true, baseModel, "");
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().orderBudget(false, null, message);
                    }
                });
    }

    /**
     * 提交订单
     *
     * @param body
     */
    public void submitOrder(String userId, String token, SubmitOrderBody body) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        // Submission uses the v2 path. The signed path and the service method must both point at
        // the same version.
        String shortUri = "shop/cityUser/api/order/mall/v2/submit";
        Api.getMallModelService().submitOrder(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri), userId, token, body)
                .compose(XApi.<SubmitOrderBean>getApiTransformer())
                .compose(XApi.<SubmitOrderBean>getScheduler())
                .compose(getV().<SubmitOrderBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<SubmitOrderBean>() {
                    @Override
                    protected void onSuccess(SubmitOrderBean baseModel) {
                        // Unlike the other calls, success also forwards the model's code as a
                        // fourth argument, so the view gets it next to the model.
                        getV().submitOrder(true, baseModel,"",baseModel.getCode());
                    }

                    @Override
                    protected void onFailed(String message) {

                    }

                    // This override receives both a message and a numeric code, and forwards them
                    // to the view with a null model and a false flag.
                    @Override
                    protected void onFail(String paramString, int paramInt) {
                        getV().submitOrder(false, null, paramString,paramInt);
                    }


                });
    }

    /**
     * 获取默认地址
     */

    public void getDefaultAddress(String userId, String token) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        // There is no request body for this lookup, so the signature is computed over an empty
        // JSON string.
        String json = "";
        String shortUri = "shop/cityUser/api/mime/address/v1/get_default";
        // Only the timestamp, signature, userId and token are sent here, and no body object.
        Api.getMallModelService().getDefaultAddress(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri), userId, token)
                .compose(XApi.<GetDefaultAddressBean>getApiTransformer())
                .compose(XApi.<GetDefaultAddressBean>getScheduler())
                .compose(getV().<GetDefaultAddressBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<GetDefaultAddressBean>() {
                    @Override
                    protected void onSuccess(GetDefaultAddressBean baseModel) {
                        getV().getDefaultAddress(true, baseModel, "");
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().getDefaultAddress(false, null, message);
                    }
                });
    }


    /**
     * 授权地址列表
     */

    public void verifyAuthList(String userId, String token) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // This path is outside the shop paths above, and the call goes through getMineModelService
        // rather than the mall service.
        String shortUri = "wander/user/verifyAuthListWx";
        Api.getMineModelService().verifyAuthList(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri), userId, token)
                .compose(XApi.<verifyAuthListBean>getApiTransformer())
                .compose(XApi.<verifyAuthListBean>getScheduler())
                .compose(getV().<verifyAuthListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onSuccess(verifyAuthListBean baseModel) {
                        // The list model is passed to the view's verifyAuthList callback together
                        // with an empty message.
                        getV().verifyAuthList(true, baseModel, "");
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().verifyAuthList(false, null, message);
                    }
                });
    }

}
