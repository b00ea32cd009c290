package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;
import com.altedex.yunyou.ui.order.fragment.MyVolumeFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MyVolumeFragmentPresent extends XPresent<MyVolumeFragment> {

    /**
     * Fetches one status of a card package for the fragment. status, current and size are passed
     * through unchecked, and none of them are given to sign; only the timestamp and the fixed path
     * are.
     */
    public void getCardListDetail(String userId, String token, String orderNo, int status, int current, int size) {
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMineModelService().getVoucherDetail(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/card/getCardPackage"), userId, token, orderNo, status, current,size)
                .compose(XApi.<VoucherDetailBean>getApiTransformer())
                .compose(XApi.<VoucherDetailBean>getScheduler())
                .compose(getV().<VoucherDetailBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<VoucherDetailBean>() {
                    @Override
                    protected void onSuccess(VoucherDetailBean voucherDetailBean) {
                        getV().getCardListDetail(true, voucherDetailBean, null);
                    }

                    @Override
                    protected void onFailed(String msg) {
                        // Failure arrives as a message string from BaseSubscriber, not a NetError,
                        // so the view's getCardListDetail takes text in its third argument.
                        getV().getCardListDetail(false, null, msg);
                    }
                });
    }

}
