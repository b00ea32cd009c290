/*
 * Loads user details, the reel list, reel history and the user's own reels, exchanges a reel, and
 * looks up index settings, all for TaskScrollActivity. Every method reads the clock once and signs
 * either an empty payload or the body JSON with that time, a fixed key and its route. It then
 * sends the time as a string with the signature. detail and exchangeReel report through
 * ApiSubscriber with a NetError. The other four use BaseSubscriber with a String message. The
 * presenter has no fields, so nothing here ties one call to another.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.ExchangeReelBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.MineTaskScrollBean;
import com.altedex.yunyou.mobel.TaskScrollBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.TaskScrollActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class TaskScrollPresent extends XPresent<TaskScrollActivity> {

    /**
     * Fetches the user record through the mine service. An empty payload is signed because the
     * request has no body.
     */
    public void detail(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/user/detail");

        Api.getMineModelService().detail(timeMills + "", sign, userId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure hands over the NetError itself; success hands over the UserBean
                        // with a null error.
                        getV().detail(false,null,error);
                    }

                    @Override
                    public void onNext(UserBean data) {
                        getV().detail(true,data,null);
                    }
                });
    }

    /**
     * Loads the reel list through the home service. Failure passes BaseSubscriber's text and
     * success passes an empty message.
     */
    public void reelList(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/home/reelList");

        Api.getHomeModelService().reelList(timeMills + "", sign, userId, token)
                .compose(XApi.<TaskScrollBean>getApiTransformer())
                .compose(XApi.<TaskScrollBean>getScheduler())
                .compose(getV().<TaskScrollBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<TaskScrollBean>() {

                    @Override
                    protected void onFailed(String msg) {
                        getV().reelList(false,null,msg);
                    }

                    @Override
                    protected void onSuccess(TaskScrollBean data) {
                        getV().reelList(true,data,"");
                    }
                });
    }

    /**
     * historyReels and userReels both deliver MineTaskScrollBean and differ only in route and
     * service method. The view tells their results apart by which callback fires.
     */
    public void historyReels(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/reel/historyReels");

        Api.getHomeModelService().historyReels(timeMills + "", sign, userId, token)
                .compose(XApi.<MineTaskScrollBean>getApiTransformer())
                .compose(XApi.<MineTaskScrollBean>getScheduler())
                .compose(getV().<MineTaskScrollBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineTaskScrollBean>() {


                    @Override
                    protected void onFailed(String msg) {
                        getV().historyReels(false,null,msg);
                    }

                    @Override
                    protected void onSuccess(MineTaskScrollBean data) {
                        getV().historyReels(true,data,"");
                    }
                });
    }

    /**
     * Signs "wander/reel/userReels" with an empty payload, then calls the matching home-service
     * method with the same time string.
     */
    public void userReels(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/reel/userReels");

        Api.getHomeModelService().userReels(timeMills + "", sign, userId, token)
                .compose(XApi.<MineTaskScrollBean>getApiTransformer())
                .compose(XApi.<MineTaskScrollBean>getScheduler())
                .compose(getV().<MineTaskScrollBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineTaskScrollBean>() {

                    @Override
                    protected void onFailed(String msg) {
                        getV().userReels(false,null,msg);
                    }

                    @Override
                    protected void onSuccess(MineTaskScrollBean data) {
                        getV().userReels(true,data,"");
                    }
                });
    }

    /**
     * id_type is appended to the signed route and also passed to the service. For example, id_type
     * "2" signs "wander/reel/exchangeReel/2". The body JSON is the signed payload, so both must
     * match what is sent.
     */
    public void exchangeReel(String userId, String token, String id_type, ExchangeReelBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        String s = JSON.toJSONString(body);
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "wander/reel/exchangeReel/" + id_type);

        Api.getHomeModelService().exchangeReel(timeMills + "", sign, userId, token,id_type, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {

                    @Override
                    protected void onFail(NetError error) {
                        // Failure passes the NetError and a null model; success passes the
                        // BaseModel and a null error.
                        getV().exchangeReel(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().exchangeReel(true,data,null);
                    }
                });
    }

    /**
     * This is the same lookup as TakeQuotaApplyPresent's, but failure arrives as a String through
     * BaseSubscriber instead of a NetError. For example, id 7 signs
     * "wander/public/indexSetList/7".
     */
    public void indexSetList(int id) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/public/indexSetList/" + id);

        // Like the other chains here, this one is bound to the view lifecycle, so its callbacks
        // do not run once the view is gone.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), timeMills + "", sign, id)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().indexSetList(false,null,msg);
                    }

                    @Override
                    protected void onSuccess(IndexSetListBean data) {
                        // Success passes null rather than an empty string as the message, unlike
                        // the other BaseSubscriber callbacks in this class.
                        getV().indexSetList(true,data,null);
                    }
                });
    }
}
