/*
 * Loads the child regions of a parent region id for TownFragment. It uses the same open region
 * endpoint, signing steps and callback shape as ProvinceFragmentPresent, but delivers (true,
 * AddressBean, null) or (false, null, message) to TownFragment.findRegionByPid.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.AddressBean;
import com.altedex.yunyou.ui.mine.fragment.TownFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class TownFragmentPresent extends XPresent<TownFragment> {
    /**
     * 根据父id查询子地区地址
     *
     * @param pid 上级ID
     */
    public void findRegionByPid(String userId, String token, String pid) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        // This path is signed without pid, so the province and town lookups produce the same
        // signature for a given time and differ only in the pid sent.
        String path = "shop/cityUser/api/open/v1/region";
        sign = SignUtil.sign(sign, currentTime, secret, path);
        Api.getMallModelService().findRegionByPid(currentTime + "", sign, userId, token, pid)
                .compose(XApi.<AddressBean>getApiTransformer())
                .compose(XApi.<AddressBean>getScheduler())
                .compose(getV().<AddressBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AddressBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().findRegionByPid(false, null, message);
                    }

                    @Override
                    protected void onSuccess(AddressBean addressBean) {
                        // The AddressBean reaches the fragment unchanged, and the fragment decides
                        // what to show from it.
                        getV().findRegionByPid(true, addressBean, null);
                    }
                });
    }
}
