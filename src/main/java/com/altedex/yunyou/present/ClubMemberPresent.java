/*
 * Presenter for ClubMemberActivity with a single request: a paged list of club members filtered by
 * a ClubUserBody. The body's fastjson text, the current time and the fixed route are signed, and
 * the page number is sent separately. The result comes back to the activity's clubUsers callback
 * as a success flag with either the bean or the error.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.ClubUserBody;
import com.altedex.yunyou.mobel.ClubMemberBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.ClubMemberActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ClubMemberPresent extends XPresent<ClubMemberActivity> {


    public void clubUsers(String userId, String token, ClubUserBody clubUserBody, int page){
        final long time = TimeUtils.getNowTimeMills();
        // Only the body is signed, so changing just the page leaves the signed string the same
        // apart from the timestamp.
        String param= JSON.toJSONString(clubUserBody);
        Api.getHomeModelService().clubUsers(time + "",
                SignUtil.sign(param,time, "YOUR_SIGN_KEY", "wander/club/clubUsers"),
                userId, token,clubUserBody,page).compose(XApi.<ClubMemberBean>getApiTransformer())
                .compose(XApi.<ClubMemberBean>getScheduler())
                .compose(getV().<ClubMemberBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ClubMemberBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().clubUsers(false, null ,error);
                    }

                    @Override
                    public void onNext(ClubMemberBean response) {
                        getV().clubUsers(true, response ,null);
                    }
                });
    }
}
