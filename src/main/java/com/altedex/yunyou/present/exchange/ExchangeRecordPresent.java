/*
 * Fetches a page of exchange records and reports the outcome to the view's getCoinExchangeOttList
 * method. The view gets a success flag plus either the records or the failure message, with null
 * in the other slot.
 */
package com.altedex.yunyou.present.exchange;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.exchangecenter.activity.ExchangeRecordActivity;
import com.altedex.yunyou.ui.exchangecenter.bean.ExchangeRecordBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ExchangeRecordPresent extends XPresent<ExchangeRecordActivity> {

    /**
     * The page and limit are strings passed through unchanged, and nothing here checks them. No body
     * is sent, so an empty string is signed.
     */
    public void getCoinExchangeOttList(String userId,String token,String current,String limit){
        // This one timestamp feeds both the time field and the signature, so they always carry the
        // same value; appending "" turns it into a decimal string.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().getCoinExchangeOttList(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/Ott/getCoinExchangeOttList"), userId, token, current,limit)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<ExchangeRecordBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().getCoinExchangeOttList(false, null, message);
                    }

                    @Override
                    protected void onSuccess(ExchangeRecordBean exchangeRecordBean) {
                        getV().getCoinExchangeOttList(true, exchangeRecordBean, null);
                    }
                });
    }
}
