/*
 * Serves the ad-list screen: it loads the user's trade list for a circle, either filtered by type
 * or unfiltered, and it cancels a trade by type and id. Every request signs an empty payload, the
 * current time and its path. It then sends that time as a string together with the signature and
 * the credentials, and binds the chain to MineAdListActivity's lifecycle. Each outcome goes to the
 * view method with the same name as a success flag, the bean or null, and the error text or null.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.activity.MineAdListActivity;
import com.altedex.yunyou.ui.prop.bean.MineIssueBean;
import com.altedex.yunyou.ui.prop.bean.MineIssueCancelBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MineAdListPresent extends XPresent<MineAdListActivity> {
    /**
     * This variant filters by type. type, like pageNo and pageSize, is sent but not signed.
     */
    public void mineIssue(String userId, String token, int pageNo, int pageSize, int type, String circle) {
        // The time is read once, so the value that is signed and the value sent with the request
        // are the same.
        long dateTime = TimeUtils.getNowTimeMills();
        String URL = "wander/advertising/myTradeList/" + circle;
        // mineIssue and mineIssueAll sign the same path, so for a given timestamp and circle
        // they produce the same signature.
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        // Unlike mineIssueAll, this call also passes type as its last argument, after the paging
        // values.
        Api.getMineModelService().mineIssue(dateTime + "", sign, userId, token, circle, pageNo, pageSize, type)
                .compose(XApi.<MineIssueBean>getApiTransformer())
                .compose(XApi.<MineIssueBean>getScheduler())
                .compose(getV().<MineIssueBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineIssueBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        // onFailed gets only the error text, so the view receives null in place of
                        // a bean.
                        getV().mineIssue(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(MineIssueBean mineIssueBean) {
                        getV().mineIssue(true, mineIssueBean, null);
                    }
                });
    }

    /**
     * Requests the same list path as mineIssue but without the type filter. It reports to the
     * view's mineIssueAll, so the screen can tell the two replies apart even though both carry a
     * MineIssueBean.
     */
    public void mineIssueAll(final String userId, final String token, final int pageNo, final int pageSize, String  circle) {
        long dateTime = TimeUtils.getNowTimeMills();
        String URL = "wander/advertising/myTradeList/" + circle;
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        Api.getMineModelService().mineIssueAll(dateTime +"", sign, userId, token,circle, pageNo, pageSize)
                .compose(XApi.<MineIssueBean>getApiTransformer())
                .compose(XApi.<MineIssueBean>getScheduler())
                .compose(getV().<MineIssueBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineIssueBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().mineIssueAll(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(MineIssueBean mineIssueBean) {
                        getV().mineIssueAll(true,mineIssueBean,null);
                    }
                });
    }


    /**
     * Cancels one trade. Both tradeType and tradeId go into the signed path, so the signature is
     * tied to that exact trade.
     */
    public void cancelDeal(final String userId, final String token, final String tradeType, final String tradeId) {
        long dateTime = TimeUtils.getNowTimeMills();
        // The signed path is the request path with the values in place. For
        // example, tradeType "1" and tradeId "9" give
        // "wander/advertising/cancelTrade/1/9".
        String URL = "wander/advertising/cancelTrade/" + tradeType + "/" + tradeId;
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        Api.getMineModelService().cancelDeal(dateTime +"", sign, userId, token,tradeType, tradeId)
                .compose(XApi.<MineIssueCancelBean>getApiTransformer())
                .compose(XApi.<MineIssueCancelBean>getScheduler())
                .compose(getV().<MineIssueCancelBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineIssueCancelBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        // A cancel reports through the view's cancelDeal with a
                        // MineIssueCancelBean, apart from both list callbacks.
                        getV().cancelDeal(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(MineIssueCancelBean mineIssueCancelBean) {
                        getV().cancelDeal(true,mineIssueCancelBean,null);
                    }
                });
    }
}
