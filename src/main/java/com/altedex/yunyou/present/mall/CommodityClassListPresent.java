/*
 * Loads a list of mall goods for CommodityClassifyListActivity: goodsTypeList signs the request,
 * sends it through the mall service and hands the result back to that activity. The activity gets
 * a callback with a success flag, the bean or null, and an error message or null.
 */
package com.altedex.yunyou.present.mall;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GoodsTypeListBody;
import com.altedex.yunyou.mobel.GoodsTypeListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.CommodityClassifyListActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CommodityClassListPresent extends XPresent<CommodityClassifyListActivity> {

    /**
     * 商品列表
     */
    public void goodsTypeList(String userId, String token, GoodsTypeListBody body) {
        String url = "shop/cityUser/api/mall/goods/v1/list";
        // One clock read feeds both the signature and the timestamp argument, so the two always
        // carry the same millisecond value.
        long time = TimeUtils.getNowTimeMills();
        String strBody = JSON.toJSONString(body);
        // The signature covers the URL path, the time and the fastjson text of body; the body
        // object itself, not that text, is what the service call receives.
        String sign = SignUtil.sign(strBody, time, "YOUR_SIGN_SECRET", url);
        Api.getMallModelService().goodsTypeList(time + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel<GoodsTypeListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GoodsTypeListBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<GoodsTypeListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().goodsTypeList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(GoodsTypeListBean bean) {
                        getV().goodsTypeList(true, bean, null);
                    }
                });
    }
}
