/*
 * Serves the tour info detail screen with five independent signed requests: a paged
 * school-browsing list, a share-count increment, a detail fetch, a fragment-browse record and a
 * contribution total. Every method reads the time once, signs a JSON string together with the
 * endpoint path, and pipes the response through the API, scheduler and lifecycle transformers. It
 * then calls the same-named method on TourInfoDetailsActivity. Three methods use ApiSubscriber and
 * pass a NetError on failure, while two use BaseSubscriber and pass a message string, so the
 * activity's callbacks differ in their error type.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GetAllContributionBody;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StudyBean;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.TourInfoDetailsActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class TourInfoDetailsPresent extends XPresent<TourInfoDetailsActivity> {

    //    浏览学校总数
    public void studyList(String userId, String token, StudyListBody body, int pageNo){
        // Unlike the empty-body calls, the body is serialized with fastjson and that JSON is
        // signed, so any serialized field of StudyListBody changes the signed string.
        String json = JSON.toJSONString(body);
        long currTime = TimeUtils.getNowTimeMills();
        String urlS = "wander/home/studyList";
        // pageNo is sent but is not part of the signature.
        Api.getHomeModelService().studyList( currTime+"",
                SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",urlS),
                userId,token,body,pageNo)
                .compose(XApi.<StudyListBean>getApiTransformer())
                .compose(XApi.<StudyListBean>getScheduler())
                .compose(getV().<StudyListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StudyListBean>() {

                    // Failure delivers the NetError rather than a message: the view gets (false,
                    // null, error), and success gets (true, bean, null).
                    @Override
                    protected void onFail(NetError error) {
                        getV().studyList(false,null,error);
                    }

                    @Override
                    public void onNext(StudyListBean studyListBean) {
                        getV().studyList(true,studyListBean,null);
                    }
                });
    }
    //分享次数+1
    public void share(String userId,String token){
        // The request takes no body, so the signed JSON is empty, and the view learns only whether
        // the increment succeeded, along with the BaseModel reply.
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        String urlS = "wander/home/share";
        Api.getHomeModelService().share(currTime+"", SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",
                urlS),userId,token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().share(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().share(true,baseModel,null);
                    }
                });
    }
    /*
    拉取详情
     */
    public void studyDetail(String userId, String token,String id){
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        // The id is appended to the path before signing, so each detail request's signature is
        // tied to that id; the id is also passed separately to the service call.
        String url2 = "wander/home/studyDetail/"+id;
        Api.getHomeModelService().studyDetail(currTime+"", SignUtil.sign(json,currTime,
                "YOUR_SIGN_KEY", url2),
                userId,token,id)
                .compose(XApi.<StudyBean>getApiTransformer())
                .compose(XApi.<StudyBean>getScheduler())
                .compose(getV().<StudyBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<StudyBean>() {
                    // BaseSubscriber is used here, so failure arrives as a plain message string,
                    // unlike the NetError that studyList passes.
                    @Override
                    protected void onFailed(String message) {
                        getV().studyDetail(false,null,message);
                    }

                    @Override
                    protected void onSuccess(StudyBean studyBean) {
                        getV().studyDetail(true,studyBean,null);
                    }
                });
    }

    /*玩碎片浏览接口*/
    public void study(String userId, String token,String id){
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        // Signs with the id in the path, as studyDetail does, but this call uses ApiSubscriber and
        // reports a NetError on failure.
        String url2 = "wander/home/study/"+id;
        Api.getHomeModelService().study(currTime+"", SignUtil.sign(json,currTime,
                "YOUR_SIGN_KEY", url2),
                userId,token,id)
                .compose(XApi.<StudyBean>getApiTransformer())
                .compose(XApi.<StudyBean>getScheduler())
                .compose(getV().<StudyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StudyBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().study(false,null,error);
                    }

                    @Override
                    public void onNext(StudyBean studyBean) {
                        getV().study(true,studyBean,null);
                    }
                });
    }

   /*获取全部贡献值*/
    public void getAllContribution(String userId, String token, GetAllContributionBody getAllContributionBody){
        long currTime = TimeUtils.getNowTimeMills();
        // The contribution body is serialized and signed, as in studyList. This request goes
        // through the mine service rather than the home service used by the other methods here.
        String json = JSON.toJSONString(getAllContributionBody);
        String url2 = "wander/home/getAllContribution";
        Api.getMineModelService().getAllContribution(currTime+"", SignUtil.sign(json,currTime,
                "YOUR_SIGN_KEY", url2),
                userId,token,getAllContributionBody)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    // The BaseHttpModel is handed to the view as received on success.
                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().getAllContribution(true,baseHttpModel,null);
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().getAllContribution(false,null,message);
                    }
                });
    }
}
