/*
 * Loads the user's bound bank information and submits a withdrawal for the withdrawal screen. Both
 * methods sign the request with the current time in milliseconds and bind the call to the
 * activity's lifecycle. Each reports back through the view method of the same name, passing a
 * success flag, the result or null, and the failure message or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.WithdrawalBody;
import com.altedex.yunyou.mobel.GetBindBankInfoBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.wallet.activity.WithdrawalActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class WithdrawalPresent extends XPresent<WithdrawalActivity> {

    /**
     * With no body, the signature is taken over an empty string; userId and token go to the
     * service as given.
     */
    public void getBindBank(String userId, String token){
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().getBindBank(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/wallet/getBindBank"), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<GetBindBankInfoBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().getBindBank(false, null, message);
                    }

                    @Override
                    protected void onSuccess(GetBindBankInfoBean getBindBankInfoBean) {
                        getV().getBindBank(true, getBindBankInfoBean, null);
                    }
                });
    }
    public void withdrawal(String userId, String token, WithdrawalBody body){
        long time = TimeUtils.getNowTimeMills();
        // The request body is serialized once so its JSON text can be signed, then the body object
        // is passed on to the service call.
        String json = JSON.toJSONString(body);
        Api.getMineModelService().withdrawal(time + "", SignUtil.sign(json, time, "SIGN_SECRET_PLACEHOLDER", "wander/wallet/withdrawal"), userId, token, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().withdrawal(false, null, message);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().withdrawal(true, baseHttpModel, null);
                    }
                });
    }
}
