/*
 * Sends the shopping-cart list, delete and quantity-change requests for ShoppingCartActivity and
 * reports each outcome to the view method of the same name. Each method takes the same path. It
 * reads the clock once, serializes the body with fastjson, and signs that JSON with the time, a
 * fixed key and the route. It then calls the mall service with the time as a string. Results pass
 * through XApi's transformer and scheduler and then the view's lifecycle binding. The subscriber
 * calls the view with a success flag, the data and a message.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GoodsAddMinusBody;
import com.altedex.yunyou.body.ShopCarListBody;
import com.altedex.yunyou.body.ShopGoodsSelectBody;
import com.altedex.yunyou.mobel.ShopCarListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.ShoppingCartActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ShoppingCartPresent extends XPresent<ShoppingCartActivity> {

    /**
     * Lists cart contents for the given user. The same timeMills value is both signed and sent, so
     * the timestamp the server receives is the one the signature covers; for timeMills 1234 the
     * service gets the string "1234".
     */
    public void shopCarList(String userId, String token, ShopCarListBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        String s = JSON.toJSONString(body);
        // The route given to the signer names the list endpoint. Each method here signs its own
        // route, so a copied method that keeps this string signs a different endpoint from the one
        // it calls.
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "shop/cityUser/api/mall/cart/shop_goods/v1/list");
        // The lifecycle binding comes after the scheduler, so disposing it cancels the whole
        // upstream request. As RxLifecycle's bindToLifecycle, it ends at the event paired with the
        // one current when subscribing.
        Api.getMallModelService().shopCarList(timeMills + "", sign, userId, token, body)
                .compose(XApi.<ShopCarListBean>getApiTransformer())
                .compose(XApi.<ShopCarListBean>getScheduler())
                .compose(getV().<ShopCarListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ShopCarListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // On failure the view gets false, no data and BaseSubscriber's text. On
                        // success it gets an empty message, so the flag, not the message, tells
                        // the two cases apart.
                        getV().shopCarList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(ShopCarListBean data) {
                        getV().shopCarList(true, data, "");
                    }
                });
    }

    /**
     * Deletes the cart goods chosen in body. It has the same shape as shopCarList, but the view
     * gets only the generic BaseHttpModel.
     */
    public void shopGoodsDel(String userId, String token, ShopGoodsSelectBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        String s = JSON.toJSONString(body);
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "shop/cityUser/api/mall/cart/shop_goods/v1/del");
        Api.getMallModelService().shopGoodsDel(timeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().shopGoodsDel(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().shopGoodsDel(true, data, "");
                    }
                });
    }

    /**
     * Changes a goods quantity through the add_minus route. On success the view gets the raw
     * BaseHttpModel; on failure it gets false, a null model and the failure text.
     */
    public void goodsAddMinus(String userId, String token, GoodsAddMinusBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        String s = JSON.toJSONString(body);
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "shop/cityUser/api/mall/cart/shop_goods/v1/add_minus");
        Api.getMallModelService().goodsAddMinus(timeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().goodsAddMinus(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().goodsAddMinus(true, data, "");
                    }
                });
    }
}
