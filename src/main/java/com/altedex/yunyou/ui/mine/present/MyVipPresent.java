/*
 * Sends four signed network requests for the member screen and reports each result back to
 * MyVipActivity. Each method reads the current time in milliseconds, signs that time together with
 * a path string, and calls the matching service method. It then applies the API transformer, the
 * scheduler and the activity's lifecycle binding, in that order, before subscribing. Every
 * callback calls the view method with the same name as the request, passing a success flag, the
 * response object or null, and an error message.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.GetDefaultAddressBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.MyVipActivity;
import com.altedex.yunyou.ui.mine.bean.AddCardOrderBean;
import com.altedex.yunyou.ui.mine.bean.VipInitializationBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MyVipPresent extends
        XPresent<MyVipActivity> {


    //会员初始化
    public void vipInitialization(String userId, String token) {

        // The same value is passed as the timestamp argument and into the signature, so both
        // describe one instant.
        long nowTime = TimeUtils.getNowTimeMills();

        // This path only feeds the signature; it is not handed to the service call itself.
        String method_url="wander/user/initialization";
        // The request is tied to the activity's lifecycle through bindToLifecycle, and getV() is
        // read when the chain is built and again in each callback.
        Api.getMineModelService().vipInitialization(nowTime + "", SignUtil.sign("", nowTime, "YOUR_APP_SECRET", method_url), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<VipInitializationBean>() {

                    @Override
                    protected void onFailed(String message) {
                        // On failure the view receives false, a null body and the message; on
                        // success it receives true, the body and a null message.
                        getV().vipInitialization(false, null, message);
                    }

                    @Override
                    protected void onSuccess(VipInitializationBean list) {
                        getV().vipInitialization(true, list, null);
                    }
                });

    }

    //获取会员尊享权益
    public void getRights(String userId, String token, String type) {

        long nowTime = TimeUtils.getNowTimeMills();

        // type is appended to the signed path, so the signature covers it; for type "2" the path
        // becomes "wander/user/getRights/2". type is also passed separately as an argument.
        String method_url = "wander/user/getRights/" + type;
        Api.getMineModelService().getRights(nowTime + "", SignUtil.sign("", nowTime, "YOUR_APP_SECRET", method_url), userId, token, type)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {

                    @Override
                    protected void onFailed(String message) {
                        getV().getRights(false, null, message);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel list) {
                        // The response is passed through as a plain BaseHttpModel, so any rights
                        // data must be read from that model by the view.
                        getV().getRights(true, list, null);
                    }
                });

    }

    //添加卡片订单
    public void addCardOrder(String userId, String token, String type, String amount, String areaId) {

        long nowTime = TimeUtils.getNowTimeMills();
        // The path is fixed here, so type, amount and areaId do not enter the signature as shown;
        // only the time and this path do.
        String method_url = "wander/card/addCardOrder";
        Api.getMineModelService().addCardOrder(nowTime + "", SignUtil.sign("", nowTime,
                "YOUR_APP_SECRET", method_url), userId, token, type, amount, areaId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<AddCardOrderBean>() {

                    @Override
                    protected void onFailed(String message) {
                       getV().addCardOrder(false, null, message);
                    }

                    @Override
                    protected void onSuccess(AddCardOrderBean list) {
                        // The order object is passed to the view unchanged; reading fields from it
                        // is left to addCardOrder in the activity.
                        getV().addCardOrder(true,list, null);
                    }
                });

    }

    //获取默认地址
    public void getDefaultAddress(String userId, String token) {

        long nowTime = TimeUtils.getNowTimeMills();
        // This request goes through the mall service rather than the mine service used by the
        // other three methods.
        String method_url="shop/cityUser/api/mime/address/v1/get_default";
        Api.getMallModelService().getDefaultAddress(nowTime + "", SignUtil.sign("", nowTime, "YOUR_APP_SECRET", method_url), userId, token)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<GetDefaultAddressBean>() {

                    @Override
                    protected void onFailed(String message) {
                        getV().getDefaultAddress(false, null, message);
                    }

                    @Override
                    protected void onSuccess(GetDefaultAddressBean list) {
                        // Unlike the other three success callbacks, this one passes an empty
                        // string instead of null as the message, so the view must judge success by
                        // the flag, not by the message being null.
                        getV().getDefaultAddress(true, list, "");
                    }
                });

    }






}
