package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.ui.prop.fragment.PropCancelOrderFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Presenter for PropCancelOrderFragment. The trade list result goes back as (success, data,
 * error).
 */
public class PropCancelOrderPresent extends XPresent<PropCancelOrderFragment> {
    public void myTradeList(String userId, String token, String current, String size, String status, String tradeType, String circle) {
        long dateTime = TimeUtils.getNowTimeMills();
        String URL = "wander/advertising/myTradeList/" + circle;
        // The signature covers only the empty payload, the timestamp and the path ending in
        // circle. The paging, status and tradeType filters are not covered.
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        // Arguments are matched to the service by position, and here circle comes right after
        // token.
        Api.getMineModelService().myTradeList(dateTime + "", sign, userId, token, circle, current, size, status, tradeType)
                .compose(XApi.<TradeListBean>getApiTransformer())
                .compose(XApi.<TradeListBean>getScheduler())
                .compose(getV().<TradeListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeListBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        // On failure the fragment gets null data and the error text.
                        getV().myTradeList(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(TradeListBean tradeListBean) {
                        getV().myTradeList(true,tradeListBean,null);
                    }
                });
    }


}
