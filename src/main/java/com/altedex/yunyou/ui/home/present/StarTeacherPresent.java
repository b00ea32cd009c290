/*
 * Fetches the current user's star record for StarTeacherActivity with one signed request. The
 * outcome is reported through mineStarTeacher on the activity as a success flag plus either the
 * StarTeacherBean or an error message.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.StarTeacherBean;
import com.altedex.yunyou.ui.taskcenter.activity.StarTeacherActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class StarTeacherPresent extends XPresent<StarTeacherActivity> {
    //我的明星记录
    public void mineStarTeacher(String userId, String token){
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        String urlS = "wander/user/newMyStarRecord";
        // The timestamp is sent as a string and is also signed together with the empty body and
        // the path, so both must use currTime from above.
        Api.getMineModelService().mineStarTeacher(currTime+"", SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",
                urlS),userId,token)
                .compose(XApi.<StarTeacherBean>getApiTransformer())
                .compose(XApi.<StarTeacherBean>getScheduler())
                .compose(getV().<StarTeacherBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<StarTeacherBean>() {
                    @Override
                    protected void onSuccess(StarTeacherBean starTeacherBean) {
                        getV().mineStarTeacher(true,starTeacherBean,null);
                    }

                    // Failure passes a null bean, so the activity must check the flag before
                    // reading any data.
                    @Override
                    protected void onFailed(String message) {
                        getV().mineStarTeacher(false,null,message);
                    }
                });
    }
}
