/*
 * Loads the payment entries of a given type for BankMethodFragment, reporting back through that
 * fragment's getAdvertisingPaymentList as (true, data, null) or (false, null, error).
 */
package com.altedex.yunyou.ui.paymentmethod.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;
import com.altedex.yunyou.ui.paymentmethod.fragment.BankMethodFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class BankMethodPresent extends XPresent<BankMethodFragment> {
    public void getAdvertisingPaymentList(String userId, String token, String type) {
        // One time reading feeds both the signature and the timestamp sent with the request.
        long timestamp = TimeUtils.getNowTimeMills();
        // The signature covers this path, so the type in it must match the type passed to the
        // service call; BankMethodFragment always sends BANK_TYPE.
        String pathUrl = "wander/advertising/getAdvertisingPaymentList/"+type;
        String sign = SignUtil.sign("", timestamp, "YOUR_SIGN_KEY", pathUrl);
        Api.getMineModelService()
                .getAdvertisingPaymentList(timestamp + "", sign, userId, token,type)
                .compose(XApi.<GetAdvertisingPaymentListBean>getApiTransformer())
                .compose(XApi.<GetAdvertisingPaymentListBean>getScheduler())
                .compose(getV().<GetAdvertisingPaymentListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<GetAdvertisingPaymentListBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // On failure the fragment receives null data and keeps its current list,
                        // only stopping the spinner.
                        getV().getAdvertisingPaymentList(false,null,error);
                    }

                    @Override
                    protected void onSuccess(GetAdvertisingPaymentListBean data) {
                        getV().getAdvertisingPaymentList(true,data,null);
                    }
                });
    }
}
