/*
 * Fetches user and index data for MineFragment and hands each result to the fragment method of the
 * same name, or to indexSetList23 for the second index call. Every request reads the clock once
 * and sends that timestamp with a signature. The signature covers an empty body, the same key and
 * the request's path. The reply then passes through the API transformer, the scheduler and the
 * fragment's lifecycle binding before a subscriber reports either the bean or the failure. No
 * state is kept between calls, so the methods can be called in any order and their replies can
 * come back in any order.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.VerifyBlackBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.UserDetailsBean;
import com.altedex.yunyou.ui.mine.fragment.MineFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MinePresent extends XPresent<MineFragment> {
    /**
     * Calls back indexSetList on the fragment with (true, bean, null) on success or (false, null,
     * error) on failure.
     */
    public void indexSetList(int type) {

        // Read once so the timestamp sent as text and the one given to sign are the same value;
        // two clock reads could differ.
        long timesamp = TimeUtils.getNowTimeMills();
        // The type is part of the signed path, so each type is signed differently. For
        // example, type 3 signs "wander/public/indexSetList/3".
        String path = "wander/public/indexSetList/"+type;
        // The same type goes into both the signed path and the request, and the user id comes from
        // SignUtil rather than from a parameter.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(),timesamp+"",SignUtil.sign("",timesamp,"YOUR_SIGN_KEY",path),type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        // The lifecycle binding composed above ends the stream with the fragment's
                        // lifecycle, so this callback does not run after the fragment is torn
                        // down.
                        getV().indexSetList(true, indexSetListBean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure the bean slot is null and the NetError holds the cause, so
                        // the fragment must check the boolean before reading the bean.
                        getV().indexSetList(false, null, error);
                    }
                });

    }
    
    /**
     * Sends the same request that indexSetList sends but reports to indexSetList23, so the
     * fragment tells the two replies apart by which callback runs, not by what the reply contains.
     */
    public void indexSetList23(int type) {

        long timesamp = TimeUtils.getNowTimeMills();
        String path = "wander/public/indexSetList/"+type;
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(),timesamp+"",SignUtil.sign("",timesamp,"YOUR_SIGN_KEY",path),type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList23(true, indexSetListBean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList23(false, null, error);
                    }
                });

    }
    
    /**
     * Arguments reach the service in (userId, token) order, as in verifyBlackList and verifyAuthList.
     */
    public void detail(String userId, String token) {
        long timesamp = TimeUtils.getNowTimeMills();
        // Signs the fixed path wander/user/detail; userId and token go to the service as arguments
        // but are not part of the signed text.
        Api.getMineModelService().detail(timesamp+"", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/detail"), userId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    public void onNext(UserBean bean) {
                        getV().detail(true, bean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }
                });
    }

    /**
     * Fetches a UserDetailsBean through getMyDetail, signing a path under shop/ rather than
     * wander/.
     */
    public void orderDetail(String userId, String token) {
        long timesamp = TimeUtils.getNowTimeMills();

        Api.getMineModelService().getMyDetail(timesamp+"", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "shop/cityUser/api/mime/v1/info"), userId, token)
                .compose(XApi.<UserDetailsBean>getApiTransformer())
                .compose(XApi.<UserDetailsBean>getScheduler())
                .compose(getV().<UserDetailsBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<UserDetailsBean>() {
                    // BaseSubscriber splits results into onSuccess and onFailed with a plain
                    // message, so the fragment's orderDetail receives a String where the
                    // ApiSubscriber-based methods pass a NetError.
                    @Override
                    protected void onSuccess(UserDetailsBean bean) {
                        getV().orderDetail(true, bean, null);
                    }

                    @Override
                    protected void onFailed(String msg) {
                        getV().orderDetail(false, null, msg);
                    }
                });
    }

    public void verifyBlackList(String userId, String token) {
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMineModelService().verifyBlackList(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/verifyBlackList"), userId, token)
                .compose(XApi.<VerifyBlackBean>getApiTransformer())
                .compose(XApi.<VerifyBlackBean>getScheduler())
                .compose(getV().<VerifyBlackBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VerifyBlackBean>() {
                    @Override
                    public void onNext(VerifyBlackBean bean) {
                        getV().verifyBlackList(true, bean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().verifyBlackList(false, null, error);
                    }
                });

    }

    public void verifyAuthList(String userId, String token) {
        long timesamp = TimeUtils.getNowTimeMills();
        // The signed path ends in verifyAuthListWx, while MyLevelPresent.verifyAuthList signs
        // wander/user/verifyAuthList, so the two requests are signed over different text.
        Api.getMineModelService().verifyAuthList(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/verifyAuthListWx"), userId, token)
                .compose(XApi.<verifyAuthListBean>getApiTransformer())
                .compose(XApi.<verifyAuthListBean>getScheduler())
                .compose(getV().<verifyAuthListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onSuccess(verifyAuthListBean verifyAuthListBean) {
                        // On success the message is an empty string instead of null, so a fragment
                        // that tests the message for null sees a non-null value here.
                        getV().verifyAuthList(true, verifyAuthListBean, "");
                    }

                    @Override
                    protected void onFailed(String msg) {
                        getV().verifyAuthList(false, null, msg);
                    }
                });

    }
}
