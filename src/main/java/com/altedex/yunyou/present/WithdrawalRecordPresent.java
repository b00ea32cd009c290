/*
 * Fetches one page of withdrawal records for the records screen. It reports the outcome to the
 * view's withdrawalRecord method as a success flag, the records or null, and the failure message
 * or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.WithdrawalRecordBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.wallet.activity.WithdrawalRecordActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class WithdrawalRecordPresent extends XPresent<WithdrawalRecordActivity> {

    /**
     * Fetches the page current of the records, passed through as given. No body is sent, so an
     * empty string is signed.
     */
    public void withdrawalRecord(String userId,String token,String current){
        // The same millisecond time is sent as the time field and folded into the signature,
        // keeping the two in step.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().withdrawalRecord(time + "", SignUtil.sign("", time, "SIGN_SECRET_PLACEHOLDER", "wander/wallet/bindBank"), userId, token, current)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<WithdrawalRecordBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().withdrawalRecord(false, null, message);
                    }

                    @Override
                    protected void onSuccess(WithdrawalRecordBean withdrawalRecordBean) {
                        getV().withdrawalRecord(true, withdrawalRecordBean, null);
                    }
                });
    }

}
