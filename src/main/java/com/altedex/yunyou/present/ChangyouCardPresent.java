/*
 * Loads a page of cardholder cards for ChangyouCardActivity. It signs with the current time and a
 * fixed path, calls the mine service's getTourCards, and passes the result to the view's
 * cardHolderCard as (true, result, null) or (false, null, message).
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.TourCardsBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.ChangyouCardActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Describe:畅游卡
 */
public class ChangyouCardPresent extends XPresent<ChangyouCardActivity> {

    /**
     * Signs the same path as BlackWhaleCardPresent but reads the reply as TourCardsBean, so the
     * two screens share one endpoint and differ only in how the response is typed.
     */
    public void cardHolderCard(String userId, String token,int size,String cardNum,int current) {
        long time = TimeUtils.getNowTimeMills();
        // size, cardNum and current are not signed. Only the time and the fixed path are covered.
        Api.getMineModelService().getTourCards(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/cardholder/card"), userId,token,size,cardNum,current)
                .compose(XApi.<TourCardsBean>getApiTransformer())
                .compose(XApi.<TourCardsBean>getScheduler())
                .compose(getV().<TourCardsBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<TourCardsBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // The failure message comes from BaseSubscriber as a String, so the view
                        // gets text rather than a NetError.
                        getV().cardHolderCard(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(TourCardsBean result) {
                        getV().cardHolderCard(true, result, null);
                    }
                });
    }
}
