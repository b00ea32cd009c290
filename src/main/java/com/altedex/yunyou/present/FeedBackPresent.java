/*
 * Sends user feedback and loads an index-set list for the feedback activity. Feedback is signed
 * over its JSON body and uses the caller's user id and token. The index-set request is signed over
 * an empty string, takes its user id from SignUtil.getUserId() and sends no token. Each reports to
 * the activity method of the same name with a success flag, the result or null, and a NetError or
 * null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.FeedBackBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.FeedBackActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * 意见反馈
 */

public class FeedBackPresent extends XPresent<FeedBackActivity> {
    public void feedBack(String userId, String token, FeedBackBody body){
        Long time = TimeUtils.getNowTimeMills();
        String URL = "wander/user/feedBack";
        String mJsonStr = JSON.toJSONString(body);
        Api.getMineModelService().feedBack(time + "", SignUtil.sign(mJsonStr, time, "YOUR_APP_SECRET", URL),
                userId,token, body
        )
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().feedBack(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel indexSetListBean) {
                        getV().feedBack(true, indexSetListBean,null);
                    }
                });
    }
    public void indexSetList(int typeid) {
        Long time = TimeUtils.getNowTimeMills();
        // The type id is appended to the signed path and is also passed on its own, so typeid 3
        // signs "wander/public/indexSetList/3".
        String URL = "wander/public/indexSetList/"+typeid;
        // Uses the public service, and here the user id comes first, ahead of the time and the
        // signature, unlike the argument order in feedBack.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", URL),
                typeid
        )
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true, indexSetListBean,null);
                    }
                });
    }

}
