/*
 * Loads region lists for PoiActivity: all provinces, and the cities under a given province code.
 * Neither method takes a user id or token as an argument. Each reads the user id from
 * SignUtil.getUserId() and sends it ahead of the timestamp and signature, and both call the home
 * model service. Both results arrive as ProvincesBean and reach the view with a success flag and,
 * on failure, the NetError.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.ProvincesBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.PoiActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PoiPresent extends XPresent<PoiActivity> {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    //ALL 拉取地区的省份
    public void provinces() {
        long time = TimeUtils.getNowTimeMills();
        // The user id is read at call time, so a change of account shows up on the next request
        // without any state here being reset.
        String userId = SignUtil.getUserId();
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/club/provinces");//网络请求签名
        Api.getHomeModelService().provinces(userId, time + "", sign)
                .compose(XApi.<ProvincesBean>getApiTransformer())
                .compose(XApi.<ProvincesBean>getScheduler())
                .compose(getV().<ProvincesBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvincesBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().provinces(false, null, error);
                    }

                    @Override
                    public void onNext(ProvincesBean provincesBean) {
                        getV().provinces(true, provincesBean, null);

                    }
                });
    }

    //ALL 拉取地区的城市
    public void cities(String provinceCode) {
        long time = TimeUtils.getNowTimeMills();
        String userId = SignUtil.getUserId();
        String url = "wander/club/cities/";
        // The province code is appended to the signed path, so code 44 signs
        // wander/club/cities/44; a null code would be appended as the text null by Java string
        // concatenation.
        String urls = url + provinceCode;
        String sign = SignUtil.sign("", time, SIGN_KEY, urls);//网络请求签名
        Api.getHomeModelService().cities(userId, time + "", sign, provinceCode)
                .compose(XApi.<ProvincesBean>getApiTransformer())
                .compose(XApi.<ProvincesBean>getScheduler())
                .compose(getV().<ProvincesBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvincesBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().cities(false, null, error);
                    }

                    @Override
                    public void onNext(ProvincesBean provincesBean) {
                        // The city list reuses ProvincesBean, so the view can tell the two results
                        // apart only by which callback fires.
                        getV().cities(true, provincesBean, null);

                    }
                });
    }
}
