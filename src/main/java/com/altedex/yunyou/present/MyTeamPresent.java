/*
 * Loads one page of the user's team for TeamActivity, signing the JSON form of the filter body,
 * and reports the TeamBean or the NetError to the activity's myTeam.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.mobel.TeamBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.TeamActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MyTeamPresent extends XPresent<TeamActivity> {

    public void myTeam(String userId, String token, MyTeamBody teamBody,int pageNum) {
        long timesamp = TimeUtils.getNowTimeMills();
        // The other presenters sign an empty string, but this one signs fastjson's text of
        // teamBody, so every field of the body affects the signature; pageNum is sent but not
        // signed.
        String bodyStr = JSON.toJSONString(teamBody);
        Api.getMineModelService().myTeam(timesamp + "", SignUtil.sign(bodyStr, timesamp, "YOUR_SIGN_KEY", "wander/user/myTeam"), userId, token, teamBody,pageNum)
                .compose(XApi.<TeamBean>getApiTransformer())
                .compose(XApi.<TeamBean>getScheduler())
                .compose(getV().<TeamBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<TeamBean>() {
                    @Override
                    public void onNext(TeamBean bean) {
                        getV().myTeam(true, bean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure the bean is null, so the activity must check the flag first.
                        getV().myTeam(false, null, error);
                    }
                });

    }
}
