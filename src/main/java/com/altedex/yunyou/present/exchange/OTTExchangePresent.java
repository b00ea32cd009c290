/*
 * Drives the OTT exchange screen: loading its initial data, submitting a coin exchange and
 * fetching info for one item by id. Each method takes the current time in milliseconds, signs the
 * request with that time and its path, and runs the call through the API transformer and
 * scheduler. Each call is bound to the activity's lifecycle. Results go to the view method of the
 * same name as a success flag, the result or null, and the failure message or null. Only
 * coinExchangeOtt sends a body; the other two sign an empty string.
 */
package com.altedex.yunyou.present.exchange;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.exchangecenter.activity.OTTExchangeActivity;
import com.altedex.yunyou.ui.exchangecenter.bean.GetInfoBean;
import com.altedex.yunyou.ui.exchangecenter.bean.InitializationBean;
import com.altedex.yunyou.ui.exchangecenter.body.CoinExchangeOttBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class OTTExchangePresent extends XPresent<OTTExchangeActivity> {

    /**
     * Fetches the screen's initial data, with userId and token sent as given.
     */
    public void initialization(String userId, String token){
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().initialization(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/Ott/initialization"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<InitializationBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().initialization(false, null, message);
                    }

                    @Override
                    protected void onSuccess(InitializationBean initializationBean) {
                        getV().initialization(true, initializationBean, null);
                    }
                });
    }

    public  void coinExchangeOtt(String userId, String token, CoinExchangeOttBody body){
        long time = TimeUtils.getNowTimeMills();
        // The body is serialized to JSON only to be signed, and the body object itself is passed
        // to the service call.
        String json = JSON.toJSONString(body);
        Api.getMineModelService().coinExchangeOtt(time + "", SignUtil.sign(json, time, "SIGN_SECRET_PLACEHOLDER", "wander/Ott/coinExchangeOtt"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().coinExchangeOtt(false, null, message);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().coinExchangeOtt(true, baseHttpModel, null);
                    }
                });
    }


    /**
     * Fetches info for the given id, which is passed through unchanged. No body is sent, so an
     * empty string is signed.
     */
    public void getInfo(String userId, String token, String id){
        // Reading the clock once and using that value for both the time field and the signature
        // keeps them equal. Two separate reads could give two different values.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().getInfo(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/Ott/getInfo"), userId, token,id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<GetInfoBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().getInfo(false, null, message);
                    }

                    @Override
                    protected void onSuccess(GetInfoBean getInfoBean) {
                        getV().getInfo(true, getInfoBean, null);
                    }
                });
    }

}
