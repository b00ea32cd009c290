/*
 * Presenter for the task center screen that issues seven signed requests and sends each result to
 * the TaskCenterActivity method of the same name. Each call reads the current time once and signs
 * a path with SignUtil.sign; getAllContribution alone also signs the JSON of its body. The call
 * sends that time and signature with the user id, plus a token except for the two index-list
 * requests, then wraps the response in XApi's transformers and the view's lifecycle binding. Most
 * callbacks use BaseSubscriber and pass a message string on failure; detail and indexSetList23 use
 * ApiSubscriber and pass the NetError itself.
 */
package com.altedex.yunyou.present.taskcenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GetAllContributionBody;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.TaskCenterBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.taskcenter.GetMiniProgramBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.TaskCenterActivity;
import com.altedex.yunyou.ui.taskcenter.body.SaveOperationBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class TaskCenterPresent extends XPresent<TaskCenterActivity> {
    // key used to sign requests
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    /**
     * userId and token go into the request but are not among the values
     * passed to SignUtil.sign.
     */
    public void missionCente(String userId, String token) {
        // Read once so that the value signed and the value sent as nowTimeMills + "" are the same
        // number.
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", nowTimeMills, SIGN_KEY, "wander/home/missionCente");
        Api.getMineModelService().missionCente(nowTimeMills + "", sign,userId, token)
                .compose(XApi.<BaseHttpModel<TaskCenterBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TaskCenterBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TaskCenterBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TaskCenterBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().missionCente(false, null, err);
                    }

                    @Override
                    protected void onSuccess(TaskCenterBean data) {
                        getV().missionCente(true, data, null);
                    }
                });
    }

    /**
     * Same request shape as missionCente. The view's getMiniProgram gets the GetMiniProgramBean
     * and a null error on success.
     */
    public void getMiniProgram(String userId, String token) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", nowTimeMills, SIGN_KEY, "wander/home/getMiniProgram");
        Api.getMineModelService().getMiniProgram(nowTimeMills + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<GetMiniProgramBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GetMiniProgramBean>>getScheduler())
                .compose(getV().<BaseHttpModel<GetMiniProgramBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<GetMiniProgramBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().getMiniProgram(false, null, err);
                    }

                    @Override
                    protected void onSuccess(GetMiniProgramBean data) {
                        getV().getMiniProgram(true, data, null);
                    }
                });
    }

    public void saveOperation(String userId, String token, SaveOperationBody body) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        // The body travels with the request, but only an empty string and the path are signed,
        // unlike getAllContribution, which signs its serialized body.
        String sign = SignUtil.sign("", nowTimeMills, SIGN_KEY, "wander/home/saveOperation");
        // Typed BaseHttpModel<BaseHttpModel>, so onSuccess receives a bare BaseHttpModel and no
        // bean fields are parsed here.
        Api.getMineModelService().saveOperation(nowTimeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().saveOperation(false, null, err);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().saveOperation(true, data, null);
                    }
                });
    }

    public void getAllContribution(String userId, String token, GetAllContributionBody body) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        // fastjson turns the body into a JSON string that becomes the first argument to
        // SignUtil.sign, where the other calls pass an empty string. The signature therefore
        // depends on the body's content as well as the path and time.
        String bodyStr = JSON.toJSONString(body);
        String sign = SignUtil.sign(bodyStr, nowTimeMills, SIGN_KEY, "wander/home/getAllContribution");
        Api.getMineModelService().getAllContribution(nowTimeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().getAllContribution(false, null, err);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().getAllContribution(true, data, null);
                    }
                });
    }
    /**
     * Same request as indexSetList23 but reported through BaseSubscriber, so the view's
     * indexSetList gets a message string on failure and null on success. SellFragmentPresent's
     * version passes an empty string on success instead.
     */
    public void indexSetList(int type) {
        long time = TimeUtils.getNowTimeMills();
        // The type is appended to the signed path, so type 4 signs wander/public/indexSetList/4.
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/public/indexSetList/" + type);
        // Goes to the public service with the id from SignUtil.getUserId() and no token.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(),time + "", sign,type)
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<IndexSetListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().indexSetList(false,null,err);
                    }

                    @Override
                    protected void onSuccess(IndexSetListBean data) {
                        getV().indexSetList(true,data,null);
                    }
                });
    }
    /**
     * Loads the user's details as a UserBean, and failures reach the view as a NetError through
     * ApiSubscriber. The parameter named authorization fills the slot the other methods use for
     * the token.
     */
    public void detail(String user_id,String authorization) {
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String sign=SignUtil.sign("", nowTimeMills, SIGN_KEY, "wander/user/detail");
        Api.getMineModelService().detail(nowTimeMills+"",sign,user_id,authorization)
                .compose(XApi.<BaseHttpModel<UserBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<UserBean>>getScheduler())
                .compose(getV().<BaseHttpModel<UserBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false,null,error);
                    }

                    @Override
                    public void onNext(UserBean data) {
                        getV().detail(true,data,null);
                    }
                });
    }

    /**
     * Sends exactly the same signed request as indexSetList. It differs only in using
     * ApiSubscriber and reporting to the view's indexSetList23, so callers choose a variant by the
     * error type and view callback they need.
     */
    public void indexSetList23(int type) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/public/indexSetList/"+type);
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(),time + "", sign,type)
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<IndexSetListBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList23(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean data) {
                        getV().indexSetList23(true,data,null);
                    }
                });
    }
}
