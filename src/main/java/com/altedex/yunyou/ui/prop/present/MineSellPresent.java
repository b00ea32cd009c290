package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.activity.MineSellActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Presenter for MineSellActivity that requests the user's trade list filtered by time range,
 * keyword and order status.
 */
public class MineSellPresent extends XPresent<MineSellActivity> {
    public void myTradeList(String userId, String token, String current, String size, String status, String tradeType, String circle) {
        long dateTime = TimeUtils.getNowTimeMills();
        // Only the path ending in circle is signed. The paging, status and tradeType filters are
        // not covered.
        String URL = "wander/advertising/myTradeList/" + circle;
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        // Arguments are matched to the service method by position, so circle is passed
        // right after token.
        Api.getMineModelService().myTradeList(dateTime + "", sign, userId, token, circle, current, size, status, tradeType)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BaseHttpModel httpModel) {

                    }
                });
    }

}
