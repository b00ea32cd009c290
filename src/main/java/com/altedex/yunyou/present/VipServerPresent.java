/*
 * Fetches a VipServerBean for VipServerActivity. serviceUser signs an empty string with the
 * current time, API_KEY and its path, then sends the time, signature, userId and token. It reports
 * the result to the activity's serviceUser as (true, bean, null) or (false, null, NetError).
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.VipServerBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.VipServerActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VipServerPresent extends XPresent<VipServerActivity> {
    // 签名密钥
    private static final String API_KEY = "YOUR_API_SECRET";

    public void serviceUser(String userId, String token){
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // The stream is bound to the activity's lifecycle, so once that binding ends the stream,
        // neither callback runs.
        Api.getMineModelService().serviceUser(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "wander/user/serviceUser"),userId,token)
                .compose(XApi.<VipServerBean>getApiTransformer())
                .compose(XApi.<VipServerBean>getScheduler())
                .compose(getV().<VipServerBean> bindToLifecycle())
                .subscribe(new ApiSubscriber<VipServerBean>() {
                    @Override
                    public void onNext(VipServerBean bean) {
                        getV().serviceUser(true, bean,null);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // ApiSubscriber supplies a NetError, so the activity receives the error
                        // object rather than a text message.
                        getV().serviceUser(false, null,error);
                    }
                });
    }
}
