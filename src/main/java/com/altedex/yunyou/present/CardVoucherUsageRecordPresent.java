/*
 * Loads card-voucher usage records and cancels a voucher send for CardVoucherUsageRecordActivity.
 * Both methods take one timestamp, sign a payload (empty, or the JSON of the cancel body) with it
 * and a fixed path, and pass userId and token to a service. Outcomes reach the view through
 * BaseSubscriber as (true, result, null) or (false, null, message).
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.CancelSendBody;
import com.altedex.yunyou.mobel.CardVoucherUsageRecordBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.CardVoucherUsageRecordActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Describe:卡券使用记录
 */
public class CardVoucherUsageRecordPresent extends XPresent<CardVoucherUsageRecordActivity> {

    /**
     * Takes no paging or filter input, so one call asks for the whole record list the endpoint
     * returns.
     */
    public void cardVoucherUsageRecordList(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // Goes through the public model service, while cancelSend below goes through the mine
        // model service.
        Api.getPublicModelService().cardVoucherUsageRecordList(
                time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/card/shopticketrecordlist"), userId, token)
                .compose(XApi.<CardVoucherUsageRecordBean>getApiTransformer())
                .compose(XApi.<CardVoucherUsageRecordBean>getScheduler())
                .compose(getV().<CardVoucherUsageRecordBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<CardVoucherUsageRecordBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().cardVoucherUsageRecordList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(CardVoucherUsageRecordBean result) {
                        getV().cardVoucherUsageRecordList(true, result, null);
                    }
                });
    }

    public void cancelSend(String userId, String token, CancelSendBody body) {
        long time = TimeUtils.getNowTimeMills();
        // The JSON text is used only for the signature; the CancelSendBody object is handed to the
        // service unchanged.
        String bodyStr = JSON.toJSONString(body);
        Api.getMineModelService().cancelSend(time + "",
                SignUtil.sign(bodyStr, time, "YOUR_SIGN_SECRET", "wander/card/cancelSend"),
                userId, token, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().cancelSend(false, null, msg);
                    }

                    @Override
                    public void onSuccess(BaseHttpModel result) {
                        getV().cancelSend(true, result, null);
                    }
                });
    }

}
