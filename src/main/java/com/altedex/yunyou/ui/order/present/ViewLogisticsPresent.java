/*
 * Fetches one order's logistics through the mine model service and passes the outcome to
 * ViewLogisticsActivity.queryInfo. Each request carries the current time and a signature computed
 * from that same time. The reply reaches the view either as success with data or as failure with
 * an error text.
 */
package com.altedex.yunyou.ui.order.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.order.activity.ViewLogisticsActivity;
import com.altedex.yunyou.ui.order.bean.LogisticsBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Presenter for the logistics screen: loads the tracking of one order and reports it to the view
 * as (success, data, error).
 */
public class ViewLogisticsPresent extends XPresent<ViewLogisticsActivity> {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    // 物流查询
    public void queryInfo(String usrId, String authorization, String orderNo) {
        // The same millisecond value is both signed and sent, so computing it once keeps the two
        // in step.
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, SIGN_KEY, "shop/cityUser/api/order/mall/v1/getLogistics");
        Api.getMineModelService().queryInfo(time + "", sign, usrId, authorization, orderNo)
                .compose(XApi.<LogisticsBean>getApiTransformer())
                .compose(XApi.<LogisticsBean>getScheduler())
                .compose(getV().<LogisticsBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<LogisticsBean>() {
                    // On failure the data is null, and on success the error is null, so the view
                    // must branch on the flag before reading either.
                    @Override
                    protected void onFailed(String error) {
                        getV().queryInfo(false, null, error);
                    }

                    @Override
                    protected void onSuccess(LogisticsBean logisticsBean) {
                        getV().queryInfo(true, logisticsBean, null);
                    }
                });
    }
}
