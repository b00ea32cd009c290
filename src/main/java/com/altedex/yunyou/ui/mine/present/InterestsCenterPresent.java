/*
 * Loads the user's cards and coupons for InterestsCenterActivity through two requests whose signed
 * paths differ only in their last segment. cardList uses wander/card/myCardAndTickets/1 and
 * couponsList uses wander/card/myCardAndTickets/2. Both sign an empty body with the current
 * timestamp and a fixed secret, and both parse a MineCardListBean. Each reports through
 * BaseSubscriber to the view method of the same name with a success flag, the bean or null, and a
 * failure message or null. The two methods share no state, so they can be called in either order.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.bean.MineCardListBean;
import com.altedex.yunyou.ui.mine.activity.InterestsCenterActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class InterestsCenterPresent extends XPresent<InterestsCenterActivity> {
    public void cardList(String userId, String token) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        // The trailing 1 is the only difference from the path couponsList signs; the service
        // method chosen decides which endpoint is actually called.
        String url = "wander/card/myCardAndTickets/1";
        Api.getMineModelService()
                .cardList(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token)
                .compose(XApi.<MineCardListBean>getApiTransformer())
                .compose(XApi.<MineCardListBean>getScheduler())
                .compose(getV().<MineCardListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineCardListBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().cardList(false,null,message);
                    }

                    @Override
                    protected void onSuccess(MineCardListBean bean) {
                        getV().cardList(true,bean,null);
                    }
                });
    }

    public void couponsList(String userId, String token) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        String playBody = "";
        String url = "wander/card/myCardAndTickets/2";
        Api.getMineModelService()
                .couponsList(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token)
                .compose(XApi.<MineCardListBean>getApiTransformer())
                .compose(XApi.<MineCardListBean>getScheduler())
                .compose(getV().<MineCardListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineCardListBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().couponsList(false,null,message);
                    }

                    @Override
                    protected void onSuccess(MineCardListBean bean) {
                        getV().couponsList(true,bean,null);
                    }
                });
    }
}
