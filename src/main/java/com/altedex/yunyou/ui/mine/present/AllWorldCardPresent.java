/*
 * Sends the signed card, user-lookup and authorization requests for AllWorldCardActivity and
 * reports each outcome back to that view. Every method follows the same order. It reads the
 * current time in milliseconds and signs a body string, that timestamp, a fixed secret and the
 * relative request path. It then passes the timestamp text and the signature as the first two
 * arguments of the matching mine-service call. The stream is composed with the XApi api
 * transformer, the XApi scheduler and the view's lifecycle binding, then subscribed. ApiSubscriber
 * callbacks hand the view a NetError on failure, BaseSubscriber callbacks a message string, each
 * alongside a success flag and the response or null.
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
import com.altedex.yunyou.ui.mine.activity.AllWorldCardActivity;
import com.altedex.yunyou.ui.mine.bean.AllWorldCardBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * The view type parameter makes getV() return AllWorldCardActivity, so every callback below calls
 * a method declared on that activity with the same name as the request.
 */
public class AllWorldCardPresent extends XPresent<AllWorldCardActivity> {
    /**
     * Requests the shop cards for userId; the signature covers only the empty body, the timestamp
     * and the path wander/card/myShopCards, not userId or token.
     */
    public void myCards(String userId,String token) {
        // This single read feeds both the signature and the timestamp text sent with the request,
        // so the two always agree.
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "wander/card/myShopCards";
        // getV() is dereferenced while the chain is assembled, for bindToLifecycle, so the
        // presenter must already be attached to its view when any of these methods is called.
        Api.getMineModelService()
                .myCards(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token)
                .compose(XApi.<MineCardBean>getApiTransformer())
                .compose(XApi.<MineCardBean>getScheduler())
                .compose(getV().<MineCardBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MineCardBean>() {
                    @Override
                    protected void onFail(NetError e) {

                    }

                    @Override
                    public void onNext(MineCardBean bean) {

                    }
                });
    }

    /**
     * Asks wander/card/exchangeCardNew for an exchange code; on success the view gets the
     * ExchangeCodeBean and a null error, on failure a null bean and the NetError.
     */
    public void exchangeCard(String userId, String token) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "wander/card/exchangeCardNew";
        Api.getMineModelService()
                .exchangeCard(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token)
                .compose(XApi.<ExchangeCodeBean>getApiTransformer())
                .compose(XApi.<ExchangeCodeBean>getScheduler())
                .compose(getV().<ExchangeCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ExchangeCodeBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().exchangeCard(false,null,e);
                    }

                    @Override
                    public void onNext(ExchangeCodeBean bean) {
                        getV().exchangeCard(true,bean,null);
                    }
                });
    }
    /**
     * Looks up a user from the phone-number body; unlike the empty-body requests, the fastjson
     * text of body is what gets signed, while the body object itself is passed to the service.
     */
    public void selectUerId(String userId, String token, MineCardPhoneNumberBody body) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        // The signed text is this serialization taken at call time, so changing body afterwards
        // would put the signature out of step with the body sent; a null body serializes to the
        // JSON text null.
        String playBody = JSON.toJSONString(body);
        String url = "wander/card/cardfindUser";
        Api.getMineModelService()
                .selectUerId(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,body)
                .compose(XApi.<PhoneNumberUserBean>getApiTransformer())
                .compose(XApi.<PhoneNumberUserBean>getScheduler())
                .compose(getV().<PhoneNumberUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PhoneNumberUserBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().selectUerId(false,null,e);
                    }

                    @Override
                    public void onNext(PhoneNumberUserBean bean) {
                        getV().selectUerId(true,bean,null);
                    }
                });
    }

    /**
     * Signs an empty body against the path wander/card/authcodebind; the view receives only the
     * success flag and a plain BaseModel, with no typed payload.
     */
    public void authCodeUnbind(String userId, String token) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "wander/card/authcodebind";
        Api.getMineModelService()
                .authCodeUnbind(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().authCodeUnbind(false,null,e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().authCodeUnbind(true,bean,null);
                    }
                });
    }

    /**
     * size, cardCaseId and current are sent with the request but are not part of the signed url,
     * so paging never changes what is signed. BaseSubscriber reports failures as a message string
     * rather than a NetError.
     */
    public void allWorldCards(String userId, String token,int size,String cardCaseId,int current) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "wander/cardholder/card";
        Api.getMineModelService()
                .allWorldCards(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,size,cardCaseId,current)
                .compose(XApi.<AllWorldCardBean>getApiTransformer())
                .compose(XApi.<AllWorldCardBean>getScheduler())
                .compose(getV().<AllWorldCardBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AllWorldCardBean>() {
                    // BaseSubscriber dispatches through onFailed and onSuccess instead of onFail
                    // and onNext, so the view's allWorldCards takes a String, not a NetError, as
                    // its third argument.
                    @Override
                    protected void onFailed(String message) {
                        getV().allWorldCards(false,null,message);
                    }

                    @Override
                    protected void onSuccess(AllWorldCardBean bean) {
                        getV().allWorldCards(true,bean,null);
                    }
                });
    }

    /**
     * Sends a global card, identified by seriesNumber, to phone; both values are passed to the
     * service as separate arguments as well as being part of the signed path. Example: phone 555
     * and seriesNumber 7 sign wander/card/sendglobalcard/555/7.
     */
    public void sendglobalcard(String userId, String token,String phone,String seriesNumber) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        // phone and seriesNumber are concatenated into the signed path, so each pair gives a different
        // signature input. A null value becomes the text "null" in the path.
        String url = "wander/card/sendglobalcard/"+phone+"/"+ seriesNumber;
        Api.getMineModelService()
                .sendglobalcard(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,phone,seriesNumber)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().sendglobalcard(false,null,e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().sendglobalcard(true,baseModel,null);
                    }
                });
    }

    public void useGlobalcard(String userId, String token,String id) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        // id becomes the last path segment, so id 42 signs wander/card/useGlobalcard/42 and a null
        // id signs wander/card/useGlobalcard/null.
        String url = "wander/card/useGlobalcard/"+id;
        Api.getMineModelService()
                .useGlobalcard(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().useGlobalcard(false,null,e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().useGlobalcard(true,baseModel,null);
                    }
                });
    }
    /**
     * Uses the ticket identified by seriesNumber and reports the BaseModel or the NetError to the
     * view's shopuseticket.
     */
    public void shopuseticket(String userId, String token, String seriesNumber) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        // seriesNumber is concatenated into the signed path the same way as id in useGlobalcard.
        String url = "wander/card/shopuseticket/"+seriesNumber;
        Api.getMineModelService()
                .shopuseticket(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,seriesNumber)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().shopuseticket(false,null,e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().shopuseticket(true,baseModel,null);
                    }
                });
    }

    /**
     * Fetches the authorization list from wander/user/verifyAuthListWx through BaseSubscriber, so
     * failures reach the view as a message string.
     */
    public void verifyAuthList(String userId, String token) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "wander/user/verifyAuthListWx";
        Api.getMineModelService()
                .verifyAuthList(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token)
                .compose(XApi.<verifyAuthListBean>getApiTransformer())
                .compose(XApi.<verifyAuthListBean>getScheduler())
                .compose(getV().<verifyAuthListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().verifyAuthList(false,null,message);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean bean) {
                        // On success the third argument is an empty string rather than null, so
                        // the view has to tell success from failure by the flag, not by a null
                        // message.
                        getV().verifyAuthList(true,bean,"");
                    }
                });
    }
}
