/*
 * Presenter for HelpDocActivity with one signed request for the novice guide list; the outcome
 * goes to the activity's noviceGuid callback. It signs an empty body with the current time,
 * SIGN_KEY and the request path, sends that time as a string next to the signature, and binds the
 * subscription to the activity's lifecycle.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.HelpDocBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.HelpDocActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class HelpDocPresent extends XPresent<HelpDocActivity> {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public void noviceGuid() {
        // Read once, so the timestamp string sent and the time that was signed cannot differ.
        long timeMills = TimeUtils.getNowTimeMills();
        String uri = "wander/home/noviceGuid";
        Api.getMineModelService().noviceGuid(SignUtil.getUserId(), timeMills+"",
                SignUtil.sign("", timeMills, SIGN_KEY, uri))
                .compose(XApi.<HelpDocBean>getApiTransformer())
                .compose(XApi.<HelpDocBean>getScheduler())
                .compose(getV().<HelpDocBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HelpDocBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().noviceGuid(false,null,error);
                    }

                    @Override
                    public void onNext(HelpDocBean helpDocBean) {
                        getV().noviceGuid(true,helpDocBean,null);
                    }
                });
    }
}
