/*
 * Handles the message screen: listing notices of a type, marking a notice read and deleting one.
 * Each method signs an empty payload with the current time and a path. It then sends the time, the
 * signature, userId, token and one extra value through the mine service, bound with
 * bindToLifecycle. notices and msgReadState use BaseSubscriber and hand the view a String error,
 * while noticesDelete uses ApiSubscriber and hands it a NetError.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.MessageBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.bean.MessageReadBean;
import com.altedex.yunyou.ui.mine.activity.MessageActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MessagePresent extends XPresent<MessageActivity> {

    public void notices(String userId, String token,String mstype) {
        long time = TimeUtils.getNowTimeMills();
        // The signed path is "wander/message/newNotices" regardless of mstype, so every page
        // shares the same signed path.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/message/newNotices");
        Api.getMineModelService()
                .notices(time + "", sign, userId, token,mstype)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler()).compose(this.<MessageBean>getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<MessageBean>() {

                    // BaseSubscriber supplies a message string on failure. On success the error
                    // argument here is null, unlike LoginPresent.getValidateCode, which passes an
                    // empty string.
                    @Override
                    protected void onFailed(String error) {
                        getV().notices(false, null, error);
                    }

                    @Override
                    protected void onSuccess(MessageBean bean) {
                        getV().notices(true, bean, null);
                    }
                });
    }

    public void msgReadState(String userId, String token,String noticeId) {
        long time = TimeUtils.getNowTimeMills();
        // The signed path is fixed and leaves noticeId out, so only the value sent in the request
        // names the notice. In noticesDelete, by contrast, the id is also part of the signed path.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/message/noticeOne");
        Api.getMineModelService()
                .msgReadState(time + "", sign, userId, token,noticeId)
                .compose(XApi.<MessageReadBean>getApiTransformer())
                .compose(XApi.<MessageReadBean>getScheduler()).compose(this.<MessageReadBean>getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<MessageReadBean>() {

                    // Failure passes false, a null bean and the message. Success passes true, the
                    // MessageReadBean and a null error.
                    @Override
                    protected void onFailed(String error) {
                        getV().msgReadState(false, null, error);
                    }

                    @Override
                    protected void onSuccess(MessageReadBean bean) {
                        getV().msgReadState(true, bean, null);
                    }
                });
    }

    public void noticesDelete(String userId, String token,String messageId) {
        long time = TimeUtils.getNowTimeMills();
        // messageId is appended to the signed path. For example, "1" gives
        // "wander/message/noticesDelete/1", and a null value becomes ".../noticesDelete/null".
        String path = "wander/message/noticesDelete/"+messageId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", path);
        Api.getMineModelService()
                .noticesDelete(time + "", sign, userId, token,messageId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler()).compose(this.<BaseModel>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // Failure gives false, a null bean and the NetError. Success gives true and
                    // the BaseModel, so the view learns only the base result of the delete.
                    @Override
                    protected void onFail(NetError error) {
                        getV().noticesDelete(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().noticesDelete(true, bean, null);
                    }
                });
    }
}
