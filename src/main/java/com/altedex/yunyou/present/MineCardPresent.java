/*
 * Runs the signed card requests of MineCardActivity and reports each result back to it. Each
 * method reads the clock once and signs a relative path with SignUtil.sign, SIGN_KEY and either an
 * empty string or the fastjson form of the body. It then calls the matching
 * Api.getMineModelService() endpoint and composes XApi's API transformer and scheduler with the
 * activity's lifecycle binding. Success goes to the activity method of the same name as (true,
 * model, null), failure as (false, null, error). No state is kept between calls.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.MineCardPhoneNumberBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.MineCardBean;
import com.altedex.yunyou.mobel.PhoneNumberUserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.MineCardActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Bound to MineCardActivity itself, so getV() returns that activity and every callback below is
 * one of its methods.
 */
public class MineCardPresent extends XPresent<MineCardActivity> {

    /**
     * Signing key passed to SignUtil.sign for each of the five requests in this presenter.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public void myCards(String userId, String token) {
        // Reading the time once keeps the signed timestamp equal to the one sent as a string, e.g.
        // 1234 is signed and sent as "1234".
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/card/myShopCards";
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().myCards(timeMillis + "", s,
                userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MineCardBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().myCards(false, null, error);
                    }

                    @Override
                    public void onNext(MineCardBean model) {
                        getV().myCards(true, model, null);
                    }
                });
    }

    public void exchangeCard(String userId, String token) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/card/exchangeCardNew";
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().exchangeCard(timeMillis + "", s,
                userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ExchangeCodeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().exchangeCard(false, null, error);
                    }

                    @Override
                    public void onNext(ExchangeCodeBean model) {
                        getV().exchangeCard(true, model, null);
                    }
                });
    }

    public void myCardPhoneNumber(String userId, String token, String phone) {
        long timeMillis = TimeUtils.getNowTimeMills();
        // Only the phone is appended to the signed path, e.g. phone "123" gives
        // "wander/card/shopsendregister/123", while the service call below receives an empty
        // string as its last argument.
        String url = "wander/card/shopsendregister/" + phone;
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().myCardPhoneNumber(timeMillis + "", s,
                userId, token, phone, "")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ExchangeCodeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().myCardPhoneNumber(false, null, error);
                    }

                    @Override
                    public void onNext(ExchangeCodeBean model) {
                        getV().myCardPhoneNumber(true, model, null);
                    }
                });
    }

    public void selectUerId(String userId, String token, MineCardPhoneNumberBody body) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/card/cardfindUser";
        // The body is serialized with fastjson and signed, and the same object is then handed to
        // the service, so the signature covers its contents as they stand here.
        String json = JSON.toJSONString(body);
        String s = SignUtil.sign(json, timeMillis, SIGN_KEY, url);
        Api.getMineModelService().selectUerId(timeMillis + "", s, userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<PhoneNumberUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().selectUerId(false, null, error);
                    }

                    @Override
                    public void onNext(PhoneNumberUserBean model) {
                        getV().selectUerId(true, model, null);
                    }
                });
    }

    public void authCodeUnbind(String userId, String token) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/card/authcodebind";
        // Signed over an empty body, so only the timestamp, key and fixed path enter the
        // signature; userId and token travel as separate arguments.
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().authCodeUnbind(timeMillis + "", s, userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().authCodeUnbind(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().authCodeUnbind(true, model, null);
                    }
                });
    }
}
