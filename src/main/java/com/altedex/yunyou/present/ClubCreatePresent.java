/*
 * Presenter for ClubCreateActivity that covers image upload and club creation or update. Each
 * request is signed with the current time and its route, passed through the API transformer and
 * the scheduler, and reported to the activity as a success flag plus either the response or the
 * NetError. The upload takes a map of RequestBody parts and signs an empty parameter string.
 * Create and update instead sign the JSON text of the club body they send.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.CreateClubBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.ClubCreateActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class ClubCreatePresent extends XPresent<ClubCreateActivity> {



    /**
     * 上传文件
     */
    public void uploadImage(Map<String, RequestBody> body) {
        final long time = TimeUtils.getNowTimeMills();
        // This chain is bound until the view is destroyed.
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", "wander/public/uploadImage"), body).compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false, null ,error);
                    }

                    @Override
                    public void onNext(UploadImgBean response) {
                        getV().uploadImage(true, response ,null);
                    }
                });
    }




    public void createClub(String userId, String token, CreateClubBody createClubBody){
        final long time = TimeUtils.getNowTimeMills();
        // The fastjson text of createClubBody is what gets signed, and the same object is then
        // sent as the request body.
        String param= JSON.toJSONString(createClubBody);
        Api.getHomeModelService().createClub(time + "",
                SignUtil.sign(param,time, "YOUR_SIGN_KEY", "wander/club/createClub"),
                userId, token,createClubBody).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().createClub(false, null ,error);
                    }

                    @Override
                    public void onNext(BaseModel response) {
                        getV().createClub(true, response ,null);
                    }
                });
    }



    public void updateClub(String userId, String token,String clubId, CreateClubBody createClubBody){
        final long time = TimeUtils.getNowTimeMills();
        String param= JSON.toJSONString(createClubBody);
        // The club id is added to the signed route and is also passed to the call. For clubId 42
        // the route is wander/club/updateClub/42.
        String url="wander/club/updateClub/"+clubId;
        Api.getHomeModelService().updateClub(time + "",
                SignUtil.sign(param,time, "YOUR_SIGN_KEY", url),
                userId, token,clubId,createClubBody).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Update failures come back on the view's own updateClub callback, apart
                        // from createClub, so the activity can tell which operation failed.
                        getV().updateClub(false, null ,error);
                    }

                    @Override
                    public void onNext(BaseModel response) {
                        getV().updateClub(true, response ,null);
                    }
                });
    }





}
