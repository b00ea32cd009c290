/*
 * Adds, edits, deletes and loads single delivery addresses for NewReceiveAddressActivity through
 * the mall service. Each method reads the time once and signs it with a secret and the endpoint
 * path, plus the body JSON when a body is sent. It then calls the service with that time as text
 * and the signature. Responses go through the API transformer, the scheduler and the activity's
 * lifecycle binding. A BaseSubscriber then calls the activity method of the same name with (true,
 * data, null) on success or (false, null, message) on failure. No fields are kept, so the four
 * requests are independent of one another.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.mobel.AddAddressBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.NewReceiveAddressActivity;
import com.altedex.yunyou.ui.mine.bean.ReceiveAddressItemBean;
import com.altedex.yunyou.ui.mine.body.ReceiveAddressBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class NewReceiveAddressPresent extends XPresent<NewReceiveAddressActivity> {

    /**
     * 添加收货地址
     */
    public void addAddress(String userId, String token, ReceiveAddressBody body) {
        long currentTime = TimeUtils.getNowTimeMills();
        // The JSON is taken from body before the call and is what gets signed; the same object is
        // then passed to the service, so body should not change between these two steps.
        String json = JSON.toJSONString(body);
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        // addAddress and updateAddress sign this same edit path, so their signatures differ only
        // in the body JSON and the time.
        String path = "shop/cityUser/api/mime/address/v1/edit";
        sign = SignUtil.sign(json, currentTime, secret, path);
        // A successful add is parsed as an AddAddressBean, while updateAddress on the same path
        // gets back only a BaseHttpModel.
        Api.getMallModelService().addAddress(currentTime + "", sign, userId, token, body)
                .compose(XApi.<AddAddressBean>getApiTransformer())
                .compose(XApi.<AddAddressBean>getScheduler())
                .compose(getV().<AddAddressBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<AddAddressBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().addAddress(false, null, message);
                    }

                    @Override
                    protected void onSuccess(AddAddressBean addAddressBean) {
                        getV().addAddress(true, addAddressBean, null);
                    }
                });
    }

    /**
     * 修改收货地址
     */
    public void updateAddress(String userId, String token, ReceiveAddressBody body) {
        long currentTime = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "shop/cityUser/api/mime/address/v1/edit";
        sign = SignUtil.sign(json, currentTime, secret, path);
        Api.getMallModelService().updateAddress(currentTime + "", sign, userId, token, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().updateAddress(false, null, message);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        // The view receives the bare BaseHttpModel; no address data is parsed from
                        // an update reply.
                        getV().updateAddress(true, baseHttpModel, null);
                    }
                });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String userId, String token, String addressId) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "shop/cityUser/api/mime/address/v1/del";
        // addressId is sent to the service but is neither in the path nor in the signed value;
        // only the time and this delete path are covered.
        sign = SignUtil.sign(sign, currentTime, secret, path);
        Api.getMallModelService().deleteAddress(currentTime + "", sign, userId, token, addressId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().deleteAddress(false, null, message);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().deleteAddress(true, baseHttpModel, null);
                    }
                });
    }

    /**
     * 根据Id查询地址详情
     */
    public void addressFindId(String userId, String token, String addressId) {
        long currentTime = TimeUtils.getNowTimeMills();
        String sign = "";
        String secret = "YOUR_SIGN_SECRET";
        String path = "shop/cityUser/api/mime/address/v1/info";
        sign = SignUtil.sign(sign, currentTime, secret, path);
        // As with deleteAddress, addressId travels outside the signature, and the reply is parsed
        // as a single ReceiveAddressItemBean for the activity.
        Api.getMallModelService().addressFindId(currentTime + "", sign, userId, token, addressId)
                .compose(XApi.<ReceiveAddressItemBean>getApiTransformer())
                .compose(XApi.<ReceiveAddressItemBean>getScheduler())
                .compose(getV().<ReceiveAddressItemBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveAddressItemBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().addressFindId(false, null, message);
                    }

                    @Override
                    protected void onSuccess(ReceiveAddressItemBean receiveAddressItemBean) {
                        getV().addressFindId(true, receiveAddressItemBean, null);
                    }
                });
    }

}
