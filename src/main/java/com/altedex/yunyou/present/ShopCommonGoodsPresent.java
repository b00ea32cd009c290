/*
 * Loads the goods list for CommonGoodsFragment. It serializes the ShopGoodsListBody for the
 * signature, signs it with the current timestamp and the list path, and sends the request through
 * the mall service. The result goes back through the fragment's shopGoodsList method as a success
 * flag, the ShopGoodsBean or null, and a message.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.ShopGoodsListBody;
import com.altedex.yunyou.mobel.ShopGoodsBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.fragment.CommonGoodsFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ShopCommonGoodsPresent extends XPresent<CommonGoodsFragment> {

    /**
     * 商品列表接口
     *
     * @param body
     */
    public void shopGoodsList(String userId, String token, ShopGoodsListBody body) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        // The body's JSON form is only used to build the signature. The body object is sent as
        // well.
        String json = JSON.toJSONString(body);
        String shortUri = "shop/cityUser/api/mall/goods/v1/list";
        // One nowTimeMillis feeds both the timestamp string and the signature, so the two always
        // match.
        Api.getMallModelService().shopGoodsList(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri), userId, token, body)
                .compose(XApi.<ShopGoodsBean>getApiTransformer())
                .compose(XApi.<ShopGoodsBean>getScheduler())
                .compose(getV().<ShopGoodsBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ShopGoodsBean>() {
                    @Override
                    protected void onSuccess(ShopGoodsBean baseModel) {
                        // Null marks the absence of an error here, so the fragment should not
                        // assume the message is non-null.
                        getV().shopGoodsList(true, baseModel, null);
                    }

                    @Override
                    protected void onFailed(String message) {
                        // On failure the fragment gets a null list and the failure message from
                        // BaseSubscriber.
                        getV().shopGoodsList(false, null, message);
                    }
                });
    }
}
