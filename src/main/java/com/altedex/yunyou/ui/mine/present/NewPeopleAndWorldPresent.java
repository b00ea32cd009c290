/*
 * Sends the signed card and verification requests of NewPeopleAndWorldActivity and reports each
 * result back to it. Every method follows one pattern: it reads the clock once and builds the
 * signature from that time, the content (the fastjson string of a body, or an empty string) and
 * the endpoint path. It then subscribes to the service call after the XApi transformer, the
 * scheduler and the view's bindToLifecycle. All methods except verifyAuthList use ApiSubscriber,
 * which hands a NetError to onFail and the model to onNext; verifyAuthList uses BaseSubscriber and
 * passes a String error. No fields are kept, so calls are independent, but getV() is called while
 * the chain is built and so must find a view attached.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.MineCardPhoneNumberBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.MineCardBean;
import com.altedex.yunyou.mobel.MyGlobalCardsBean;
import com.altedex.yunyou.mobel.PhoneNumberUserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.NewPeopleAndWorldActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class NewPeopleAndWorldPresent extends XPresent<NewPeopleAndWorldActivity> {

    /**
     * Requests the user's cards. Only the time, the key string and the fixed path enter the
     * signature.
     */
    public void myCards(String userId, String token) {
        long currentTime = TimeUtils.getNowTimeMills();
        Api.getMineModelService().myCards(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/card/myShopCards"), userId, token)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MineCardBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(MineCardBean model) {
                    }
                });
    }

    /**
     * Requests a card exchange with no body, so the signature covers only the fixed path and the
     * time.
     */
    public void exchangeCard(String userId, String token) {
        long currentTime = TimeUtils.getNowTimeMills();
        Api.getMineModelService().exchangeCard(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/card/exchangeCardNew"), userId, token)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ExchangeCodeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure passes the whole NetError to the view, not just a message, so
                        // the view's exchangeCard takes a NetError as its third argument.
                        getV().exchangeCard(false, null, error);
                    }

                    @Override
                    public void onNext(ExchangeCodeBean model) {
                        getV().exchangeCard(true, model, null);
                    }
                });
    }

    /**
     * The phone and series number are sent as separate arguments and are also built into the
     * signed path, so a change to either one changes the signature.
     */
    public void myCardPhoneNumber(String userId, String token, String phone, String seriesNumber) {
        long currentTime = TimeUtils.getNowTimeMills();
        // The signed path repeats phone and seriesNumber as path segments. For example, phone "7"
        // and seriesNumber "123" give "wander/card/shopsendregister/7/123". A null argument becomes
        // the text "null" in the path through string concatenation.
        String path = "wander/card/shopsendregister/" + phone + "/" + seriesNumber;
        // The signature and the request use the same currentTime and the same phone and
        // seriesNumber values, so what is signed matches what is sent.
        Api.getMineModelService().myCardPhoneNumber(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", path), userId, token, phone, seriesNumber)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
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

    /**
     * Looks up a user from the body. The body is signed as its fastjson string, so the signature
     * changes with any field of bean.
     */
    public void selectUerId(String userId, String token, MineCardPhoneNumberBody bean) {
        long currentTime = TimeUtils.getNowTimeMills();
        String content = JSON.toJSONString(bean);
        Api.getMineModelService().selectUerId(currentTime + "", SignUtil.sign(content, currentTime, "YOUR_SIGN_KEY", "wander/card/cardfindUser"), userId, token, bean)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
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

    /**
     * Takes no body. The signature covers the time and the fixed path "wander/card/authcodebind"
     * only, and a success hands the view a BaseModel.
     */
    public void authCodeUnbind(String userId, String token) {
        long currentTime = TimeUtils.getNowTimeMills();
        Api.getMineModelService().authCodeUnbind(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/card/authcodebind"), userId, token)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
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

    /**
     * size and current are ints and cardCaseId is a String. All three are passed unchanged to the
     * service call after userId and token, in that order.
     */
    public void myGlobalCards(String userId, String token, int size, String cardCaseId, int current) {
        long currentTime = TimeUtils.getNowTimeMills();
        // Only the fixed path is signed, with empty content. size, cardCaseId and current are sent
        // but are not part of the signed string. size is an int while cardCaseId is passed as a
        // String.
        Api.getMineModelService().myGlobalCards(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/cardholder/card"), userId, token, size, cardCaseId, current)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MyGlobalCardsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().myGlobalCards(false, null, error);
                    }

                    @Override
                    public void onNext(MyGlobalCardsBean model) {
                        getV().myGlobalCards(true, model, null);
                    }
                });
    }

    /**
     * Uses the same path-building signature as myCardPhoneNumber, but with a different path root
     * and a BaseModel result.
     */
    public void sendglobalcard(String userId, String token, String phone, String seriesNumber) {
        long currentTime = TimeUtils.getNowTimeMills();
        // Same scheme as myCardPhoneNumber: phone "5" and seriesNumber "123" sign
        // "wander/card/sendglobalcard/5/123", and null values appear as "null".
        String path = "wander/card/sendglobalcard/" + phone + "/" + seriesNumber;
        Api.getMineModelService().sendglobalcard(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", path), userId, token, phone, seriesNumber)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendglobalcard(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().sendglobalcard(true, model, null);
                    }
                });
    }

    /**
     * The card id is both the last segment of the signed path and a separate argument. cardId "9"
     * signs "wander/card/useGlobalcard/9", and a null id signs "wander/card/useGlobalcard/null".
     */
    public void useGlobalcard(String userId, String token, String cardId) {
        long currentTime = TimeUtils.getNowTimeMills();
        String path = "wander/card/useGlobalcard/" + cardId;
        Api.getMineModelService().useGlobalcard(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", path), userId, token, cardId)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().useGlobalcard(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().useGlobalcard(true, model, null);
                    }
                });
    }

    /**
     * Mirrors useGlobalcard with a different path root. cardId "42" signs
     * "wander/card/shopuseticket/42", and the view gets a BaseModel on success.
     */
    public void shopuseticket(String userId, String token, String cardId) {
        long currentTime = TimeUtils.getNowTimeMills();
        String path = "wander/card/shopuseticket/" + cardId;
        Api.getMineModelService().shopuseticket(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", path), userId, token, cardId)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().shopuseticket(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().shopuseticket(true, model, null);
                    }
                });
    }

    /**
     * Sends the same request and signature as verifyAuthList in MineUserInfoPresent. It is the one
     * method here built on BaseSubscriber, so the view gets a String error on failure and an empty
     * string, not null, on success.
     */
    public void verifyAuthList(String userId, String token) {
        long currentTime = TimeUtils.getNowTimeMills();
        Api.getMineModelService().verifyAuthList(currentTime + "", SignUtil.sign("", currentTime, "YOUR_SIGN_KEY", "wander/user/verifyAuthListWx"), userId, token)
                .compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().verifyAuthList(false, null, error);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean model) {
                        getV().verifyAuthList(true, model, "");
                    }
                });
    }

}
