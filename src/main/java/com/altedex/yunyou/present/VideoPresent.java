/*
 * Sends the video player screen's network requests and passes each outcome to the attached
 * VideoPlayerActivity, through a view method with the same name as the presenter method. Each
 * method reads the current time in milliseconds once and builds the string to sign: the fastjson
 * JSON of the body for getAllContribution, and an empty string elsewhere. It signs that string
 * with the time, API_KEY and an endpoint path, then sends the time as a decimal string beside the
 * signature. The Rx chain runs through XApi's API transformer and scheduler and is bound to the
 * view's lifecycle. Results arrive as (true, result, no error) or (false, null, error).
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GetAllContributionBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.mobel.VideoIsWatchedBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.VideoPlayerActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class VideoPresent extends XPresent<VideoPlayerActivity> {

    // 签名密钥
    private static final String API_KEY = "YOUR_API_SECRET";

    /**
     * 获取免费看点赞过的视频 广场
     */
    public void getAllContribution(String userId, String token, GetAllContributionBody getAllContributionBody) {
        // One timestamp feeds both the signature and the first request argument. Reading the clock
        // twice could let them differ, for example a signature over 1234567890123 sent beside
        // "1234567890124".
        long nowTime= TimeUtils. getNowTimeMills ();
        // fastjson turns the body into the string that is signed. The service call itself receives
        // the object, not this string.
        String strJson=JSON.toJSONString(getAllContributionBody);
        // The request goes out as timestamp, signature, userId, token, body. The last signing
        // argument is this call's own endpoint path.
        Api.getMineModelService().getAllContribution(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/home/getAllContribution"),
                userId,token,getAllContributionBody)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel> bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().getAllContribution(true, baseHttpModel,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // BaseSubscriber delivers failures as text only, so the view gets a
                        // message and a null model.
                        getV().getAllContribution(false, null,errorMsg);
                    }

                });

    }

    /**
     * 获取观看历史记录
     */
    public void isWatched(String userId, String token, String id) {
        long nowTime= TimeUtils. getNowTimeMills ();
        // No body goes out here, so an empty string is signed. The video id enters the signature
        // through the path instead.
        String strJson="";
        // The id is appended to the signed path. For id "42" the path is wander/home/isWatched/42,
        // so each video signs differently.
        Api.getHomeModelService().isWatched(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/home/isWatched/"+id),userId,token,id)
                .compose(XApi.<VideoIsWatchedBean>getApiTransformer())
                .compose(XApi.<VideoIsWatchedBean>getScheduler())
                .compose(getV().<VideoIsWatchedBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VideoIsWatchedBean>() {
                    // ApiSubscriber hands over the typed VideoIsWatchedBean directly in onNext.
                    @Override
                    public void onNext(VideoIsWatchedBean bean) {
                        getV().isWatched(true, bean,null);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failures reach the view as a NetError object rather than a message
                        // string, unlike the BaseSubscriber calls.
                        getV().isWatched(false, null,error);
                    }
                });

    }

    /**
     * 保存用户观看历史
     */
    public void videoHistory(String userId, String token, String id) {
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // This call has the same shape as isWatched: the id is part of the signed path and is also
        // sent as an argument.
        Api.getHomeModelService().videoHistory(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/home/videoHistory/"+id),userId,token,id)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel> bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().videoHistory(true, baseHttpModel,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().videoHistory(false, null,errorMsg);
                    }

                });

    }

    /**
     * Reports the watched video with the captcha's validateCode and uuid, sent exactly as given.
     */
    public void videoTask(String userId, String token, String id,String validateCode,String uuid) {
        long nowTime= TimeUtils. getNowTimeMills ();
        // validateCode and uuid reach the service only as plain arguments. The signing inputs are
        // the empty string, the time, the key and a fixed path.
        String strJson="";
        Api.getHomeModelService().videoTask(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/home/videoTask"),
                userId,token,validateCode,uuid)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel> bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel bean) {
                        getV().videoTask(true, bean,null);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().videoTask(false, null,error);
                    }
                });

    }

    /**
     * 获取验证码
     */
    public void getValidateCode(String userId, String token, String uuid) {
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // The uuid travels as a plain argument. Only the empty string and the fixed path are
        // signed.
        Api.getMineModelService().getValidateCode(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/validateCode/getValidateCode"),
                userId,token,uuid)
                .compose(XApi.<ValidateCodeBean>getApiTransformer())
                .compose(XApi.<ValidateCodeBean>getScheduler())
                .compose(getV().<ValidateCodeBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<ValidateCodeBean>() {
                    @Override
                    protected void onSuccess(ValidateCodeBean bean) {
                        // Success passes an empty string as the message instead of null, so a null
                        // check on the message does not mark success here.
                        getV().getValidateCode(true, bean,"");

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().getValidateCode(false, null, errorMsg);
                    }

                });

    }


    /**
     * 首页 isWatch 看了谁-
     */
    public void homeIsWatch(String userId, String token) {
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // Apart from the signature, only userId and token are sent; nothing specific to the
        // request is signed.
        Api.getHomeModelService().homeIsWatch(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,"wander/home/isWatch"),userId,token)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel> bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        // The message is again an empty string on success, not null.
                        getV().homeIsWatch(true, baseHttpModel, "");

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().homeIsWatch(false, null, errorMsg);
                    }

                });

    }
}
