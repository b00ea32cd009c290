/*
 * Loads the child regions of a parent region id for ProvinceFragment. findRegionByPid signs the
 * time together with the open region path, then sends pid, the user id and the token through the
 * mall service. After the API, scheduler and lifecycle transformers, it passes (true, AddressBean,
 * null) or (false, null, message) to the fragment's method of the same name.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.AddressBean;
import com.altedex.yunyou.ui.mine.fragment.ProvinceFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ProvinceFragmentPresent extends XPresent<ProvinceFragment> {
    /**
     * 根据父id查询子地区地址
     *
     * @param pid 上级ID
     */
    public void findRegionByPid(String userId, String token, String pid) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "shop/cityUser/api/open/v1/region";
        // pid is not part of the signed path, so at a given moment the signature is the same
        // whichever parent id is requested.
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
                        // The whole AddressBean goes to the fragment unchanged; any selection or
                        // list building happens there.
                        getV().findRegionByPid(true, addressBean, null);
                    }
                });
    }
}
