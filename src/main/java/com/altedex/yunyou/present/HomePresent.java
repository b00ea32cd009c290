/*
 * Drives HomeFragment's network calls: user details, guide and advert lists, videos, city updates,
 * floating icon, study list, verification list and unread notices. Each method reads the clock
 * once, builds the request path, and signs either an empty string or the fastjson text of a body
 * with that time, SIGN_KEY and the path. It then sends the time as a string next to the signature.
 * Responses pass through XApi's transformer and scheduler and the fragment's lifecycle binding,
 * then reach a fragment callback of the same name with a success flag, the model and an error. No
 * state is kept between calls, so they can run in any order.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.body.UpdateCityBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.GlobalViewBean;
import com.altedex.yunyou.mobel.HotAdvBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.mobel.VideoIsWatchedBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.bean.IsActivityBean;
import com.altedex.yunyou.ui.home.bean.MsgCountBean;
import com.altedex.yunyou.ui.home.body.HomeBannerListBody;
import com.altedex.yunyou.ui.home.fragment.HomeFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class HomePresent extends XPresent<HomeFragment> {

    /**
     * Key passed to every SignUtil.sign call in this class; it is the class's only field.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * 获取用户信息
     */
    public void detail(String userId, String token) {
        // Signed with an empty body. The caller is identified by userId and token.
        long timeMillis = TimeUtils.getNowTimeMills();
        String uri = "wander/user/detail";
        // userId and token come from the caller here, whereas the guide-list calls below take the
        // user id from SignUtil.getUserId().
        Api.getMineModelService()
                .detail(
                        timeMillis + "",
                        SignUtil.sign("", timeMillis, SIGN_KEY, uri),
                        userId,
                        token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    // ApiSubscriber splits the outcome: a failure reaches onFail with a NetError
                    // and the fragment gets false, null and that error; a model reaches onNext and
                    // the fragment gets true, the model and null.
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().detail(true, userBean, null);
                    }
                });
    }

    /**
     * 获取引导页列表
     */
    public void indexSetList43(int guidType) {
        // indexSetList43, indexSetList41 and indexSetList send the same signed request for a
        // guidType. They differ only in which fragment callback gets the result and, for
        // indexSetList, in the subscriber type, so the fragment can handle each guide list
        // separately.
        long timeMillis = TimeUtils.getNowTimeMills();
        // guidType is both part of the signed path and a call argument; guidType 5 signs
        // wander/public/indexSetList/5 and sends 5.
        String uri = "wander/public/indexSetList/" + guidType;
        // The user id argument comes from SignUtil.getUserId() rather than a parameter, and
        // guidType goes after the signature.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), timeMillis + "",
                SignUtil.sign("", timeMillis, SIGN_KEY, uri), guidType)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<IndexSetListBean>() {
                    // BaseSubscriber reports failure as a String, so this callback gets an error
                    // message rather than a NetError; success arrives in onSuccess.
                    @Override
                    protected void onFailed(String err) {
                        getV().indexSetList43(false, null, err);
                    }

                    @Override
                    protected void onSuccess(final IndexSetListBean indexSetBean) {
                        getV().indexSetList43(true, indexSetBean, null);
                    }
                });
    }

    /**
     * 首页广告弹窗
     *
     * @param guidType
     */
    public void indexSetList41(int guidType) {
        // Same request as indexSetList43; only the fragment callback that receives the outcome
        // differs.
        long timeMillis = TimeUtils.getNowTimeMills();
        String uri = "wander/public/indexSetList/" + guidType;
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), timeMillis + "",
                SignUtil.sign("", timeMillis, SIGN_KEY, uri), guidType)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().indexSetList41(false, null, err);
                    }

                    @Override
                    protected void onSuccess(final IndexSetListBean indexSetBean) {
                        getV().indexSetList41(true, indexSetBean, null);
                    }
                });
    }
    /**
     * 获取引导页列表
     *
     * @param guidType
     */
    public void indexSetList(int guidType) {
        // Identical request again, but subscribed with ApiSubscriber, so the fragment's
        // indexSetList callback receives a NetError on failure.
        long timeMillis = TimeUtils.getNowTimeMills();
        String uri = "wander/public/indexSetList/" + guidType;
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), timeMillis + "",
                SignUtil.sign("", timeMillis, SIGN_KEY, uri), guidType)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true, indexSetListBean, null);
                    }
                });
    }

    /**
     * 引导页列表
     *
     * @param homeBannerListBody
     */
    public void homeBannerList(int id, HomeBannerListBody homeBannerListBody) {
        long timeMillis = TimeUtils.getNowTimeMills();
        // The body's fastjson text is what gets signed, so adding or renaming a field of
        // HomeBannerListBody changes the signature input as well as the body.
        final String json = JSON.toJSONString(homeBannerListBody);
        // The signed path is built from id under indexSetList; id 2 gives
        // wander/public/indexSetList/2, and id itself is also passed to the call.
        String uri = "wander/public/indexSetList/" + id;
        // Arguments go user id, timestamp string, signature, id, body; the timestamp string and
        // the signed time both come from the one timeMillis.
        Api.getPublicModelService().homeBannerList(SignUtil.getUserId(), timeMillis + "",
                SignUtil.sign(json, timeMillis, SIGN_KEY, uri), id, homeBannerListBody)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().homeBannerList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().homeBannerList(true, indexSetListBean, null);
                    }
                });
    }

    /**
     * 视频列表
     */
    public void videoList(String userId, String token) {
        // Signed with an empty body. userId and token identify the caller.
        long timeMills = TimeUtils.getNowTimeMills();
        String uri = "wander/home/videoList";
        Api.getHomeModelService().videoList(
                timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri),
                userId,
                token)
                .compose(XApi.<VideoBean>getApiTransformer())
                .compose(XApi.<VideoBean>getScheduler())
                .compose(getV().<VideoBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<VideoBean>() {
                    // videoList reports failure as a String message via BaseSubscriber, unlike
                    // detail above, which gets a NetError.
                    @Override
                    protected void onFailed(String err) {
                        getV().videoList(false, null, err);
                    }

                    @Override
                    protected void onSuccess(final VideoBean videoBean) {
                        getV().videoList(true, videoBean, null);
                    }
                });
    }

    /**
     * 观看视频任务
     */
    public void videoTask(String userId, String token, String videoId) {
        // The clock is read once so the timestamp sent and the one signed cannot differ.
        long timeMills = TimeUtils.getNowTimeMills();
        // The signed path is the request's own path. The call receives no videoId, and its last
        // two arguments are sent as empty strings.
        String uri = "wander/home/videoTask";
        Api.getHomeModelService().videoTask(
                timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri),
                userId,
                token,
                "",
                "")
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // Failure arrives as a NetError through ApiSubscriber; success hands the
                    // fragment a BaseModel.
                    @Override
                    protected void onFail(NetError error) {
                        getV().videoTask(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel listArticleBean) {
                        getV().videoTask(true, listArticleBean, null);
                    }
                });

    }

    /**
     * 用户当前播放的视频
     *
     * @param videoId
     */
    public void videoHistory(String userId, String token, String videoId) {
        long timeMills = TimeUtils.getNowTimeMills();
        // videoId is appended to the signed path and also sent as the last argument, so both name
        // the same video. For example, v1 signs wander/home/videoHistory/v1. A null videoId
        // becomes the text null through string concatenation.
        String uri = "wander/home/videoHistory/" + videoId;
        Api.getHomeModelService().videoHistory(
                timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri),
                userId,
                token,
                videoId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    // The model here is the library's BaseHttpModel, and failures reach the
                    // fragment as a String.
                    @Override
                    protected void onFailed(String err) {
                        getV().videoHistory(false, null, err);
                    }

                    @Override
                    protected void onSuccess(final BaseHttpModel baseHttpModel) {
                        getV().videoHistory(true, baseHttpModel, null);
                    }
                });
    }

    /**
     * 视频是否被观看
     *
     * @param userId
     * @param token
     * @param videoId
     */
    public void isWatched(String userId, String token, String videoId) {
        long timeMills = TimeUtils.getNowTimeMills();
        // As in videoHistory, the signed path ends with the videoId that the request's path carries.
        String uri = "wander/home/isWatched/" + videoId;
        Api.getHomeModelService().isWatched(
                timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri),
                userId,
                token,
                videoId)
                .compose(XApi.<VideoIsWatchedBean>getApiTransformer())
                .compose(XApi.<VideoIsWatchedBean>getScheduler())
                .compose(getV().<VideoIsWatchedBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VideoIsWatchedBean>() {
                    // The result is a VideoIsWatchedBean; failures arrive as a NetError.
                    @Override
                    protected void onFail(NetError error) {
                        getV().isWatched(false, null, error);
                    }

                    @Override
                    public void onNext(VideoIsWatchedBean baseHttpModel) {
                        getV().isWatched(true, baseHttpModel, null);
                    }
                });
    }

    /**
     * 观看视频凭章
     */
    public void watchAuthTest(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        String uri = "wander/home/watchAuthTest";
        // Uses the home service with the same argument order as detail: timestamp, signature,
        // userId, token.
        Api.getHomeModelService()
                .watchAuthTest(
                        timeMills + "",
                        SignUtil.sign("", timeMills, SIGN_KEY, uri),
                        userId, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().watchAuthTest(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().watchAuthTest(true, baseModel, null);
                    }
                });
    }

    /**
     * 获取城市和人数
     */
    public void globalView(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        // Same empty-body pattern as watchAuthTest; the result is a GlobalViewBean.
        String uri = "wander/home/globalView";
        Api.getHomeModelService().globalView(
                timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri),
                userId,
                token)
                .compose(XApi.<GlobalViewBean>getApiTransformer())
                .compose(XApi.<GlobalViewBean>getScheduler())
                .compose(getV().<GlobalViewBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GlobalViewBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().globalView(false, null, error);
                    }

                    @Override
                    public void onNext(GlobalViewBean baseModel) {
                        getV().globalView(true, baseModel, null);
                    }
                });
    }

    /**
     *      更新城市坐标
     * @param userId
     * @param token
     * @param updateCityBody
     */
    public void myCity(String userId, String token, UpdateCityBody updateCityBody) {
        long timeMills = TimeUtils.getNowTimeMills();
        // The signature covers fastjson's text of updateCityBody, and the same body object is
        // passed to the call, so the signed text and the sent body come from one object.
        final String json = JSON.toJSONString(updateCityBody);
        // The path sits under wander/user although the call goes through the home service.
        String uri = "wander/user/myCity";
        Api.getHomeModelService().myCity(
                timeMills + "",
                SignUtil.sign(json, timeMills, SIGN_KEY, uri),
                userId,
                token,
                updateCityBody)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // Failure arrives as a NetError; on success the fragment gets the BaseModel
                    // returned for the update.
                    @Override
                    protected void onFail(NetError error) {
                        getV().myCity(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseHttpModel) {
                        getV().myCity(true, baseHttpModel, null);
                    }
                });
    }

    /**
     * 首页热门广告
     *
     * @param userId
     * @param token
     */
    public void hotAdv(String userId, String token, String type) {
        long timeMills = TimeUtils.getNowTimeMills();
        // type ends the signed path and is also the last argument; type 1 signs
        // wander/home/hotadv/1. The path segment is lowercase hotadv.
        String uri = "wander/home/hotadv/" + type;
        // The argument order differs from the other home calls: userId comes before the
        // timestamp and signature, and token comes after them.
        Api.getHomeModelService().hotAdv(
                userId,
                timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri),
                token, type)
                .compose(XApi.<HotAdvBean>getApiTransformer())
                .compose(XApi.<HotAdvBean>getScheduler())
                .compose(getV().<HotAdvBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HotAdvBean>() {
                    // The result is a HotAdvBean; failure is a NetError.
                    @Override
                    protected void onFail(NetError error) {
                        getV().hotAdv(false, null, error);
                    }

                    @Override
                    public void onNext(HotAdvBean baseModel) {
                        getV().hotAdv(true, baseModel, null);
                    }
                });
    }

    /**
     * 获取首页悬浮icon
     *
     * @param userId
     * @param token
     */
    public void isActive(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        // The path is under wander/card although the call is made on the home service; failure
        // arrives as a String.
        String uri = "wander/card/isActive";
        Api.getHomeModelService().isActive(
                timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri),
                userId,
                token)
                .compose(XApi.<IsActivityBean>getApiTransformer())
                .compose(XApi.<IsActivityBean>getScheduler())
                .compose(getV().<IsActivityBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<IsActivityBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().isActive(false, null, err);
                    }

                    @Override
                    protected void onSuccess(final IsActivityBean bean) {
                        getV().isActive(true, bean, null);
                    }
                });
    }

    /**
     *      绑卡列表
     * @param userId
     * @param token
     * @param studyListBody
     * @param pageNo
     */
    public void studyList(String userId, String token, StudyListBody studyListBody, int pageNo) {
        // Only the JSON of studyListBody is signed. pageNo is passed separately and is not part of
        // the signed data.
        long timeMills = TimeUtils.getNowTimeMills();
        // Serialized once; this text, together with the path, is what sign covers, while
        // studyListBody itself is passed on as the body.
        final String json = JSON.toJSONString(studyListBody);
        String uri = "wander/home/studyList";
        Api.getHomeModelService().studyList(
                timeMills + "",
                SignUtil.sign(json, timeMills, SIGN_KEY, uri),
                userId,
                token,
                studyListBody,
                pageNo)
                .compose(XApi.<StudyListBean>getApiTransformer())
                .compose(XApi.<StudyListBean>getScheduler())
                .compose(getV().<StudyListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<StudyListBean>() {
                    // ApiSubscriber passes failures as a NetError; on success the fragment
                    // receives the StudyListBean for the requested page.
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

    /**
     * 实名认证接口
     *
     * @param userId
     * @param token
     */
    public void verifyAuthList(String userId, String token) {
        // Named timestamp here but used exactly as timeMills is in the other methods.
        long timestamp = TimeUtils.getNowTimeMills();
        // The signed path ends in verifyAuthListWx, not verifyAuthList.
        String uri = "wander/user/verifyAuthListWx";
        // The mine service is used here, with timestamp, signature, userId and token in that
        // order.
        Api.getMineModelService().verifyAuthList(timestamp + "",
                SignUtil.sign("", timestamp, SIGN_KEY, uri),
                userId,
                token)
                .compose(XApi.<verifyAuthListBean>getApiTransformer())
                .compose(XApi.<verifyAuthListBean>getScheduler())
                .compose(getV().<verifyAuthListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().verifyAuthList(false, null, err);
                    }

                    // On success the error argument is an empty string rather than null. In this
                    // callback, the success flag, not a null check on the error, tells the two
                    // outcomes apart.
                    @Override
                    protected void onSuccess(final verifyAuthListBean verifyAuthListBean) {
                        getV().verifyAuthList(true, verifyAuthListBean, "");
                    }
                });
    }

    /**
     * 查询未读消息
     */
    public void noticesStatus(String userId, String token) {
        long timestamp = TimeUtils.getNowTimeMills();
        // The signed path is noticesStatus while the service method called is noticesNewStatus.
        String uri = "wander/message/noticesStatus";
        Api.getMineModelService().noticesNewStatus(timestamp + "",
                SignUtil.sign("", timestamp, SIGN_KEY, uri),
                userId,
                token)
                .compose(XApi.<MsgCountBean>getApiTransformer())
                .compose(XApi.<MsgCountBean>getScheduler())
                .compose(getV().<MsgCountBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MsgCountBean>() {
                    // BaseSubscriber: failure is a String; success delivers a MsgCountBean to the
                    // fragment.
                    @Override
                    protected void onFailed(String err) {
                        getV().noticesStatus(false, null, err);
                    }

                    @Override
                    protected void onSuccess(final MsgCountBean msgCountBean) {
                        getV().noticesStatus(true, msgCountBean, null);
                    }
                });
    }
}
