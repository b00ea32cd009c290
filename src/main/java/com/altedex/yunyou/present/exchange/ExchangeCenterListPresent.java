/*
 * Loads the exchange center's initial list and hands it to the view's exchangeCenterList method.
 * The view gets a success flag with the result, or a null result with the failure message.
 */
package com.altedex.yunyou.present.exchange;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.taskcenter.ExchangeCenterBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.exchangecenter.activity.ExchangeCenterListActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ExchangeCenterListPresent extends XPresent<ExchangeCenterListActivity> {

    public void exchangeCenterList(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // The signature covers an empty body, the current time and the path, and the same time
        // goes out as the time field.
        Api.getMineModelService().exchangeCenterList(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/Ott/getInitialize"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<ExchangeCenterBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().exchangeCenterList(false, null, message);
                    }

                    @Override
                    protected void onSuccess(ExchangeCenterBean exchangeCenterBean) {
                        getV().exchangeCenterList(true, exchangeCenterBean, null);
                    }
                });
    }

}
