/*
 * Sends three signed requests about one advertisement for the goods-issuing screen and hands each
 * result to the attached IssueGoodsActivity. Each method reads the clock once and builds a
 * signature from that time, a key constant and a path ending in the advertising id. It then passes
 * the same time and signature to the service call. Responses go through the library's API
 * transformer, then its scheduler, then the view's lifecycle binding. Each outcome reaches the
 * view as a success flag, the data (null on failure) and an error text (null on success). No state
 * is kept between calls.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;
import com.altedex.yunyou.ui.prop.activity.IssueGoodsActivity;
import com.altedex.yunyou.ui.prop.bean.InitTradeBean;
import com.altedex.yunyou.ui.prop.bean.IssueGoodsBean;
import com.altedex.yunyou.ui.prop.body.OrderTradeBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class IssueGoodsPresent  extends XPresent<IssueGoodsActivity> {

    /**
     * Loads the starting trade data for an advertisement. An advertisingId of "7" signs the path
     * "wander/advertising/initTrade/7", so the id in the signed path and the id sent to the
     * service are always the same value.
     */
    public void initTrade(String userId, String token, String advertisingId) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/initTrade/" + advertisingId);
        // The timestamp is sent as text built from the same long that was signed: time 1234 is
        // sent as "1234" and the signature covers 1234. Reading the clock a second time here could
        // make the two disagree.
        Api.getMineModelService().initTrade("" + time, sign, userId, token, advertisingId).compose(XApi.<BaseHttpModel<InitTradeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<InitTradeBean>>getScheduler())
                .compose(getV().<BaseHttpModel<InitTradeBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<InitTradeBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().initTrade(false, null, error);
                    }

                    @Override
                    protected void onSuccess(InitTradeBean data) {
                        getV().initTrade(true, data, null);
                    }
                });
    }

    /**
     * Submits the trade form body for the advertisement and reports the resulting IssueGoodsBean.
     * Only advertisingId enters the signed path; the body is sent as a separate argument.
     */
    public void generateTrade(String userId, String token, String advertisingId, OrderTradeBody body) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/generateTrade/" + advertisingId);
        Api.getMineModelService().generateTrade("" + time, sign, userId, token, advertisingId, body).compose(XApi.<BaseHttpModel<IssueGoodsBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IssueGoodsBean>>getScheduler())
                .compose(getV().<BaseHttpModel<IssueGoodsBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<IssueGoodsBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().generateTrade(false, null, error);
                    }

                    @Override
                    protected void onSuccess(IssueGoodsBean data) {
                        getV().generateTrade(true, data, null);
                    }
                });
    }

    /**
     * Fetches the advertisement's payment methods with the same sign-and-send steps as initTrade,
     * signing a path that ends in "getAdvertisingPaymentList/" plus the id.
     */
    public void getAdvertisingPaymentList(String userId, String token, String advertisingId) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/getAdvertisingPaymentList/" + advertisingId);
        Api.getMineModelService().getAdvertisingPaymentList("" + time, sign, userId, token, advertisingId).compose(XApi.<BaseHttpModel<GetAdvertisingPaymentListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GetAdvertisingPaymentListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<GetAdvertisingPaymentListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<GetAdvertisingPaymentListBean>() {

                    @Override
                    protected void onFailed(String error) {
                        getV().getAdvertisingPaymentList(false, null, error);
                    }

                    @Override
                    protected void onSuccess(GetAdvertisingPaymentListBean data) {
                        getV().getAdvertisingPaymentList(true, data, null);
                    }
                });
    }


}
