/*
 * Loads a page of cards for a card holder and reports it to VoucherCardActivity.cardHolderCard as
 * (true, bean, null) or (false, null, message), after signing an empty string with the time,
 * API_KEY and the wander/cardholder/card path.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.VoucherCardsBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.VoucherCardActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VoucherCardPresent extends XPresent<VoucherCardActivity> {
    // 签名密钥
    private static final String API_KEY = "YOUR_API_SECRET";

    /**
     * The service takes size, cardCaseId and current in this same order. size and current are both
     * int, so swapping them compiles unnoticed. cardCaseId is sent as given.
     */
    public void cardHolderCard(String userId, String token, int size, String cardCaseId, int current) {
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // The service method is getVoucherCards, while the presenter and view methods are
        // cardHolderCard. The paging values and cardCaseId are sent as arguments only and do not
        // enter the signed string.
        Api.getMineModelService().getVoucherCards(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/cardholder/card"),userId,token,size,cardCaseId,current)
                .compose(XApi.<VoucherCardsBean>getApiTransformer())
                .compose(XApi.<VoucherCardsBean>getScheduler())
                .compose(getV().<VoucherCardsBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<VoucherCardsBean>() {
                    @Override
                    protected void onSuccess(VoucherCardsBean activityBean) {
                        getV().cardHolderCard(true, activityBean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // BaseSubscriber reports failure as text, so the activity receives a
                        // message and a null bean.
                        getV().cardHolderCard(false, null,errorMsg);
                    }

                });

    }


}
