/*
 * Sends the rebate screen's network requests and reports each result back to RebateActivity. Every
 * public method reads the clock once. It signs that time, the request path and either the body's
 * JSON text or an empty string, then calls the mine service. The reply passes through the API
 * transformer, the scheduler and the view's lifecycle binding. A subscriber then calls the view
 * method of the same name with a success flag, the data or null, and an error: a NetError for
 * ApiSubscriber, a message string for BaseSubscriber.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.CardFindUserBody;
import com.altedex.yunyou.body.RebateBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.CardFindUserBean;
import com.altedex.yunyou.mobel.IntegralGetStatusBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.mobel.taskcenter.IntegralInitializationBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.RebateActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Holds no fields of its own; every callback reaches the screen through getV(), the view this
 * presenter is attached to.
 */
public class RebatePresent extends XPresent<RebateActivity> {
    /**
     * Fetches the user's details; there is no body, so the signature covers an empty string, the
     * time and the path.
     */
    public void detail(String userId, String token){
        // A single reading feeds both the timestamp string sent with the call and the signature,
        // so the two always match; reading the clock twice could give different values.
        long timeMill = TimeUtils.getNowTimeMills();
        // bindToLifecycle ties the subscription to the activity's lifecycle, so the callbacks
        // below stop once the screen is done.
        Api.getMineModelService().detail(timeMill+"", SignUtil.sign("", timeMill, "YOUR_SIGN_KEY", "wander/user/detail"), userId, token)
                .compose(XApi.<BaseHttpModel<UserBean>>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean model) {
                        // Success passes null as the error here. The BaseSubscriber methods
                        // further down pass an empty string instead.
                        getV().detail(true, model, null);
                    }
                });
    }

    /**
     * Sends the coin transfer described by the RebateBody and reports the plain BaseModel reply,
     * which carries no wrapped data.
     */
    public void giveCoin(String userId, String token,RebateBody body){
        long timeMill = TimeUtils.getNowTimeMills();
        // The signature covers this JSON text of the body, so the body must be fully filled in
        // before this line.
        String json = JSON.toJSONString(body);
        Api.getMineModelService().giveCoin(timeMill+"", SignUtil.sign(json, timeMill, "YOUR_SIGN_KEY", "wander/user/giveCoin"), userId, token,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().giveCoin(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().giveCoin(true, model, null);
                    }
                });
    }
    /**
     * Looks up a user from the card data in the body. Failures arrive through BaseSubscriber's
     * onFailed as a message string, not as a NetError.
     */
    public void cardfindUser(String userId, String token,CardFindUserBody body){
        long timeMill = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        Api.getMineModelService().cardfindUser(timeMill+"", SignUtil.sign(json, timeMill, "YOUR_SIGN_KEY", "wander/card/cardfindUser"), userId, token,body)
                .compose(XApi.<BaseHttpModel<CardFindUserBean>>getApiTransformer())
                .compose(XApi.<CardFindUserBean>getScheduler())
                .compose(getV().<CardFindUserBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<CardFindUserBean>() {

                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().cardfindUser(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(CardFindUserBean bean) {
                        // Success reports an empty string, not null, as the message. The view's
                        // third argument is therefore either "" or a failure text.
                        getV().cardfindUser(true, bean, "");
                    }
                });
    }

    /**
     * Requests a validation code for the given uuid and hands the ValidateCodeBean to the view's
     * getValidateCode.
     */
    public void getValidateCode(String userid,String token,String uuid){
        long nowTimeMills = TimeUtils.getNowTimeMills();
        // The uuid is a plain argument here, not part of the signed payload.
        Api.getMineModelService().getValidateCode(nowTimeMills+"", SignUtil.sign("", nowTimeMills, "YOUR_SIGN_KEY", "wander/validateCode/getValidateCode"), userid,token,uuid)
                .compose(XApi.<BaseHttpModel<ValidateCodeBean>>getApiTransformer())
                .compose(XApi.<ValidateCodeBean>getScheduler())
                .compose(getV().<ValidateCodeBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ValidateCodeBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().getValidateCode(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ValidateCodeBean bean) {
                        getV().getValidateCode(true, bean, "");

                    }
                });
    }
    /**
     * Sends a validation code together with a uuid and reports the ValidateCodeBean reply to the
     * view's checkValidateCode.
     */
    public void checkValidateCode(String userid, String token, String validateCode, String uuid){
        long timeMillis = TimeUtils.getNowTimeMills();
        // The validateCode being checked and the uuid are also plain arguments. Only the empty payload, timestamp and
        // path are signed.
        Api.getMineModelService().checkValidateCode(timeMillis+"", SignUtil.sign("", timeMillis, "YOUR_SIGN_KEY", "wander/user/checkValidateCode"), userid,token,validateCode,uuid)
                .compose(XApi.<BaseHttpModel<ValidateCodeBean>>getApiTransformer())
                .compose(XApi.<ValidateCodeBean>getScheduler())
                .compose(getV().<ValidateCodeBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ValidateCodeBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().checkValidateCode(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(ValidateCodeBean bean) {
                        getV().checkValidateCode(true,bean,"");
                    }
                });
    }
    /**
     * Reads the user's integral status; with no body, the empty string is what gets signed.
     */
    public void integralGetStatus(String userid, String token){
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().integralGetStatus(time+"", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/integral/getStatus"), userid,token)
                .compose(XApi.<BaseHttpModel<IntegralGetStatusBean>>getApiTransformer())
                .compose(XApi.<IntegralGetStatusBean>getScheduler())
                .compose(getV().<IntegralGetStatusBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<IntegralGetStatusBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().integralGetStatus(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(IntegralGetStatusBean bean) {
                        getV().integralGetStatus(true,bean,"");
                    }
                });

    }

    /**
     * Requests integral initialization data. The service method is integralInitialization, while
     * the view callback is named initialization.
     */
    public void initialization(String userId, String token) {
        long timeMill = TimeUtils.getNowTimeMills();
        Api.getMineModelService().integralInitialization(timeMill+"", SignUtil.sign("", timeMill, "YOUR_SIGN_KEY", "wander/integral/initialization"), userId,token)
                .compose(XApi.<BaseHttpModel<IntegralInitializationBean>>getApiTransformer())
                .compose(XApi.<IntegralInitializationBean>getScheduler())
                .compose(getV().<IntegralInitializationBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<IntegralInitializationBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().initialization(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(IntegralInitializationBean bean) {
                        // As in the other BaseSubscriber methods, success carries an empty message
                        // and failure a null bean.
                        getV().initialization(true,bean,"");
                    }
                });
    }
}
