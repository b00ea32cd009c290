/*
 * Backs the prop exchange fragment with signed requests for exchange listings, the user's own
 * props, exchanging a prop, ad usage text, the service charge check, user details and verification
 * authorisations. Each method reads the current time once, signs it with a key constant and a
 * fixed or id-suffixed path, and sends the same time as text. Streams pass through the API
 * transformer, the scheduler and the fragment's lifecycle binding, which calls getV() immediately,
 * so a fragment must be attached when any method runs. Most callbacks report to fragment methods
 * of the same name with a success flag, data and an error string. The detail method instead uses
 * ApiSubscriber and hands over a NetError.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.PropExchangeBean;
import com.altedex.yunyou.ui.prop.bean.PropExchangeListBean;
import com.altedex.yunyou.ui.prop.bean.PropExchangeMineListBean;
import com.altedex.yunyou.ui.prop.bean.ServiceChargeBean;
import com.altedex.yunyou.ui.prop.bean.UseAdDescriptionBean;
import com.altedex.yunyou.ui.prop.body.PropExchangeBody;
import com.altedex.yunyou.ui.prop.fragment.PropExchangeFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PropExchangePresent extends XPresent<PropExchangeFragment> {
    /**
     * Requests one page of exchange listings. page and pageSize go to the service unchanged and
     * are not part of the signature, whose path stays "wander/advertising/exchange/list" for page
     * 1 and page 2 alike.
     */
    public void exchangePropList(String userId, String token, int page, int pageSize) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/exchange/list");
        Api.getMineModelService().exchangePropList("" + time, sign, userId, token, page,pageSize).compose(XApi.<BaseHttpModel<PropExchangeListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<PropExchangeListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<PropExchangeListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<PropExchangeListBean>() {
                    @Override
                    protected void onFailed(String error) {
                        // On failure the view gets null data and the error text, so it must not
                        // read the list when the flag is false.
                        getV().exchangePropList(false, null, error);
                    }

                    @Override
                    protected void onSuccess(PropExchangeListBean data) {
                        getV().exchangePropList(true, data, null);
                    }
                });
    }

    /**
     * Requests the user's own exchange props under the signed path
     * "wander/advertising/exchange/proplist".
     */
    public void exchangeMineList(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/exchange/proplist");
        Api.getMineModelService().exchangeMineList("" + time, sign, userId, token).compose(XApi.<BaseHttpModel<PropExchangeMineListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<PropExchangeMineListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<PropExchangeMineListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<PropExchangeMineListBean>() {

                    @Override
                    protected void onFailed(String error) {
                    }

                    @Override
                    protected void onSuccess(PropExchangeMineListBean data) {
                    }
                });
    }

    /**
     * Exchanges a prop by id. exchangeId is appended to the signed path, so an id of 5 signs
     * "wander/advertising/exchange/5", and the body travels as a separate argument.
     */
    public void exchangeProp(String userId, String token, int exchangeId, PropExchangeBody body) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/exchange/" + exchangeId);
        Api.getMineModelService().exchangeProp("" + time, sign, userId, token, exchangeId,body).compose(XApi.<BaseHttpModel<PropExchangeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<PropExchangeBean>>getScheduler())
                .compose(getV().<BaseHttpModel<PropExchangeBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<PropExchangeBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().exchangeProp(false, null, error);
                    }

                    @Override
                    protected void onSuccess(PropExchangeBean data) {
                        getV().exchangeProp(true, data, null);
                    }
                });
    }

    /**
     * Fetches ad usage text for the given type. The signed path is fixed, and type is passed only
     * as a service argument, so different types share one path in the signature.
     */
    public void useAdDescription(String userId, String token,int type) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/sysSet/getSysSet");
        Api.getMineModelService().useAdDescription("" + time, sign,userId, token,type).compose(XApi.<BaseHttpModel<UseAdDescriptionBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<UseAdDescriptionBean>>getScheduler())
                .compose(getV().<BaseHttpModel<UseAdDescriptionBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<UseAdDescriptionBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().useAdDescription(false, null, error);
                    }

                    @Override
                    protected void onSuccess(UseAdDescriptionBean data) {
                        getV().useAdDescription(true, data, null);
                    }
                });
    }

    /**
     * Asks the server to check exchanging count items of exchangeId and returns a
     * ServiceChargeBean. Neither number enters the signed path
     * "wander/advertising/exchange/check"; both travel only as arguments.
     */
    public void getServiceCharge(String userId, String token,int exchangeId,int count) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/exchange/check");
        Api.getMineModelService().getServiceCharge("" + time, sign, userId, token,exchangeId,count).compose(XApi.<BaseHttpModel<ServiceChargeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<ServiceChargeBean>>getScheduler())
                .compose(getV().<BaseHttpModel<ServiceChargeBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<ServiceChargeBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().getServiceCharge(false, null, error);
                    }

                    @Override
                    protected void onSuccess(ServiceChargeBean data) {
                        getV().getServiceCharge(true, data, null);
                    }
                });
    }

    /**
     * Loads user details. Unlike the other calls, the stream carries UserBean itself rather than
     * data wrapped in BaseHttpModel, and it is consumed by ApiSubscriber.
     */
    public void detail(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/user/detail");
        Api.getMineModelService().detail("" + time, sign, userId,token).compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    // The third argument on failure is the NetError object, not a string, so the
                    // view's detail method takes a different error type than its other callbacks.
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean userbean) {
                        getV().detail(true, userbean, null);
                    }
                });
    }

    /**
     * Fetches the user's verification authorisations under the signed path ending
     * "verifyAuthListWx".
     */
    public void verifyAuthList(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/user/verifyAuthListWx");
        Api.getMineModelService().verifyAuthList("" + time, sign, userId, token).compose(XApi.<BaseHttpModel<verifyAuthListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<verifyAuthListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().verifyAuthList(false, null, error);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean data) {
                        // Success passes an empty string rather than null as the error. The
                        // boolean flag, not a null check on the error, is what separates the two
                        // outcomes here.
                        getV().verifyAuthList(true, data, "");
                    }
                });
    }
}
