/*
 * Sends the share and study requests for SchoolVideoActivity and hands each result to the
 * activity's method of the same name. Both requests sign the current timestamp over an empty JSON
 * string and a relative path. For study, the studyId is appended to that path. Both use
 * ApiSubscriber, so the view gets the model with a null error on success, or a null model with a
 * NetError on failure.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StudyBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.SchoolVideoActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ShareSchoolVideoPresent extends XPresent<SchoolVideoActivity> {

    /**
     * Same request as SharePresent.share, but the result goes to the video activity's share
     * callback.
     */
    public void share(String userId, String token) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        String shortUri = "wander/home/share";
        // The timestamp string and the signature come from the same nowTimeMillis, so both
        // describe the same moment.
        Api.getHomeModelService().share(nowTimeMillis + "", SignUtil.sign(json, nowTimeMillis, "YOUR_SIGN_SECRET", shortUri),userId, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // The NetError is passed on unchanged. Any text shown to the user has to come
                    // from the view.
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
    public void study(String userId, String token,String studyId) {
        long nowTimeMillis = TimeUtils.getNowTimeMills();
        String json = "";
        // For example, studyId "7" gives the signed path "wander/home/study/7". A null studyId
        // would put "null" into the path.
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
                        // Success passes the StudyBean with a null error, so the view can tell the
                        // two cases apart by the flag or by whether the error is null.
                        getV().study(true, baseModel, null);
                    }
                });
    }
}
