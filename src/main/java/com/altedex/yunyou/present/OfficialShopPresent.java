/*
 * Fetches one shop's info from the mall service for OfficialShopActivity and reports it, or a
 * failure message, through the activity's officialShoplist.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.ShopInfoBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.OfficialShopActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class OfficialShopPresent extends XPresent<OfficialShopActivity> {

    /**
     * nearShopId selects the shop but, like userId and token, is left out of the signature, which
     * covers only the timestamp and the mall path.
     */
    public void shopInfo(String userId, String token,String nearShopId) {
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMallModelService().shopInfo(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "shop/cityUser/api/mall/shop/v1/info"), userId, token,nearShopId)
                .compose(XApi.<ShopInfoBean>getApiTransformer())
                .compose(XApi.<ShopInfoBean>getScheduler())
                .compose(getV().<ShopInfoBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ShopInfoBean>() {
                    @Override
                    protected void onSuccess(ShopInfoBean bean) {
                        // officialShoplist receives a single ShopInfoBean here; on failure the
                        // bean is null and msg holds the reason.
                        getV().officialShoplist(true, bean, null);
                    }

                    @Override
                    protected void onFailed(String msg) {
                        getV().officialShoplist(false, null, msg);
                    }
                });
    }
}
