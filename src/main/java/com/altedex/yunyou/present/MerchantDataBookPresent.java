/*
 * Loads and submits one store's data for the merchant data-book screen: its schedule, its detail,
 * and an application to the store. Every method signs an empty payload with the current time and a
 * path ending in storeId. It then sends the time, the signature, the caller's userId and token,
 * and storeId through the mine service. Results go to the view method of the same name as a
 * success flag, the bean or null, and the NetError, bound with bindToLifecycle.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.StoreScheduleBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.MerchantDataBookActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MerchantDataBookPresent extends XPresent<MerchantDataBookActivity> {

    public void storeSchedule(String userId, String token, String storeId) {
        // This one time reading is both signed and sent as a string, so the two values agree.
        long time = TimeUtils.getNowTimeMills();
        // storeId is part of the signed path, so it must equal the value sent to the service. A
        // null storeId becomes ".../storeSchedule/null".
        String path = "wander/store/storeSchedule/" +  storeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", path);
        // userId and token are sent with the request but are not part of the signature.
        Api.getMineModelService()
                .storeSchedule(time + "", sign, userId, token, storeId)
                .compose(XApi.<StoreScheduleBean>getApiTransformer())
                .compose(XApi.<StoreScheduleBean>getScheduler()).compose(this.<StoreScheduleBean>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<StoreScheduleBean>() {
                    // Failure passes false, a null bean and the NetError, so the view must check
                    // the flag before it reads the bean.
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

    public void detail(String userId, String token, String storeId) {
        long time = TimeUtils.getNowTimeMills();
        // detail follows the same rule as storeSchedule. storeId "7" signs
        // "wander/store/detail/7", and the same "7" is sent, so the two values must not diverge.
        String path = "wander/store/detail/" +  storeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", path);
        // The detail response is read as a StoreScheduleBean, the same type storeSchedule uses. It
        // reaches the view through detail rather than storeSchedule.
        Api.getMineModelService()
                .detail(time + "", sign, userId, token, storeId)
                .compose(XApi.<StoreScheduleBean>getApiTransformer())
                .compose(XApi.<StoreScheduleBean>getScheduler()).compose(this.<StoreScheduleBean>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<StoreScheduleBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(StoreScheduleBean bean) {
                        getV().detail(true, bean, null);
                    }
                });
    }

    public void applyStore(String userId, String token, String storeId) {
        long time = TimeUtils.getNowTimeMills();
        // applyStore signs its storeId-suffixed path the same way. Its response is only a
        // BaseModel, so the view gets the base result back and no store data.
        String path = "wander/store/applyStore/" +  storeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", path);
        Api.getMineModelService()
                .applyStore(time + "", sign, userId, token, storeId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler()).compose(this.<BaseModel>getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().applyStore(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().applyStore(true, bean, null);
                    }
                });
    }
}
