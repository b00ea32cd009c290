/*
 * Requests one page of voucher detail for an order and delivers it to
 * VolumeCodeListActivity.getVoucherDetail as (true, bean, null) or (false, null, message).
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.order.activity.VolumeCodeListActivity;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VolumeCodeListPresent extends XPresent<VolumeCodeListActivity> {
    // 签名密钥
    private static final String API_KEY = "YOUR_API_SECRET";

    /**
     * status, current and size are all int and go to the service in this order, so swapping two of them
     * still compiles. None of them is range-checked here.
     */
    public void getVoucherDetail(String userId,String token,String orderNo,int status,int current,int size) {
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // The signed string is empty, so orderNo and the three ints are sent without entering the
        // signature. The signed path is wander/card/getCardPackage, a different name from the
        // service method getVoucherDetail.
        Api.getMineModelService().getVoucherDetail(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/card/getCardPackage"),userId,token,orderNo,status,current,size)
                .compose(XApi.<VoucherDetailBean>getApiTransformer())
                .compose(XApi.<VoucherDetailBean>getScheduler())
                .compose(getV().<VoucherDetailBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<VoucherDetailBean>() {
                    @Override
                    protected void onSuccess(VoucherDetailBean bean) {
                        // The bean is handed over as received; this presenter does no paging
                        // bookkeeping.
                        getV().getVoucherDetail(true, bean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // On failure the activity gets only BaseSubscriber's error text and a null
                        // bean.
                        getV().getVoucherDetail(false, null,errorMsg);
                    }

                });

    }
}
