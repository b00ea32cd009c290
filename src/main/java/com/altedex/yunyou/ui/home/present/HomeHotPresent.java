/*
 * Fetches the home video list and runs a watch-permission check for HomeHotActivity, each as one
 * signed network request whose outcome goes back to the activity. Both methods read the current
 * time once and use it both as the timestamp parameter and inside the signature, which is built
 * over an empty body and the endpoint path. Each call then passes through the API, scheduler and
 * lifecycle transformers before it is subscribed.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.HomeHotActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class HomeHotPresent extends XPresent<HomeHotActivity> {

    public void videoList(String userId,String token){
        // Read once so the timestamp that is sent and the one that is signed are the same value;
        // two separate reads could differ by a millisecond.
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        String urlS = "wander/home/videoList";
        Api.getHomeModelService().videoList(currTime+"", SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",
                urlS),userId,token)
                .compose(XApi.<VideoBean>getApiTransformer())
                .compose(XApi.<VideoBean>getScheduler())
                .compose(getV().<VideoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VideoBean>() {
                    // On failure the activity gets (false, null, NetError) and on success (true,
                    // bean, null), so exactly one of data or error is non-null in each callback.
                    @Override
                    protected void onFail(NetError error) {
                        getV().videoList(false,null,error);
                    }

                    @Override
                    public void onNext(VideoBean videoBean) {
                        getV().videoList(true,videoBean,null);
                    }
                });
    }

    public void watchAuthTest(String userId,String token){
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        String urlS = "wander/home/watchAuthTest";
        Api.getHomeModelService().watchAuthTest(currTime+"", SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",
                urlS),userId,token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // Same callback contract as videoList, reported through watchAuthTest on the
                    // view with a BaseModel instead of a VideoBean.
                    @Override
                    protected void onFail(NetError error) {
                        getV().watchAuthTest(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().watchAuthTest(true,baseModel,null);
                    }
                });
    }
}
