/*
 * Requests the video task and the overall contribution data for TaskPicActivity and forwards each
 * result to the view. Both methods read the clock once, sign with that reading and send it as a
 * string. videoTask signs only an empty payload and reports NetError through ApiSubscriber.
 * getAllContribution signs the JSON of its body and reports a String message through
 * BaseSubscriber.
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
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.TaskPicActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class TaskPicPresent extends XPresent<TaskPicActivity> {

    /**
     * validateCode and uuid are sent with the request but not signed. Only an empty string and the
     * route go into the signature.
     */
    public void videoTask(String userId, String token, String validateCode, String uuid) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/home/videoTask");

        // validateCode and uuid follow userId and token in the service call. All four are Strings,
        // so swapping any two still compiles but sends them in the wrong places.
        Api.getHomeModelService().videoTask(timeMills + "", sign, userId, token, validateCode, uuid)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure passes the NetError and a null model; success passes the model
                        // and a null error.
                        getV().videoTask(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().videoTask(true,data,null);
                    }
                });
    }

    /**
     * Goes through the mine service, although the signed route lies under wander/home.
     */
    public void getAllContribution(String userId, String token, GetAllContributionBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        String s = JSON.toJSONString(body);
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "wander/home/getAllContribution");

        // The body's JSON at this point is the signed payload, and the same timeMills is sent as
        // the timestamp.
        Api.getMineModelService().getAllContribution(timeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {

                    @Override
                    protected void onFailed(String msg) {
                        // Both outcomes pass null where there is nothing to report. Success passes
                        // null, not an empty string, as the message, so the view tells the cases
                        // apart by the flag.
                        getV().getAllContribution(false,null,msg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().getAllContribution(true,data,null);
                    }
                });
    }
}
