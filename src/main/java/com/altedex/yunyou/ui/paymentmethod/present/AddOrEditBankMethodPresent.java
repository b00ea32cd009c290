/*
 * Sends the three network requests behind the add/edit payment-method screen: saving an entry,
 * loading one entry by id, and deleting one by id. Each method takes the current time and signs it
 * together with the request path, plus the JSON form of the body for saves. It then calls the
 * matching service method with that same timestamp and signature, plus the user id and token.
 * Results go back to the activity through callbacks of the same name, as (true, data, null) on
 * success or (false, null, error) on failure.
 */
package com.altedex.yunyou.ui.paymentmethod.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.paymentmethod.activity.AddOrEditBankAndAlipayMethodActivity;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentBean;
import com.altedex.yunyou.ui.prop.body.SaveAccountBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class AddOrEditBankMethodPresent extends XPresent<AddOrEditBankAndAlipayMethodActivity> {

    public void saveAccount(String userId, String token, SaveAccountBody body) {
        // The timestamp is both signed and sent, so the two must come from this one reading;
        // taking the time twice could make them differ.
        long timestamp = TimeUtils.getNowTimeMills();
        // The signed string is fastjson's serialization of body, while the service call receives
        // the body object itself.
        String bodyStr = JSON.toJSONString(body);
        String pathUrl = "wander/advertising/saveAccount";
        String sign = SignUtil.sign(bodyStr, timestamp, "YOUR_SIGN_KEY", pathUrl);
        Api.getMineModelService()
                .saveAccount(timestamp + "", sign, userId, token,body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().saveAccount(false,null,error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().saveAccount(true,data,null);
                    }
                });
    }
    public void getAdvertisingPayment(String userId, String token, String objId) {
        long timestamp = TimeUtils.getNowTimeMills();
        // objId is part of the signed path, so it must be the same id that is passed to the
        // service call below.
        String pathUrl = "wander/advertising/getAdvertisingPayment/"+objId;
        String sign = SignUtil.sign("", timestamp, "YOUR_SIGN_KEY", pathUrl);
        Api.getMineModelService()
                .getAdvertisingPayment(timestamp + "", sign, userId, token,objId)
                .compose(XApi.<GetAdvertisingPaymentBean>getApiTransformer())
                .compose(XApi.<GetAdvertisingPaymentBean>getScheduler())
                .compose(getV().<GetAdvertisingPaymentBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<GetAdvertisingPaymentBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().getAdvertisingPayment(false,null,error);
                    }

                    @Override
                    protected void onSuccess(GetAdvertisingPaymentBean data) {
                        getV().getAdvertisingPayment(true,data,null);
                    }
                });
    }

    public void advertisingDelete(String userId, String token, String objId) {
        long timestamp = TimeUtils.getNowTimeMills();
        // As with getAdvertisingPayment, the signed path ends in the id being deleted, which must
        // match the objId sent in the call.
        String pathUrl = "wander/advertising/delate/"+objId;
        String sign = SignUtil.sign("", timestamp, "YOUR_SIGN_KEY", pathUrl);
        Api.getMineModelService()
                .advertisingDelete(timestamp + "", sign, userId, token,objId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().advertisingDelete(false,null,error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().advertisingDelete(true,data,null);
                    }
                });
    }
}
