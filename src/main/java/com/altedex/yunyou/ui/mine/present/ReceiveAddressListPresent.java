/*
 * Loads the user's delivery address list and marks one address as the default, for
 * ReceiveAddressListActivity. addressFindAll signs the JSON of its AddressListBody together with
 * the time and the list path. setDefaultAddress signs only the time and its path, and sends
 * addressId alongside. Both pass their results through the API, scheduler and lifecycle
 * transformers to the activity method of the same name, as (true, data, null) or (false, null,
 * message).
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.AddressListBody;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.ReceiveAddressListActivity;
import com.altedex.yunyou.ui.mine.bean.ReceiveAddressListBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ReceiveAddressListPresent extends XPresent<ReceiveAddressListActivity> {

    /**
     * 获取用户收货地址列表
     */
    public void addressFindAll(String userId, String token, AddressListBody body) {
        long currentTime = TimeUtils.getNowTimeMills();
        // The body is serialized once and that JSON is signed, so the list filter sent must be the
        // same object state as the JSON taken here.
        String json = JSON.toJSONString(body);
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "shop/cityUser/api/mime/address/v1/list";
        sign = SignUtil.sign(json, currentTime, secret, path);
        // The list request goes through the mine service, while setDefaultAddress uses the mall
        // service, even though both paths sit under the same address route.
        Api.getMineModelService().addressFindAll(currentTime + "", sign, userId, token, body)
                .compose(XApi.<ReceiveAddressListBean>getApiTransformer())
                .compose(XApi.<ReceiveAddressListBean>getScheduler())
                .compose(getV().<ReceiveAddressListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveAddressListBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().addressFindAll(false, null, message);
                    }

                    @Override
                    protected void onSuccess(ReceiveAddressListBean receiveAddressListBean) {
                        getV().addressFindAll(true, receiveAddressListBean, null);
                    }
                });
    }


    /**
     * @param addressId 设置默认收货地址
     */
    public void setDefaultAddress(String userId, String token, String addressId) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "shop/cityUser/api/mime/address/v1/set_default";
        sign = SignUtil.sign(sign, currentTime, secret, path);
        // addressId is sent but not signed; only the time and the set_default path are covered by
        // the signature.
        Api.getMallModelService().setDefaultAddress(currentTime + "", sign, userId, token, addressId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().setDefaultAddress(false, null, message);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().setDefaultAddress(true, baseHttpModel, null);
                    }
                });
    }
}
