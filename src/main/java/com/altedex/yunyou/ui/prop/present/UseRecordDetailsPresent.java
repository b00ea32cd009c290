/*
 * Presenter that fetches the usage-record detail list for one user and hands it to
 * UseRecordDetailsActivity. The request carries the current time and a signature over that time
 * and the endpoint path. It runs through XApi's transformer and scheduler and is bound to the
 * activity's lifecycle.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.activity.UseRecordDetailsActivity;
import com.altedex.yunyou.ui.prop.bean.UseRecordDetailsBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class UseRecordDetailsPresent extends XPresent<UseRecordDetailsActivity> {

    /**
     * 使用记录详情接口
     */
    public void useRecordDetails(String userId, String userToken) {
        // One time reading serves both the timestamp argument and the signature, so the two agree.
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().useRecordDetails(time + "",
                SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/advertising/used/useDetilList"),
                userId, userToken)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<UseRecordDetailsBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // The view gets false, null data and the message here, or true, the data
                        // and a null message on success.
                        getV().useRecordDetails(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(UseRecordDetailsBean data) {
                        getV().useRecordDetails(true, data, null);
                    }
                });
    }
}
