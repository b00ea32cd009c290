/*
 * Loads the study list for SchoolActivity. The body is serialised to JSON and signed with one
 * timestamp and the path wander/home/studyList. It is then sent through the home service's
 * studyOldList call. The view's studyList receives a success flag, the StudyListBean or null, and
 * a NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.SchoolActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class SchoolPresent extends XPresent<SchoolActivity> {
    public void studyList(String userId, String token, StudyListBody body){
        long time = TimeUtils.getNowTimeMills();
        // The signature covers this JSON text of the body, together with the timestamp read just
        // above.
        String json = JSON.toJSONString(body);
        Api.getHomeModelService().studyOldList(time+"", SignUtil.sign(json, time, "YOUR_SIGN_KEY", "wander/home/studyList"), userId,token,body)
                .compose(XApi.<StudyListBean>getApiTransformer())
                .compose(XApi.<StudyListBean>getScheduler())
                .compose(getV().<StudyListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StudyListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, no list and the NetError; success passes
                        // the list with a null error.
                        getV().studyList(false, null, error);
                    }

                    @Override
                    public void onNext(StudyListBean model) {
                        getV().studyList(true, model, null);
                    }
                });
    }

}
