/*
 * Sends the card-wallet requests of the screens that implement CardView and hands each reply back
 * to that view. Every public method reads the clock once and builds a relative path. It signs that
 * path with SignUtil.sign, the timestamp, SIGN_KEY and either an empty string or the JSON of the
 * request body, then calls the matching Api.getMineModelService() endpoint. The resulting stream
 * goes through XApi's API transformer and scheduler and is bound to the view's lifecycle before
 * subscribing. Most methods forward success to the view method of the same name as (true, model,
 * null) and failure as (false, null, error); verifyAuthList passes a message String instead. The
 * presenter keeps no per-request state, so its methods can be called in any order and any number
 * of times.
 */
package com.altedex.yunyou.present;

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
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

@Deprecated
public class MineCardNewPresent extends XPresent<MineCardNewPresent.CardView> {

    /** The callbacks of the two card screens that share this presenter (MineCardNew, MineAttractionsCard). */
    public interface CardView {
        <T> LifecycleTransformer<T> bindToLifecycle();
        void exchangeCard(boolean isSuccess, ExchangeCodeBean bean, NetError error);
        void selectUerId(boolean isSuccess, PhoneNumberUserBean bean, NetError error);
        /**
         * The phone-number reply reuses ExchangeCodeBean, the same type exchangeCard delivers.
         */
        void myCardPhoneNumber(boolean isSuccess, ExchangeCodeBean bean, NetError error);
        void sendglobalcard(boolean isSuccess, BaseModel model, NetError error);
        void authCodeUnbind(boolean isSuccess, BaseModel model, NetError error);
        void myGlobalCards(boolean isSuccess, MyGlobalCardsBean bean, NetError error);
        void useGlobalcard(boolean isSuccess, BaseModel model, NetError error);
        void shopuseticket(boolean isSuccess, BaseModel model, NetError error);
        /**
         * Unlike the other callbacks, failure arrives as a message String from
         * BaseSubscriber.onFailed rather than a NetError, and success passes an empty string, not
         * null, so callers should branch on isSuccess rather than on msg.
         */
        void verifyAuthList(boolean isSuccess, verifyAuthListBean bean, String msg);
    }

    /**
     * Key handed to SignUtil.sign by every request here; each presenter in this package declares
     * its own SIGN_KEY with the same value.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public void myCards(String userId, String token) {
        // The clock is read once so that the timestamp that is signed and the one sent as a
        // decimal string are the same value, e.g. 1234 is signed and sent as "1234"; reading it
        // twice could give different milliseconds.
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/card/myShopCards";
        // Requests without a body are signed over an empty string, so the signature's inputs are
        // just that empty body, the timestamp, the key and this path.
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        // The composes run in a fixed order: the API transformer, then the scheduler, then the
        // view's lifecycle binding, which ends the subscription when the view reaches the matching
        // lifecycle event so no callback reaches it after that.
        Api.getMineModelService().myCards(timeMillis + "", s,
                userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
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

    public void myCardPhoneNumber(String userId, String token, String phone, String seriesNumber) {
        long timeMillis = TimeUtils.getNowTimeMills();
        // Phone and seriesNumber become the last two path segments, e.g. phone "123" and
        // seriesNumber "A1" give "wander/card/shopsendregister/123/A1"; the same two values go to
        // the service call below, and a null phone would put the text "null" into the signed path.
        String url = "wander/card/shopsendregister/" + phone + "/" + seriesNumber;
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().myCardPhoneNumber(timeMillis + "", s,
                userId, token, phone, seriesNumber)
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
        // Requests with a body are signed over fastjson's serialization of it, while the body
        // object itself is passed to the service, so the signature reflects the body's fields as
        // they are at this moment.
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

    public void myGlobalCards(String userId, String token, int size, String cardCaseId, int current) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/cardholder/card";
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        // Only the empty body and the fixed path are signed; size, cardCaseId and current are
        // passed to the service but take no part in the signature.
        Api.getMineModelService().myGlobalCards(timeMillis + "", s, userId, token, size, cardCaseId, current)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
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

    public void sendglobalcard(String userId, String token, String phone, String seriesNumber) {
        long timeMillis = TimeUtils.getNowTimeMills();
        // Built the same way as in myCardPhoneNumber, with phone and seriesNumber as the last two
        // segments of the signed path.
        String url = "wander/card/sendglobalcard/" + phone + "/" + seriesNumber;
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().sendglobalcard(timeMillis + "", s, userId, token, phone, seriesNumber)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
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

    public void useGlobalcard(String userId, String token, String cardId) {
        long timeMillis = TimeUtils.getNowTimeMills();
        // cardId is the final path segment, e.g. cardId "42" gives "wander/card/useGlobalcard/42".
        String url = "wander/card/useGlobalcard/" + cardId;
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().useGlobalcard(timeMillis + "", s, userId, token, cardId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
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

    public void shopuseticket(String userId, String token, String cardId) {
        long timeMillis = TimeUtils.getNowTimeMills();
        // Same pattern as useGlobalcard, with cardId appended to the shopuseticket path.
        String url = "wander/card/shopuseticket/" + cardId;
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().shopuseticket(timeMillis + "", s, userId, token,
                cardId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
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

    public void verifyAuthList(String userId, String token) {
        long timeMillis = TimeUtils.getNowTimeMills();
        String url = "wander/user/verifyAuthListWx";
        String s = SignUtil.sign("", timeMillis, SIGN_KEY, url);
        Api.getMineModelService().verifyAuthList(timeMillis + "", s, userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().verifyAuthList(false, null, message);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean model) {
                        getV().verifyAuthList(true, model, "");
                    }
                });
    }
}
