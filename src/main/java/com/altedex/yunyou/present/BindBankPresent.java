/*
 * Serves the bank card screen: bankInfo reads the bound bank information and bindByUser submits
 * binding details. Both sign their request with the current time and report to BindBankActivity
 * through a callback of the same name taking (success, data, message), with null data on failure.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.BindUserBody;
import com.altedex.yunyou.mobel.BankInfoBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.wallet.activity.BindBankActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class BindBankPresent extends XPresent<BindBankActivity> {

    public void bankInfo(String uid, String token) {

        // No body is sent, so the signature is computed over an empty payload, and reusing this
        // time for the Timestamp header keeps header and signature consistent.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().bankInfo(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/wallet/bankInfo"),
                uid,
                token)
                .compose(XApi.<BankInfoBean>getApiTransformer())
                .compose(XApi.<BankInfoBean>getScheduler())
                .compose(getV().<BankInfoBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<BankInfoBean>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().bankInfo(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(BankInfoBean t) {
                        getV().bankInfo(true, t,null);
                    }
                });
    }

    public void bindByUser(String uid, String token, BindUserBody body) {

        long time = TimeUtils.getNowTimeMills();
        // The BindUserBody is serialized with fastjson and that string is signed, while the body
        // object itself is passed to the service to be sent; changing the body between these steps
        // would make the signed text and the sent body differ.
        String json =JSON.toJSONString(body);
        Api.getMineModelService().bindByUser(time + "", SignUtil.sign(json, time, "YOUR_SIGN_KEY", "wander/wallet/bindByUser"),
                uid,
                token,body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    // On failure the view receives null data, so its bindByUser callback must not
                    // read the result without checking the success flag.
                    @Override
                    protected void onFailed(String emsg) {
                        getV().bindByUser(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel t) {
                        getV().bindByUser(true, t,null);
                    }
                });
    }
}
