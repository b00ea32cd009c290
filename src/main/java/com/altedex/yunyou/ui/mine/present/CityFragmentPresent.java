/*
 * Loads the child regions of pId for CityFragment from the mall service. It signs an empty body,
 * the current timestamp, a fixed secret and the path shop/cityUser/api/open/v1/region. pId is not
 * in the signed path, so at a given timestamp the signature is the same for every parent region.
 * The AddressBean or the failure message reaches the fragment's findRegionByPid along with a
 * success flag.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.AddressBean;
import com.altedex.yunyou.ui.mine.fragment.CityFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CityFragmentPresent extends XPresent<CityFragment> {
    public void findRegionByPid(String userId, String token,String pId) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "shop/cityUser/api/open/v1/region";
        // Goes through getMallModelService, not the mine service that most presenters in this
        // package use.
        Api.getMallModelService()
                .findRegionByPid(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,pId)
                .compose(XApi.<AddressBean>getApiTransformer())
                .compose(XApi.<AddressBean>getScheduler())
                .compose(getV().<AddressBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AddressBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().findRegionByPid(false,null,message);
                    }

                    @Override
                    protected void onSuccess(AddressBean bean) {
                        getV().findRegionByPid(true,bean,null);
                    }
                });
    }

}
