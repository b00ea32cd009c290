/*
 * Drives five loads for the mall home fragment: cart count, banner, goods categories, flash-sale
 * list and recommended goods. Each method builds its path, signs either the serialized body or an
 * empty string together with the current time, calls the mall service, and reports to
 * MallFragment. The report goes through a same-named method taking a success flag, the bean or
 * null, and a message. The methods share no state, can be called in any order, and each result
 * arrives independently of the others.
 */
package com.altedex.yunyou.present.mall;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.BannerBody;
import com.altedex.yunyou.body.GoodsRecommendBody;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.mobel.CarNumBean;
import com.altedex.yunyou.mobel.GoodsRecommendBean;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.mobel.GoodsTypeBean;
import com.altedex.yunyou.mobel.MallBannerBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.fragment.MallFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class MallPresent extends XPresent<MallFragment> {

    /**
     * 获取购物车数量
     */
    public void cartNum(String userId, String token) {
        String url = "shop/cityUser/api/mall/cart/shop_goods/v1/cartNum";
        long time = TimeUtils.getNowTimeMills();
        // With no request body, the signature is computed over an empty string plus the time and
        // the path.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        // bindToLifecycle ties the request to the fragment's lifecycle, so a response arriving
        // after the matching end event is not delivered to the view.
        Api.getMallModelService().cartNum(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<CarNumBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<CarNumBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<CarNumBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // Failure passes null as the bean, so in this branch the view has to read
                        // msg and not the bean.
                        getV().cartNum(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(CarNumBean bean) {
                        getV().cartNum(true, bean, null);
                    }
                });
    }

    /**
     * 商城首页轮播图
     */
    public void lunbo(String token, BannerBody body) {
        String url = "shop/cityUser/api/open/v3/lunboOrder";
        long time = TimeUtils.getNowTimeMills();
        String strBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(strBody, time, "YOUR_SIGN_SECRET", url);
        // Unlike the other calls here, the user id comes from SignUtil.getUserId() rather than a
        // parameter; only the token is supplied by the caller.
        Api.getMallModelService().lunbo(time + "", sign, SignUtil.getUserId(), token, body)
                .compose(XApi.<BaseHttpModel<MallBannerBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<MallBannerBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<MallBannerBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().lunbo(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(MallBannerBean bean) {
                        getV().lunbo(true, bean, null);
                    }
                });
    }

    /**
     * 商品分类
     */
    public void goodsType(String userId, String token, String pid, String level) {
        String url = "shop/cityUser/api/mall/goods/v1/type";
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        // pid and level are passed to the service but are not part of the signature, which covers
        // only the empty body, the time and the path.
        Api.getMallModelService().goodsType(time + "", sign, userId, token, pid, level)
                .compose(XApi.<BaseHttpModel<GoodsTypeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GoodsTypeBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<GoodsTypeBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().goodsType(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(GoodsTypeBean bean) {
                        getV().goodsType(true, bean, null);
                    }
                });
    }

    /**
     * 秒杀商品列表
     */
    public void secKillList(String userId, String token, GoodsSecKillBody body) {
        String url = "shop/cityUser/api/mall/goods/v1/spike_list";
        long time = TimeUtils.getNowTimeMills();
        // fastjson serializes body once for the signature; the object is then passed unchanged to
        // the service.
        String strBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(strBody, time, "YOUR_SIGN_SECRET", url);
        // The flash-sale list signs the same spike_list path that ShopSpikeGoodsPresent uses, but
        // with a GoodsSecKillBody.
        Api.getMallModelService().secKillList(time + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel<GoodsSecKillListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GoodsSecKillListBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<GoodsSecKillListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().secKillList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(GoodsSecKillListBean bean) {
                        // On success the message argument is an empty string, not null, so a view
                        // that tests the message for null sees a non-null value here.
                        getV().secKillList(true, bean, "");
                    }
                });
    }

    /**
     * 推荐商品
     */
    public void goodsRecommend(String userId, String token, GoodsRecommendBody body) {
        // Recommended goods are fetched from the same goods list path as
        // CommodityClassListPresent.goodsTypeList, with a GoodsRecommendBody in place of
        // GoodsTypeListBody.
        String url = "shop/cityUser/api/mall/goods/v1/list";
        long time = TimeUtils.getNowTimeMills();
        String strBody = JSON.toJSONString(body);
        String sign = SignUtil.sign(strBody, time, "YOUR_SIGN_SECRET", url);
        Api.getMallModelService().goodsRecommend(time + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel<GoodsRecommendBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GoodsRecommendBean>>getScheduler())
                // Kept past onPause: a dropped load-more would leave the adapter loading, and
                // MallFragment then refuses every pull-to-refresh.
                .compose(getV().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseSubscriber<GoodsRecommendBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // Both branches call goodsRecommend on the view, so every request that
                        // ends reaches the fragment through the same method whichever way it ends.
                        getV().goodsRecommend(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(GoodsRecommendBean bean) {
                        getV().goodsRecommend(true, bean, null);
                    }
                });
    }
}
