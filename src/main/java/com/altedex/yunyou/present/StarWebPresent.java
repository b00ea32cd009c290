/*
 * Fetches teacher data for WebStarActivity through the mine service and hands the result to the
 * view's starTeacher method. The request has no body, so only an empty string, the current time, a
 * fixed key and the route are signed.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.TeacherBean;
import com.altedex.yunyou.ui.taskcenter.activity.WebStarActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class StarWebPresent extends XPresent<WebStarActivity> {

    /**
     * Success passes null as the message and failure passes BaseSubscriber's text, so the view
     * must use the flag to tell them apart.
     */
    public void starTeacher(String userId, String token) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/public/role/4");

        // One clock reading feeds both the signature and the timestamp string, so the two always
        // agree.
        Api.getMineModelService().starTeacher(timeMills + "", sign, userId, token)
                .compose(XApi.<TeacherBean>getApiTransformer())
                .compose(XApi.<TeacherBean>getScheduler())
                .compose(getV().<TeacherBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<TeacherBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().starTeacher(false,null,msg);
                    }

                    @Override
                    protected void onSuccess(TeacherBean data) {
                        getV().starTeacher(true,data,null);
                    }
                });
    }

}
