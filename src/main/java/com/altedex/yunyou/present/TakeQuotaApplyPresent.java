/*
 * Backs TakeQuotaApplyActivity with three requests: an image upload, an integral audit submission
 * and a lookup of index settings by id. Each one signs a payload with a single clock reading, a
 * fixed key and its route, then sends that time as a string. The payload is the body JSON, or an
 * empty string when there is no body. The upload and the lookup take the user id from SignUtil and
 * report failures as NetError through ApiSubscriber. The audit takes user id and token from its
 * caller and reports a String message through BaseSubscriber.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.IntegralAuditBody;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.TakeQuotaApplyActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class TakeQuotaApplyPresent extends XPresent<TakeQuotaApplyActivity> {

    /**
     * map holds the multipart parts and goes to the service unchanged. None of its contents is
     * signed, only an empty string and the upload route.
     */
    public void uploadImage(Map<String, RequestBody> map) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/public/uploadImage");
        // The user id comes from SignUtil instead of a parameter, and no token is sent. This chain
        // is bound to the view lifecycle, so its callbacks stop once the view is destroyed.
        Api.getPublicModelService().uploadImage(SignUtil.getUserId(), timeMills + "", sign, map)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {

                    // Failure passes the NetError itself rather than a text, so the view can look
                    // at the error object.
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false,null,error);
                    }

                    @Override
                    public void onNext(UploadImgBean data) {
                        getV().uploadImage(true, data,null);
                    }
                });
    }

    /**
     * Submits the audit body. Its fastjson rendering is the signed payload, taken here before the
     * request is built, so later changes to body are not covered by the signature.
     */
    public void integralAudit(String userId, String token, IntegralAuditBody body) {
        long timeMills = TimeUtils.getNowTimeMills();
        String s = JSON.toJSONString(body);
        String sign = SignUtil.sign(s, timeMills, "YOUR_SIGN_KEY", "wander/integral/audit");

        Api.getMineModelService().integralAudit(timeMills + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().integralAudit(false,null,msg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().integralAudit(true,data,"");
                    }
                });
    }

    /**
     * The id is appended to the signed route and is also passed to the service, so both use the
     * same value. For example, id 5 signs "wander/public/indexSetList/5".
     */
    public void indexSetList(int id) {
        long timeMills = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", timeMills, "YOUR_SIGN_KEY", "wander/public/indexSetList/" + id);

        // Unlike uploadImage, this chain uses bindToLifecycle. In RxLifecycle that ends at the
        // event paired with the one current when subscribing, not necessarily at destroy.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), timeMills + "", sign, id)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean data) {
                        getV().indexSetList(true,data,null);
                    }
                });
    }
}
