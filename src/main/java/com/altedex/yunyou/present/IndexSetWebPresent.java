/*
 * Fetches the home-page switch list for one type on behalf of WebActivity and hands the outcome
 * back to that view. The current time and a path built from the type are signed, and the request
 * goes through the public service. The response passes through the API transformer, the scheduler
 * transformer and a lifecycle binding, in that order. Success or failure then calls the view's
 * indexSetList with a flag, the bean or null, and the error.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class IndexSetWebPresent extends XPresent<WebActivity>{

    public void indexSetList(int type) {
        long time = TimeUtils.getNowTimeMills();
        // type is part of the signed path and is also sent as its own argument. For example, type
        // 2 signs "wander/public/indexSetList/2" and sends 2.
        String path = "wander/public/indexSetList/"+type;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET",path);

        Api.getPublicModelService()
                .indexSetList(SignUtil.getUserId(),time+"",sign,type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true,indexSetListBean,null);
                    }
                });
    }
}
