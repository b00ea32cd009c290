/*
 * Runs the login screen's network calls: login, the home-page switch list, an app-code submission
 * and a validate-code fetch. Each method reads the current time once and signs a payload with that
 * time and the request path. The payload is the body's fastjson text for login and appCode, and an
 * empty string for the other two. It then calls the mine or public service and binds the result to
 * the activity lifecycle. login and indexSetList take the user id from SignUtil, while appCode and
 * getValidateCode send the caller's userId and token. Each result reaches the view method of the
 * same name as a success flag, the bean or null, and the error.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.AppCodeBody;
import com.altedex.yunyou.body.LoginBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class LoginPresent extends XPresent<LoginActivity> {

    public void login(LoginBody body) {
        long time = TimeUtils.getNowTimeMills();
        // The signature covers this fastjson string of the body, while login itself receives the
        // body object. Changing LoginBody's serialized fields therefore changes the signed text
        // too.
        String jsonObject = JSON.toJSONString(body);
        String sign = SignUtil.sign(jsonObject, time, "YOUR_SIGN_SECRET", "wander/user/login");
        // time is both signed and sent as a decimal string, and both come from the single reading
        // above. bindToLifecycle uses RxLifecycle's paired event: a call made in onCreate is
        // dropped at onDestroy, and one made in onResume is dropped at onPause.
        Api.getMineModelService()
                .login(SignUtil.getUserId(), time + "", sign,body)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler()).compose(this.<UserBean>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    // Failure reports false with a null bean and the NetError. onNext reports
                    // true, the bean and a null error, so the view can branch on the flag alone.
                    @Override
                    protected void onFail(NetError error) {
                        getV().login(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean loginBean) {
                        getV().login(true, loginBean, null);
                    }
                });
    }

    /**
     * 查询首页开关
     */
    public void indexSetList(int type) {
        // Same signed request as IndexSetWebPresent.indexSetList, but it reports to the login
        // activity. Type 3 signs "wander/public/indexSetList/3" and sends 3.
        long time = TimeUtils.getNowTimeMills();
        String path = "wander/public/indexSetList/"+type;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET",path);

        Api.getPublicModelService()
                .indexSetList(SignUtil.getUserId(),time+"",sign,type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(this.<IndexSetListBean>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true,indexSetListBean,null);
                    }
                });
    }

    /**
     * userId and token are passed as arguments, and only the JSON body and the fixed path are
     * signed.
     */
    public void appCode(String userId,String token,AppCodeBody body) {
        long time = TimeUtils.getNowTimeMills();
        // As in login, the fastjson text of the body is the signed payload, so the body's
        // serialized fields feed the signature.
        String jsonObject = JSON.toJSONString(body);
        String sign = SignUtil.sign(jsonObject, time, "YOUR_SIGN_SECRET", "wander/user/appCode");

        // The request sends the time string and the signature first, then the caller's userId and
        // token, then the body object. The result is a bare BaseModel.
        Api.getMineModelService()
                .appCode(time+"",sign,userId,token,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(this.<BaseModel>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().appCode(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel loginBean) {
                        getV().appCode(true,loginBean,null);
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getValidateCode(String userId, String token,String uuid) {
        // userId, token and uuid are not signed. Only the fixed path with an empty payload goes
        // into the signature.
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/validateCode/getValidateCode");

        Api.getMineModelService()
                .getValidateCode(time+"",sign,userId,token,uuid)
                .compose(XApi.<ValidateCodeBean>getApiTransformer())
                .compose(XApi.<ValidateCodeBean>getScheduler())
                .compose(this.<ValidateCodeBean>getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<ValidateCodeBean>() {

                    // BaseSubscriber reports failure as a plain String rather than a NetError, so
                    // getValidateCode on the view receives a message instead of an error object.
                    @Override
                    protected void onFailed(String error) {
                        getV().getValidateCode(false,null,error);
                    }

                    @Override
                    protected void onSuccess(ValidateCodeBean bean) {
                        // On success the error argument is an empty string, not null. A view that
                        // tests the error for null will see a non-null value even when the call
                        // worked.
                        getV().getValidateCode(true,bean,"");
                    }
                });
    }
}
