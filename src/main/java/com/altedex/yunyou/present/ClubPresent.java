/*
 * Presenter for ClubActivity that loads the user's detail, pages through clubs that match a
 * ClubBody, and fetches the verification list. detail and detail2 send the identical request and
 * differ only in which view callback receives the result, so the activity can run the same lookup
 * for two purposes. The user and club calls use ApiSubscriber and report NetError objects.
 * verifyAuthList uses BaseSubscriber instead, whose failure hook gives a message string.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.ClubBody;
import com.altedex.yunyou.mobel.ClubArrayBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.ClubActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ClubPresent extends XPresent<ClubActivity> {


    public void detail(String userId, String token){
        final long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().detail(time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", "wander/user/detail"),
                userId,token).compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null ,error);
                    }

                    @Override
                    public void onNext(UserBean response) {
                        getV().detail(true, response ,null);
                    }
                });
    }

    /**
     * Kept apart from detail so that two overlapping requests arrive in separate callbacks instead
     * of both reaching detail.
     */
    public void detail2(String userId, String token){
        final long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().detail(time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", "wander/user/detail"),
                userId,token).compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail2(false, null ,error);
                    }

                    @Override
                    public void onNext(UserBean response) {
                        getV().detail2(true, response ,null);
                    }
                });
    }


    public void clubs(String userId, String token, ClubBody clubBody, int page){
        final long time = TimeUtils.getNowTimeMills();
        // The club filter body is signed as fastjson text; the page number is sent as a separate
        // argument outside the signature.
        String param= JSON.toJSONString(clubBody);
        Api.getHomeModelService().clubs(time + "",
                SignUtil.sign(param,time, "YOUR_SIGN_KEY", "wander/home/clubs"),
                userId, token,clubBody,page).compose(XApi.<ClubArrayBean>getApiTransformer())
                .compose(XApi.<ClubArrayBean>getScheduler())
                .compose(getV().<ClubArrayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ClubArrayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().clubs(false, null ,error);
                    }

                    @Override
                    public void onNext(ClubArrayBean response) {
                        getV().clubs(true, response ,null);
                    }
                });
    }




    /**
     * The signed route ends in verifyAuthListWx. The signature is computed from that exact string
     * together with the empty parameter string and the time.
     */
    public void verifyAuthList( String userId, String token){
        final long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().verifyAuthList(
                time+"",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", "wander/user/verifyAuthListWx"),
                userId, token)
                .compose(XApi.<verifyAuthListBean>getApiTransformer())
                .compose(XApi.<verifyAuthListBean>getScheduler())
                .compose(getV().<verifyAuthListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    // BaseSubscriber reports failures as a message, so here the view gets a string
                    // rather than a NetError.
                    @Override
                    protected void onFailed(String message) {
                        getV().verifyAuthList(false,null,message);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean data) {
                        // An empty message marks success, in the same way the other callbacks use
                        // a null error.
                        getV().verifyAuthList(true,data,"");
                    }
                });

    }







}
