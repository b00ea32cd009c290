/*
 * Requests continent index sets for TourContinentsActivity in one signed call. The given list of
 * strings is sent as the request payload, and either the TourContinentsBean or a failure message
 * comes back to the activity.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.TourContinentsActivity;
import com.altedex.yunyou.ui.home.bean.TourContinentsBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

import java.util.List;

public class TourContinentsPresent extends XPresent<TourContinentsActivity> {
    //大洲
    public void tourList(String userId, String token, List<String> lists){
        long currTime = TimeUtils.getNowTimeMills();
        // The signature is taken over an empty string and the fixed path, not over lists, so the
        // list contents never change it; the timestamp string and the signature share currTime.
        Api.getHomeModelService().tourList(currTime+"", SignUtil.sign("",currTime, "YOUR_SIGN_KEY",
                "wander/public/indexSetListMul"),userId,token,lists)
                .compose(XApi.<TourContinentsBean>getApiTransformer())
                .compose(XApi.<TourContinentsBean>getScheduler())
                .compose(getV().<TourContinentsBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<TourContinentsBean>() {
                    // Success and failure each call tourList once, with the other argument passed
                    // as null.
                    @Override
                    protected void onSuccess(TourContinentsBean tourContinentsBean) {
                    getV().tourList(true,tourContinentsBean,null);
                    }

                    @Override
                    protected void onFailed(String message) {
                    getV().tourList(false,null,message);
                    }
                });
    }
}
