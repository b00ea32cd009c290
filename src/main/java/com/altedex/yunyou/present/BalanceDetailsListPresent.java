/*
 * Fetches one page of the wallet balance detail list and hands the BalancelBean, or the error
 * message with null data, to BalanceDetailsListActivity's balancel callback.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BalancelBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.wallet.activity.BalanceDetailsListActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class BalanceDetailsListPresent extends XPresent<BalanceDetailsListActivity> {

    public void balancel(String uid, String token, String pageNo) {

        // pageNo is forwarded as a string and is not signed; the signature covers an empty
        // payload, the time and the path, and the same time is sent as the Timestamp header.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().balancel(time + "", SignUtil.sign("", time, "YOUR_SIGN_KEY", "wander/wallet/balancel"),
                uid,
                token,
                pageNo)
                .compose(XApi.<BalancelBean>getApiTransformer())
                .compose(XApi.<BalancelBean>getScheduler())
                .compose(getV().<BalancelBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<BalancelBean>() {
                    @Override
                    protected void onFailed(String emsg) {
                        getV().balancel(false, null,emsg);
                    }

                    @Override
                    protected void onSuccess(BalancelBean t) {
                        getV().balancel(true, t,null);
                    }
                });
    }
}
