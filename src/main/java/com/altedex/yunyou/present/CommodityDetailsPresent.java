/*
 * Runs the network calls behind the commodity details activity: cart count, seckill goods info,
 * add to cart, seckill button check, order budget check, user detail and verification list. Every
 * method reads the current time in milliseconds once, signs the request path with that time, a
 * fixed secret string and either the JSON of the request body or an empty string, and sends the
 * same time as text beside the signature. The stream then goes through the library's API,
 * scheduler and lifecycle transformers in that order. The result comes back to the activity
 * through a method of the same name that takes a success flag, the payload or null, and an error;
 * the seckill details call also passes a code.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.body.OrderBudgetBody;
import com.altedex.yunyou.body.ShopCarAddBody;
import com.altedex.yunyou.mobel.CarNumBean;
import com.altedex.yunyou.mobel.SpikeGoodsDetailsBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.mall.CheckBudgetBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Keeps no state of its own; the only thing its methods share is the attached
 * CommodityDetailsActivity, which each callback reads through getV() when it fires.
 */
public class CommodityDetailsPresent extends XPresent<CommodityDetailsActivity> {
    /**
     * 购物车数据
     * @param userId
     * @param token
     */
    public void cartNum(String userId, String token) {
        // One clock reading feeds both the signature and the timestamp argument, so the two always
        // carry the same value; reading the clock twice could make them differ by a millisecond.
        long nowTimeMills = TimeUtils.getNowTimeMills();
        // Used only as input to SignUtil.sign; an empty string is signed in place of a body
        // because this request sends none.
        String url = "shop/cityUser/api/mall/cart/shop_goods/v1/cartNum";
        Api.getMallModelService().cartNum(nowTimeMills + "", SignUtil.sign("", nowTimeMills, "YOUR_APP_SECRET", url), userId, token)
                .compose(XApi.<BaseHttpModel<CarNumBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<CarNumBean>>getScheduler())
                .compose(getV().<BaseHttpModel<CarNumBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<CarNumBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().cartNum(false, null, error);
                    }

                    @Override
                    protected void onSuccess(CarNumBean baseModel) {
                        // The stream is BaseHttpModel<CarNumBean> but the subscriber is typed on
                        // CarNumBean, so the view gets the payload itself; null in the error slot
                        // goes with success here.
                        getV().cartNum(true, baseModel, null);
                    }
                });
    }

    /**
     * 秒杀商品详情
     * @param id
     */
    public void spikeGoodsDetails(String userId, String token, String id) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String url = "shop/cityUser/api/mall/goods/v2/info";
        // The goods id is passed to the service as its own argument, but only the empty string,
        // the time and the path are signed, so the id plays no part in the signature.
        Api.getMallModelService().spikeGoodsDetails(nowTimeMills + "", SignUtil.sign("", nowTimeMills, "YOUR_APP_SECRET", url), userId, token,id)
                .compose(XApi.<BaseHttpModel<SpikeGoodsDetailsBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<SpikeGoodsDetailsBean>>getScheduler())
                .compose(getV().<BaseHttpModel<SpikeGoodsDetailsBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<SpikeGoodsDetailsBean>() {
                    // This override carries the failure code, which the view gets beside the
                    // message.
                    @Override
                    protected void onFail(String error, int code) {
                        getV().spikeGoodsDetails(false, null, error, code);
                    }

                    @Override
                    protected void onSuccess(SpikeGoodsDetailsBean baseModel) {
                        // The code is read from the payload itself, and the error is an empty
                        // string rather than null, unlike cartNum; the view therefore has to test
                        // the flag rather than a null error to tell success.
                        getV().spikeGoodsDetails(true, baseModel, "", baseModel.getCode());
                    }

                    // The view learns of failures through the onFail override above, which carries
                    // the code; this override leaves the view untouched.
                    @Override
                    protected void onFailed(String error) {

                    }
                });
    }

    /**
     * 加入购物车接口
     *
     * @param body
     */
    public void shopCarAdd(String userId, String token, ShopCarAddBody body) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        // The body is turned into JSON with fastjson so the signature covers its fields; the same
        // body object is then passed to the service.
        String mJsonStr = JSON.toJSONString(body);
        String url = "shop/cityUser/api/mall/cart/shop_goods/v1/add";
        Api.getMallModelService().shopCarAdd(nowTimeMills + "", SignUtil.sign(mJsonStr, nowTimeMills, "YOUR_APP_SECRET", url), userId, token, body)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().shopCarAdd(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseModel) {
                        getV().shopCarAdd(true, baseModel, null);
                    }
                });
    }


    /**
     * 秒杀活动下单之前检测按钮是否可点击
     *
     * @param token
     * @param body
     */
    public void spikeButton(String userId, String token, GoodsSecKillBody body) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String mJsonStr = JSON.toJSONString(body);
        String url = "shop/cityUser/api/mall/goods/v1/spike_button";
        // Signed over the JSON of the seckill body, the same way as shopCarAdd.
        Api.getMallModelService().spikeButton(nowTimeMills + "", SignUtil.sign(mJsonStr, nowTimeMills, "YOUR_APP_SECRET", url), userId, token, body)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().spikeButton(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseModel) {
                        // Success passes an empty error string, as checkBudget and verifyAuthList
                        // also do.
                        getV().spikeButton(true, baseModel, "");
                    }
                });
    }


    /**
     * 预算检测接口（订单预算接口)
     *
     * @param userId
     * @param token
     * @param body
     */
    public void checkBudget(String userId, String token, OrderBudgetBody body) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String mJsonStr = JSON.toJSONString(body);
        String url = "shop/cityUser/api/order/mall/v1/checkBudget";
        // The budget result reaches the subscriber as a CheckBudgetBean taken out of
        // BaseHttpModel; what counts as a passing budget is left to the view.
        Api.getMallModelService().checkBudget(nowTimeMills + "", SignUtil.sign(mJsonStr, nowTimeMills, "YOUR_APP_SECRET", url), userId, token, body)
                .compose(XApi.<BaseHttpModel<CheckBudgetBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<CheckBudgetBean>>getScheduler())
                .compose(getV().<BaseHttpModel<CheckBudgetBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckBudgetBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().checkBudget(false, null, error);
                    }

                    @Override
                    protected void onSuccess(CheckBudgetBean baseModel) {
                        getV().checkBudget(true, baseModel, "");
                    }
                });
    }

    /**
     * Unlike the mall calls, this goes through the mine service and subscribes with ApiSubscriber,
     * whose failure is a NetError object rather than a message string and whose onNext receives
     * the whole UserBean.
     */
    public void detail(String userId, String token) {
        // Boxed Long: it is unboxed for SignUtil.sign and concatenated as decimal text for the
        // timestamp argument.
        Long time = TimeUtils.getNowTimeMills();
        String URL = "wander/user/detail";
        Api.getMineModelService().detail(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", URL),
                userId, token
        )
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }
                    @Override
                    public void onNext(UserBean mLoginBean) {
                        getV().detail(true, mLoginBean, null);
                    }
                });

    }

    /**
     * Signed over an empty body like cartNum, but sent through the mine service; the result is
     * taken out of BaseHttpModel<verifyAuthListBean>.
     */
    public void verifyAuthList(String userId, String token) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String url = "wander/user/verifyAuthListWx";
        Api.getMineModelService().verifyAuthList(nowTimeMills + "", SignUtil.sign("", nowTimeMills, "YOUR_APP_SECRET", url), userId, token)
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<verifyAuthListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().verifyAuthList(false, null, error);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean baseModel) {
                        getV().verifyAuthList(true, baseModel, "");
                    }
                });
    }
}
