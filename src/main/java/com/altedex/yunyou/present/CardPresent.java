/*
 * Backs QQJDTActivity with three signed calls: exchanging a card, loading the user's detail and
 * binding a card by auth code. Each captures one timestamp, signs an empty payload with it, and
 * passes userId and token to the mine service. Results come back through ApiSubscriber, so the
 * view gets (true, bean, null) or (false, null, NetError) in its method of the same name.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.QQJDTActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CardPresent extends XPresent<QQJDTActivity> {

    /**
     * No body or extra parameter is sent, so the signature covers only the time and the fixed
     * exchange path.
     */
    public void exchangeCard(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        Api.getMineModelService().exchangeCard(
                time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/card/exchangeCardNew"), userId, token)
                .compose(XApi.<ExchangeCodeBean>getApiTransformer())
                .compose(XApi.<ExchangeCodeBean>getScheduler())
                .compose(getV().<ExchangeCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ExchangeCodeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().exchangeCard(false, null, error);
                    }

                    @Override
                    public void onNext(ExchangeCodeBean baseBean) {
                        getV().exchangeCard(true, baseBean, null);
                    }
                });
    }

    public void detail(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // Uses sign rather than signUser, so the userId argument is not passed to the signer here.
        Api.getMineModelService().detail(
                time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/user/detail"), userId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean baseBean) {
                        getV().detail(true, baseBean, null);
                    }
                });
    }

    public void authcodebind(String userId, String token, String authCode) {
        long time = TimeUtils.getNowTimeMills();
        // The auth code goes into the signed path and is also sent as its own argument; for code
        // "AB12" the signed path is "wander/card/authcodebind/AB12".
        String url = "wander/card/authcodebind/" + authCode;
        Api.getMineModelService().authcodebind(
                time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", url), userId, token, authCode)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed bind reports the NetError so the view can read the failure
                        // type, not only a message.
                        getV().authcodebind(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseBean) {
                        getV().authcodebind(true, baseBean, null);
                    }
                });
    }
}
