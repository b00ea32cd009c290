/*
 * Sends ad-resolving and user-binding requests for the ad resolving activity and reports each
 * result to it. resolveAd and resolveAdConfirm make the identical signed call with the same path
 * and body type. They differ only in which view callback receives the outcome, so the caller
 * decides which step a call represents. bindByUser serializes its body with fastjson and signs it,
 * while both resolve methods sign an empty string even though they send resolveAdBody. Every
 * request passes through the API transformer, the scheduler and the lifecycle binding, and each
 * callback gets a success flag, a result or null, and a message or null.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.BindUserBody;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.activity.ResolveAdvertisingActivity;
import com.altedex.yunyou.ui.prop.bean.ResolveAdBean;
import com.altedex.yunyou.ui.prop.body.ResolveAdBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ResolveAdPresent extends XPresent<ResolveAdvertisingActivity> {
    /**
     * 解析广告
     * @param userId
     */
    public void resolveAd(String userId , String token ,ResolveAdBody resolveAdBody){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        String path = "wander/advertising/compound/resolve/advert";
        // The same nowTimeMills value is used as the timestamp argument and inside the signature.
        Api.getMineModelService().resolveAd(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token,resolveAdBody)
                .compose(XApi.<BaseHttpModel<ResolveAdBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<ResolveAdBean>>getScheduler())
                .compose(getV().<BaseHttpModel<ResolveAdBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<ResolveAdBean>(){
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().resolveAd(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(ResolveAdBean resolveAdBean) {
                                   getV().resolveAd(true,resolveAdBean,null);
                               }
                           }
                );
    }

    /**
     * 解析广告确认解析
     * @param userId
     * @param token
     * @param resolveAdBody
     */
    public void resolveAdConfirm(String userId , String token ,ResolveAdBody resolveAdBody){
        // Calls the same service method, resolveAd, with the same path and empty signed body as
        // resolveAd above. If the two are meant to stay identical, an edit to one request must be
        // copied to the other.
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        String path = "wander/advertising/compound/resolve/advert";
        Api.getMineModelService().resolveAd(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token,resolveAdBody)
                .compose(XApi.<BaseHttpModel<ResolveAdBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<ResolveAdBean>>getScheduler())
                .compose(getV().<BaseHttpModel<ResolveAdBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<ResolveAdBean>(){
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().resolveAdConfirm(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(ResolveAdBean resolveAdBean) {
                                   getV().resolveAdConfirm(true,resolveAdBean,null);
                               }
                           }
                );
    }
    /**
     * Serializes body with fastjson for the signature and sends the object itself as the request
     * body. The signed path is the fixed prefix "wander/" rather than a path specific to this
     * endpoint.
     */
    public void bindByUser(String userId , String token ,BindUserBody body){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = JSON.toJSONString(body);
        Api.getMineModelService().bindByUser(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", "wander/"),
                userId,token,body)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>(){

                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().bindByUser(false,null,errorMsg);
                               }

                               // The payload is typed as an inner BaseHttpModel, so success hands
                               // that model to the view with a null message, and failure hands
                               // null with the message.
                               @Override
                               protected void onSuccess(BaseHttpModel o) {
                                   getV().bindByUser(true,o,null);
                               }
                           }
                );
    }
}
