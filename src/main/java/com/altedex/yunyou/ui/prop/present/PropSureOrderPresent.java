/*
 * Drives the order-confirmation screen: it loads a trade's details, submits the order for that
 * trade and fetches the advertisement's payment methods, reporting each result to
 * PropSureOrderActivity. Each call reads the clock once and signs the time with a key constant and
 * a path. For the two trade calls, that path joins the advertising id and the trade id with a
 * slash. Each stream is converted by the API transformer, moved by the scheduler and bound to the
 * activity's lifecycle before subscription. Callbacks pass a success flag, the data or null, and
 * the error text or null.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;
import com.altedex.yunyou.ui.prop.activity.PropSureOrderActivity;
import com.altedex.yunyou.ui.prop.bean.TradeDetailBean;
import com.altedex.yunyou.ui.prop.body.OrderTradeBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PropSureOrderPresent extends XPresent<PropSureOrderActivity> {
    /**
     * Loads one trade. With advertisingId "3" and tradeId "9" the signed path is
     * "wander/advertising/detailTrade/3/9", so both ids must match the ones sent to the service.
     */
    public void detailTrade(String userId, String token, String advertisingId, String tradeId) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/detailTrade/" + advertisingId + "/" + tradeId);
        Api.getMineModelService().detailTrade("" + time, sign, userId, token, advertisingId, tradeId).compose(XApi.<BaseHttpModel<TradeDetailBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeDetailBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TradeDetailBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeDetailBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().detailTrade(false, null, error);
                    }

                    @Override
                    protected void onSuccess(TradeDetailBean data) {
                        getV().detailTrade(true, data, null);
                    }
                });
    }


    /**
     * Submits the order body for the trade, signing the orderTrade path built from both ids in the
     * same order as detailTrade.
     */
    public void orderTrade(String userId, String token, String advertisingId, String tradeId, OrderTradeBody body) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/orderTrade/" + advertisingId + "/" + tradeId);
        // The payload type is a bare BaseHttpModel, so on success the view receives that object
        // rather than a typed bean, and on failure it receives null.
        Api.getMineModelService().orderTrade("" + time, sign, userId, token, advertisingId, tradeId, body).compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().orderTrade(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().orderTrade(true, data, null);
                    }
                });
    }

    /**
     * Same signed request as the payment-list call used on the goods-issuing screen; the results
     * go to this activity's getAdvertisingPaymentList.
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
