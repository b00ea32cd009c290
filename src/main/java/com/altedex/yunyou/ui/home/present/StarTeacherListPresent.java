/*
 * Loads two things for StarTeacherListActivity: the user's star-teacher records and the
 * star-teacher role list. Each method stamps the request with the current time and signs an empty
 * body together with its fixed path. The response then passes through the API, scheduler and
 * lifecycle transformers. The two calls share no state and can run in either order, and each
 * result reaches the activity as a success flag with either the bean or a failure message.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.StarTeacherRecordBean;
import com.altedex.yunyou.ui.prop.bean.TeacherBean;
import com.altedex.yunyou.ui.taskcenter.activity.StarTeacherListActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * 明星老师列表
 */
public class StarTeacherListPresent extends XPresent<StarTeacherListActivity> {

    /*明星老师记录*/
    public void mineStarTeacherRecord(String userId, String token){
        // The same timestamp goes into both the time parameter and the signature, so both must
        // come from this single read.
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        String urlS = "wander/user/newWUserStar";
        Api.getMineModelService().mineStarTeacherRecord(currTime+"", SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",
                urlS),userId,token)
                .compose(XApi.<StarTeacherRecordBean>getApiTransformer())
                .compose(XApi.<StarTeacherRecordBean>getScheduler())
                .compose(getV().<StarTeacherRecordBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<StarTeacherRecordBean>() {
                    // onSuccess and onFailed are exclusive here; the view method always receives
                    // exactly one of bean or message, with the other null.
                    @Override
                    protected void onSuccess(StarTeacherRecordBean starTeacherRecordBean) {
                        getV().mineStarTeacherRecord(true,starTeacherRecordBean,null);
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().mineStarTeacherRecord(false,null,message);
                    }
                });
    }

    //明星老师
    public void starTeacher(String userId,String token){
        long currTime = TimeUtils.getNowTimeMills();
        String json = "";
        // The role number is part of the fixed path and therefore part of the signed string, so
        // changing it also changes the signature.
        String urlS = "wander/public/role/4";
        Api.getMineModelService().starTeacher(currTime+"", SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",
                urlS),userId,token)
                .compose(XApi.<TeacherBean>getApiTransformer())
                .compose(XApi.<TeacherBean>getScheduler())
                .compose(getV().<TeacherBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<TeacherBean>() {
                    @Override
                    protected void onSuccess(TeacherBean teacherBean) {
                        getV().starTeacher(true,teacherBean,null);
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().starTeacher(false,null,message);
                    }
                });
    }
}
