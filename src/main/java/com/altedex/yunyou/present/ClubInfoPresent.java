/*
 * Presenter for ClubInfoActivity that loads a club's details, lets the user join or quit the club,
 * and fetches the current user's detail. The three club calls have the same shape: the club id is
 * added to the signed route and is also passed as its own argument. They sign an empty parameter
 * string because no body is sent. Each outcome goes to the view method of the same name as (true,
 * bean, null) or (false, null, error). Join and quit return only a BaseModel.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ClubInfoBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.ClubInfoActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ClubInfoPresent extends XPresent<ClubInfoActivity> {


    public void details(String userId, String token, String clubId){
        final long time = TimeUtils.getNowTimeMills();
        // For clubId 7 the signed route is wander/club/details/7. A null clubId would give the
        // route .../details/null, because Java string concatenation turns null into the text null.
        String route = "wander/club/details/"+clubId;
        Api.getHomeModelService().details(time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", route),
                userId,token,clubId).compose(XApi.<ClubInfoBean>getApiTransformer())
                .compose(XApi.<ClubInfoBean>getScheduler())
                .compose(getV().<ClubInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ClubInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().details(false, null ,error);
                    }

                    @Override
                    public void onNext(ClubInfoBean response) {
                        getV().details(true, response ,null);
                    }
                });
    }




    public void joinClub(String userId, String token, String clubId){
        final long time = TimeUtils.getNowTimeMills();
        // Join and quit differ only in the route segment and in the view callback they report to.
        String url="wander/club/joinClub/"+clubId;
        Api.getHomeModelService().joinClub(time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", url),
                userId,token,clubId).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The error is passed on unchanged; this presenter does not retry.
                        getV().joinClub(false, null ,error);
                    }

                    @Override
                    public void onNext(BaseModel response) {
                        getV().joinClub(true, response ,null);
                    }
                });
    }



    public void quitClub(String userId, String token, String clubId){
        final long time = TimeUtils.getNowTimeMills();
        String url="wander/club/quitClub/"+clubId;
        Api.getHomeModelService().quitClub(time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", url),
                userId,token,clubId).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().quitClub(false, null ,error);
                    }

                    @Override
                    public void onNext(BaseModel response) {
                        getV().quitClub(true, response ,null);
                    }
                });
    }





    /**
     * The user detail request uses the mine service rather than the home service and has no path
     * parameter, so its route is fixed.
     */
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












}
