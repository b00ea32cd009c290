/*
 * Fetches one page of news for TourInformationActivity and hands the outcome to its studyList as
 * (success, data, error). The body is serialized to JSON and signed together with the current time
 * and the endpoint path. The request is then bound to the activity's lifecycle, so a closed screen
 * gets no callback.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.TourInformationActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Requests for TourInformationActivity: the paged news list, the same call as
 * TourInfoDetailsPresent.studyList.
 */
public class TourInformationPresent extends XPresent<TourInformationActivity> {

    public void studyList(String userId, String token, StudyListBody body, int pageNo) {
        String json = JSON.toJSONString(body);
        // The same currTime is both sent and signed, so both must come from this one reading.
        long currTime = TimeUtils.getNowTimeMills();
        String urlS = "wander/home/studyList";
        // pageNo travels beside the body and is not part of the signed JSON.
        Api.getHomeModelService().studyList(currTime + "",
                SignUtil.sign(json, currTime, "YOUR_SIGN_KEY", urlS),
                userId, token, body, pageNo)
                .compose(XApi.<StudyListBean>getApiTransformer())
                .compose(XApi.<StudyListBean>getScheduler())
                .compose(getV().<StudyListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StudyListBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().studyList(false, null, error);
                    }

                    @Override
                    public void onNext(StudyListBean studyListBean) {
                        getV().studyList(true, studyListBean, null);
                    }
                });
    }
}
