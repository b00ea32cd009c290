/*
 * Loads one page of cardholder cards for BlackWhaleCardActivity. It signs an empty payload with
 * the current time and a fixed path, calls the mine service, and reports the outcome to the view's
 * cardHolderCard as (true, result, null) or (false, null, message).
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BlackWhaleCardsBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.BlackWhaleCardActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class BlackWhaleCardPresent extends XPresent<BlackWhaleCardActivity> {

    /**
     * Callers pass paging and filter values straight through, so the same signature shape works
     * for any page.
     */
    public void cardHolderCard(String userId, String token,int size,String cardNum,int current) {
        long time = TimeUtils.getNowTimeMills();
        // size, cardNum and current go to the service only. The signature covers just an empty
        // payload, the time and the fixed path.
        Api.getMineModelService().getBlackWhaleCards(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/cardholder/card"), userId,token,size,cardNum,current)
                .compose(XApi.<BlackWhaleCardsBean>getApiTransformer())
                .compose(XApi.<BlackWhaleCardsBean>getScheduler())
                .compose(getV().<BlackWhaleCardsBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<BlackWhaleCardsBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // BaseSubscriber hands failures over as a plain message string rather than
                        // a NetError, so the view's third argument is a String here.
                        getV().cardHolderCard(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(BlackWhaleCardsBean result) {
                        getV().cardHolderCard(true, result, null);
                    }
                });
    }
}
