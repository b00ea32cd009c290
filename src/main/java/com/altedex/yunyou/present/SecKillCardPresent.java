/*
 * Loads the cardholder list for SecKillCardActivity. The request has no body, so an empty string
 * is signed with one timestamp and the path mall/cardholder/list. The view's cardholderList gets a
 * success flag, the bean or null, and an error message.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.CardholderListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.SecKillCardActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * 废弃
 */
@Deprecated
public class SecKillCardPresent extends XPresent<SecKillCardActivity> {
    /**
     * The user id and token go after the timestamp and signature in the service call.
     */
    public void cardholderList(String userId,String token){
        long timeMills = TimeUtils.getNowTimeMills();
        Api.getMineModelService().cardholderList(timeMills+"", SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "mall/cardholder/list"),userId,token)
                .compose(XApi.<BaseHttpModel<CardholderListBean>>getApiTransformer())
                .compose(XApi.<CardholderListBean>getScheduler())
                .compose(getV().<CardholderListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<CardholderListBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().cardholderList(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(CardholderListBean bean) {
                        // Success passes null as the message here, where most other BaseSubscriber
                        // callers pass an empty string.
                        getV().cardholderList(true,bean,null);
                    }
                });

    }
}
