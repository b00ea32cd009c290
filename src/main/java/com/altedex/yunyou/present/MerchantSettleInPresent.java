/*
 * Backs the merchant settle-in screen: uploading an image, loading the store's schedule and saving
 * the store form. Each method signs a payload with the current time and a path. The upload then
 * goes through the public service, and the schedule and save requests go through the mine service.
 * The bean or the NetError is forwarded to the view method of the same name. uploadImage stays
 * subscribed until the activity's DESTROY event, while the other two use bindToLifecycle.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.SaveStoreBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StoreScheduleBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.MerchantSettleInActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.Map;

import okhttp3.RequestBody;

public class MerchantSettleInPresent extends XPresent<MerchantSettleInActivity> {

    public void uploadImage(Map<String, RequestBody> params) {
        long time = TimeUtils.getNowTimeMills();
        // The multipart parts in params are not signed. The signature covers only an empty payload
        // and the fixed upload path, and the user id comes from SignUtil rather than from an
        // argument.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/public/uploadImage");
        // This chain is bound until the view is destroyed.
        Api.getPublicModelService()
                .uploadImage(SignUtil.getUserId(), time + "", sign, params)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler()).compose(getV().<UploadImgBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    // A failed upload gives the view false, a null bean and the NetError. A
                    // successful one gives true and the UploadImgBean.
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean bean) {
                        getV().uploadImage(true, bean, null);
                    }
                });

    }

    /**
     * This is the same request as MerchantDataBookPresent.storeSchedule. The signed path must
     * contain the same storeId that is sent, and a null one becomes "null".
     */
    public void storeSchedule(String userId, String token, String storeId) {
        // The time read here is both signed and sent as a string, so the two values agree.
        long time = TimeUtils.getNowTimeMills();
        String path = "wander/store/storeSchedule/" +  storeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", path);
        Api.getMineModelService()
                .storeSchedule(time + "", sign, userId, token, storeId)
                .compose(XApi.<StoreScheduleBean>getApiTransformer())
                .compose(XApi.<StoreScheduleBean>getScheduler()).compose(this.<StoreScheduleBean>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<StoreScheduleBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().storeSchedule(false, null, error);
                    }

                    @Override
                    public void onNext(StoreScheduleBean storeScheduleBean) {
                        getV().storeSchedule(true, storeScheduleBean, null);
                    }
                });
    }

    public void saveStore(String userId, String token, SaveStoreBody body) {
        long time = TimeUtils.getNowTimeMills();
        // As in LoginPresent.login, the fastjson text of the body is what gets signed. Every field
        // of SaveStoreBody that fastjson writes out therefore becomes part of the signature.
        String jsonObject = JSON.toJSONString(body);
        String sign = SignUtil.sign(jsonObject, time, "YOUR_SIGN_SECRET", "wander/store/saveStore");
        Api.getMineModelService()
                .saveStore(time + "", sign, userId, token, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler()).compose(this.<BaseModel>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // Failure gives false, a null bean and the NetError. Success gives true and
                    // the BaseModel.
                    @Override
                    protected void onFail(NetError error) {
                        getV().saveStore(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().saveStore(true, bean, null);
                    }
                });
    }
}
