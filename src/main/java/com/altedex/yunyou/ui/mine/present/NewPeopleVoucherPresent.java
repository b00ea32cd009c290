/*
 * Sends the voucher, exchange-code, card-transfer, user-lookup, new-user gift history, ticket-use
 * and verification-list requests for NewPeopleVoucherActivity, and hands each result back to it.
 * Every method follows the same steps. It reads the current time once and signs a first value, a
 * secret and the endpoint path together with that time. The first value is the body JSON when a
 * body is sent, or the empty sign string when none is. It then calls the mine service with the
 * same time as text and the signature. Responses pass through the API transformer, the scheduler
 * transformer and the view's lifecycle binding, and a subscriber then calls the view method that
 * matches the request. The presenter keeps no fields, so the requests do not depend on one another
 * or on call order.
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
import com.altedex.yunyou.mobel.PhoneNumberUserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.NewPeopleVoucherActivity;
import com.altedex.yunyou.ui.mine.bean.NewPeopleVoucherBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class NewPeopleVoucherPresent extends XPresent<NewPeopleVoucherActivity> {
    /**
     * 消费券
     */
    public void myCards(String userId, String token) {
        // The one timestamp read here is both signed and sent as text; for example, 123456 is sent
        // as "123456". Reading the clock a second time for the request would let the sent value
        // differ from the signed one.
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "wander/card/myShopCards";
        // With no request body, only the timestamp and path are signed, so userId and token go out
        // unsigned.
        sign = SignUtil.sign(sign, currentTime, secret, path);
        // Every method in these presenters composes in the same order: response handling first,
        // then thread scheduling, then the view's lifecycle binding, so that the subscription ends
        // with the view.
        Api.getMineModelService().
                myCards(currentTime + "", sign, userId, token)
                .compose(XApi.<MineCardBean>getApiTransformer())
                .compose(XApi.<MineCardBean>getScheduler())
                .compose(getV().<MineCardBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MineCardBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(MineCardBean mineCardBean) {

                    }
                });
    }

    /**
     * 兑换码
     */
    public void exchangeCard(String userId, String token) {
        // The exchange request carries no body, so the signature covers only the time, the secret
        // and this fixed path; userId and token are sent outside it.
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "wander/card/exchangeCardNew";
        sign = SignUtil.sign(sign, currentTime, secret, path);
        Api.getMineModelService().
                exchangeCard(currentTime + "", sign, userId, token)
                .compose(XApi.<ExchangeCodeBean>getApiTransformer())
                .compose(XApi.<ExchangeCodeBean>getScheduler())
                .compose(getV().<ExchangeCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ExchangeCodeBean>() {
                    // Failures reach the view as (false, null, error) and successes as (true,
                    // bean, null), so the view can branch on the flag and read whichever of the
                    // other two is set.
                    @Override
                    protected void onFail(NetError error) {
                        getV().exchangeCard(false, null, error);
                    }

                    @Override
                    public void onNext(ExchangeCodeBean exchangeCodeBean) {
                        getV().exchangeCard(true, exchangeCodeBean, null);
                    }
                });
    }

    /**
     * 我的卡券转赠
     */
    public void myCardPhoneNumber(String userId, String token, String phone, String seriesNumber) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        // Both phone and seriesNumber are part of the signed path, so the same values must
        // reach the service call below. A null would be concatenated as the text "null".
        String path = "wander/card/shopsendregister/" + phone + "/" + seriesNumber;
        sign = SignUtil.sign(sign, currentTime, secret, path);
        // The reply is parsed as an ExchangeCodeBean, the same type exchangeCard uses, and it
        // reaches the view's myCardPhoneNumber in the same flag, data, error order.
        Api.getMineModelService().
                myCardPhoneNumber(currentTime + "", sign, userId, token, phone, seriesNumber)
                .compose(XApi.<ExchangeCodeBean>getApiTransformer())
                .compose(XApi.<ExchangeCodeBean>getScheduler())
                .compose(getV().<ExchangeCodeBean>bindToLifecycle())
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
     * 获取手机号码查询用户id
     */
    public void selectUerId(String userId, String token, MineCardPhoneNumberBody body) {
        long currentTime = TimeUtils.getNowTimeMills();
        // fastjson serializes the body once here, and that JSON text is what gets signed, while
        // the body object itself is handed to the service. The signature therefore covers this
        // text, not anything the service later builds from the object.
        String json = JSON.toJSONString(body);
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "wander/card/cardfindUser";
        // Here the JSON takes the first argument of SignUtil.sign in place of the empty string, so
        // any change made to body after it is serialized would be sent but not signed.
        sign = SignUtil.sign(json, currentTime, secret, path);
        Api.getMineModelService().
                selectUerId(currentTime + "", sign, userId, token, body)
                .compose(XApi.<PhoneNumberUserBean>getApiTransformer())
                .compose(XApi.<PhoneNumberUserBean>getScheduler())
                .compose(getV().<PhoneNumberUserBean>bindToLifecycle())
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
     * 新人礼包使用记录
     *
     * @param size 分页大小
     * @param cardCaseId  类型
     * @param current  页码
     */
    public void newPeopleCards(String userId, String token,
                               int size,
                               String cardCaseId,
                               int current) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "wander/cardholder/card";
        sign = SignUtil.sign(sign, currentTime, secret, path);
        // size, cardCaseId and current are sent but do not appear in the signed path.
        Api.getMineModelService().
                newPeopleCards(currentTime + "", sign, userId, token,
                        size,
                        cardCaseId,
                        current)
                .compose(XApi.<NewPeopleVoucherBean>getApiTransformer())
                .compose(XApi.<NewPeopleVoucherBean>getScheduler())
                .compose(getV().<NewPeopleVoucherBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<NewPeopleVoucherBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().newPeopleCards(false, null, message);
                    }

                    @Override
                    protected void onSuccess(NewPeopleVoucherBean newPeopleVoucherBean) {
                        getV().newPeopleCards(true, newPeopleVoucherBean, null);
                    }
                });
    }

    /**
     * 消费券使用
     */
    public void shopuseticket(String userId, String token,
                              String seriesNumber) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        // seriesNumber is embedded in the signed path and must equal the seriesNumber passed to the
        // service.
        String path = "wander/card/shopuseticket/" + seriesNumber;
        sign = SignUtil.sign(sign, currentTime, secret, path);
        Api.getMineModelService().
                shopuseticket(currentTime + "", sign, userId, token,
                        seriesNumber)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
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
     * 获取认证列表
     */
    public void verifyAuthList(String userId, String token) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        // Like the other no-body calls, only the time, the secret and this path are signed; userId
        // and token travel alongside without being part of the signature.
        String path = "wander/user/verifyAuthListWx";
        sign = SignUtil.sign(sign, currentTime, secret, path);
        Api.getMineModelService().
                verifyAuthList(currentTime + "", sign, userId, token)
                .compose(XApi.<verifyAuthListBean>getApiTransformer())
                .compose(XApi.<verifyAuthListBean>getScheduler())
                .compose(getV().<verifyAuthListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().verifyAuthList(false, null, message);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean verifyAuthListBean) {
                        // On success the third argument is an empty string rather than null, so
                        // the view has to read the flag, not the presence of a message, to tell
                        // success from failure.
                        getV().verifyAuthList(true, verifyAuthListBean, "");
                    }
                });
    }
}
