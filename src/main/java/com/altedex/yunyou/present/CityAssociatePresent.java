/*
 * Presenter for CityAssociateActivity that sends four signed requests and hands each result back
 * to the activity: the city background image, an index setting list chosen by position, a paged
 * city partner list, and the user's detail. Every method reads the clock once and passes that
 * value both as the timestamp field and into SignUtil.sign with the route. Each request then runs
 * through the API transformer, the scheduler and the activity's lifecycle binding before it is
 * subscribed. Results reach the view as (true, response, null) or (false, null, error). The calls
 * are independent and share no state.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.mobel.CityBackgroundBean;
import com.altedex.yunyou.mobel.CityPartnerBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.CityAssociateActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CityAssociatePresent extends XPresent<CityAssociateActivity> {



    public void cityImage(){
        // The clock is read once, so the timestamp that is sent and the one that is signed are the
        // same value; reading it twice could give two different values.
        final long time = TimeUtils.getNowTimeMills();
        // No body is sent, so an empty parameter string is signed together with the time and the
        // fixed route. The user id comes from SignUtil, not from a caller argument.
        Api.getPublicModelService().cityImage(SignUtil.getUserId(), time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", "wander/public/cityImage")).compose(XApi.<CityBackgroundBean>getApiTransformer())
                .compose(XApi.<CityBackgroundBean>getScheduler())
                .compose(getV().<CityBackgroundBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityBackgroundBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false with a null bean, so it has to check the
                        // flag before it reads the response.
                        getV().cityImage(false, null ,error);
                    }

                    @Override
                    public void onNext(CityBackgroundBean response) {
                        getV().cityImage(true, response ,null);
                    }
                });
    }



    public void indexSetList(int position){
        final long time = TimeUtils.getNowTimeMills();
        // The path segment is part of what gets signed: position 2 gives the route
        // wander/public/indexSetList/2, and the same position is also passed to the service call.
        String route = "wander/public/indexSetList/"+position;
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", route),position).compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null ,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean response) {
                        getV().indexSetList(true, response ,null);
                    }
                });
    }



    public void cityPartner(String userId,String token, MyTeamBody publishBody,int page){
        final long time = TimeUtils.getNowTimeMills();
        // The body is turned into JSON text with fastjson and that text is signed, so the
        // signature depends on the exact fields of publishBody. The page number is passed
        // separately and is not part of the signed string.
        String param=JSON.toJSONString(publishBody);
        Api.getMineModelService().cityPartner(time + "",
                SignUtil.sign(param,time, "YOUR_SIGN_KEY", "wander/user/cityPartner"),
                userId,token,publishBody,page).compose(XApi.<CityPartnerBean>getApiTransformer())
                .compose(XApi.<CityPartnerBean>getScheduler())
                .compose(getV().<CityPartnerBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CityPartnerBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().cityPartner(false, null ,error);
                    }

                    @Override
                    public void onNext(CityPartnerBean response) {
                        getV().cityPartner(true, response ,null);
                    }
                });
    }


    public void detail(String userId, String token){
        final long time = TimeUtils.getNowTimeMills();
        // Unlike cityImage, the user id and token come from the caller here and are sent alongside
        // the signed timestamp.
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








}
