package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.WalletBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.WalletActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class WalletPresent extends XPresent<WalletActivity> {

        /**
         * The view receives exactly one of bean or error: success passes a null error, failure a
         * null bean. bindToLifecycle stops delivery once the activity's lifecycle ends, so
         * callbacks never reach a destroyed screen.
         */
        public void myWallet(String userId,String token) {
                long time = TimeUtils.getNowTimeMills();
                Api.getMineModelService().myWallet(time + "", SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/user/myWallet"), userId,token)
                        .compose(XApi.<WalletBean>getApiTransformer())
                        .compose(XApi.<WalletBean>getScheduler())
                        .compose(getV().<WalletBean>bindToLifecycle())
                        .subscribe(new ApiSubscriber<WalletBean>() {
                                @Override
                                protected void onFail(NetError error) {
                                        // The bean is null here, so WalletActivity.myWallet must
                                        // null-check it before reading a code.
                                        getV().myWallet(false, null, error);
                                }

                                @Override
                                public void onNext(WalletBean bean) {
                                        getV().myWallet(true, bean, null);
                                }
                        });
        }
}
