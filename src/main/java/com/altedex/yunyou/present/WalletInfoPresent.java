/*
 * Runs two independent wallet queries for WalletActivity. myWalletInfo fetches a WalletInfoBean
 * from wander/wallet/wallet-info, and signUserInfo fetches a SignUserInfoBean from
 * wander/wallet/signUserInfo. Both sign an empty string with the current time and API_KEY and send
 * only userId and token besides the signature. They report to the activity method of the same
 * name. Nothing orders the two calls, so their results may arrive in either order.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.SignUserInfoBean;
import com.altedex.yunyou.mobel.WalletInfoBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.wallet.activity.WalletActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class WalletInfoPresent extends XPresent<WalletActivity> {
    // 签名密钥
    private static final String API_KEY = "YOUR_API_SECRET";

    /**
     * The presenter method myWalletInfo calls the service method walletInfo. Its signed path uses
     * a hyphen (wallet-info), while signUserInfo's path is camel case.
     */
    public void myWalletInfo(String userId, String token){
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        Api.getMineModelService().walletInfo(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "wander/wallet/wallet-info"),userId,token)
                .compose(XApi.<WalletInfoBean>getApiTransformer())
                .compose(XApi.<WalletInfoBean>getScheduler())
                .compose(getV().<WalletInfoBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<WalletInfoBean>() {
                    @Override
                    protected void onSuccess(WalletInfoBean bean) {
                        // The bean reaches the activity with a null error.
                        getV().myWalletInfo(true, bean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // Failures carry only BaseSubscriber's message text and a null bean.
                        getV().myWalletInfo(false, null,errorMsg);
                    }

                });
    }
    /**
     * This request runs separately from myWalletInfo, and its subscription is bound to the
     * activity's lifecycle on its own.
     */
    public void signUserInfo(String userId, String token){
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        Api.getMineModelService().signUserInfo(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "wander/wallet/signUserInfo"),userId,token)
                .compose(XApi.<SignUserInfoBean>getApiTransformer())
                .compose(XApi.<SignUserInfoBean>getScheduler())
                .compose(getV().<SignUserInfoBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<SignUserInfoBean>() {
                    @Override
                    protected void onSuccess(SignUserInfoBean bean) {
                        // On success the activity receives the SignUserInfoBean with a null
                        // message.
                        getV().signUserInfo(true, bean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // A failure gives the activity the error text and a null bean.
                        getV().signUserInfo(false, null,errorMsg);
                    }

                });
    }
}
