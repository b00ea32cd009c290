/*
 * Sends the share, study-detail and study requests for SchoolContentActivity and reports the
 * results to it. Each method signs the current timestamp over an empty JSON string and a relative
 * path. For the study calls, that path ends with the studyId. Two kinds of subscriber are used.
 * The ApiSubscriber calls give the view a NetError on failure, and the BaseSubscriber call gives
 * it a message string. Success always passes null as the third argument.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StudyBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.SchoolContentActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Marked deprecated, so the compiler warns wherever this class is used. ShareSchoolVideoPresent
 * has the same share and study methods for SchoolVideoActivity.
 */
@Deprecated
public class SharePresent extends XPresent<SchoolContentActivity> {

    /**
     * The share request has no id or body, so its signature covers only the timestamp, an empty
     * JSON string and the fixed path.
     */
    public void share(String userId, String token) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        String shortUri = "wander/home/share";
        Api.getHomeModelService().share(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // ApiSubscriber delivers failures as a NetError, and that error object is
                    // forwarded to the view as is.
                    @Override
                    protected void onFail(NetError e) {
                        getV().share(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().share(true, baseModel, null);
                    }
                });
    }

    /**
     * studyId	主键id
     * userId
     * token
     */
    public void studyDetail(String userId, String token,String studyId) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // The id is appended to the path before signing. For example, studyId "42" gives
        // "wander/home/studyDetail/42", so each record's request gets its own signature input.
        String shortUri = "wander/home/studyDetail/" + studyId;
        Api.getHomeModelService().studyDetail(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token, studyId)
                .compose(XApi.<StudyBean>getApiTransformer())
                .compose(XApi.<StudyBean>getScheduler())
                .compose(getV().<StudyBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<StudyBean>() {
                    @Override
                    protected void onSuccess(StudyBean baseModel) {
                        // Null, not an empty string, marks success, so the view's message check
                        // must handle null.
                        getV().studyDetail(true, baseModel, null);
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().studyDetail(false, null, message);
                    }
                });
    }

    /**
     * studyId	主键id
     * userId
     * token
     */
    public void study(String userId, String token,String studyId) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // Same signing rule as studyDetail: the id becomes part of the signed path, and it is also
        // passed separately to the service method.
        String shortUri = "wander/home/study/" + studyId;
        Api.getHomeModelService().study(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token, studyId)
                .compose(XApi.<StudyBean>getApiTransformer())
                .compose(XApi.<StudyBean>getScheduler())
                .compose(getV().<StudyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StudyBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().study(false, null, e);
                    }

                    @Override
                    public void onNext(StudyBean baseModel) {
                        getV().study(true, baseModel, null);
                    }
                });
    }
}
