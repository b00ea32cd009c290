/*
 * Serves the flash-sale goods fragment: shopSpikeGoodsList loads the spike list and spikeButton
 * sends the action behind the flash-sale button. Both sign their serialized body with the current
 * time and path, then call the mall service. Each reports to SpikeGoodsFragment through a
 * same-named method with a success flag, the result or null, and a message. The two calls are
 * independent and share no state.
 */
package com.altedex.yunyou.present.mall;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.body.ShopGoodsListBody;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.fragment.SpikeGoodsFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ShopSpikeGoodsPresent extends XPresent<SpikeGoodsFragment> {

    /**
     * 获取秒杀商品列表
     */
    public void shopSpikeGoodsList(String userId,String token,ShopGoodsListBody body) {
        // This is the same spike_list path as MallPresent.secKillList, but the request body here
        // is a ShopGoodsListBody.
        String url = "shop/cityUser/api/mall/goods/v1/spike_list";
        long time = TimeUtils.getNowTimeMills();
        String strBody = JSON.toJSONString(body);
        // The signature and the service call see the same time value, read once above.
        String sign = SignUtil.sign(strBody, time, "YOUR_SIGN_SECRET", url);
        Api.getMallModelService().shopSpikeGoodsList(time + "", sign, userId, token,body)
                .compose(XApi.<BaseHttpModel<GoodsSecKillListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GoodsSecKillListBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<GoodsSecKillListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().shopSpikeGoodsList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(GoodsSecKillListBean bean) {
                        getV().shopSpikeGoodsList(true, bean, null);
                    }
                });
    }

    /**
     * 秒杀按钮操作
     */
    public void spikeButton(String userId,String token,GoodsSecKillBody body) {
        String url = "shop/cityUser/api/mall/goods/v1/spike_button";
        long time = TimeUtils.getNowTimeMills();
        String strBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(strBody, time, "YOUR_SIGN_SECRET", url);
        // The response payload is itself typed as BaseHttpModel, so the view gets a plain model
        // with no specific bean fields.
        Api.getMallModelService().spikeButton(time + "", sign, userId, token,body)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String msg) {
                        // On failure only msg carries information; the model argument is null.
                        getV().spikeButton(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel bean) {
                        // The whole BaseHttpModel payload is passed on, with an empty string as
                        // the message.
                        getV().spikeButton(true, bean, "");
                    }
                });
    }
}
