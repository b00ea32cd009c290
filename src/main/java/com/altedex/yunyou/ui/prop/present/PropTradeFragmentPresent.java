/*
 * Serves the prop trade fragment with three signed requests that take only the user id and token:
 * reading the trade contract, accepting it and checking whether search is open. Each request signs
 * the current time with a key constant and a fixed path and sends the same time as text. The
 * stream is bound to the fragment's lifecycle, so getV() must return an attached fragment when the
 * method is called. Results go to the fragment method of the same name as a success flag, the data
 * or null, and an error text.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.InitTradeContractBean;
import com.altedex.yunyou.ui.prop.bean.IsOpenSearchBean;
import com.altedex.yunyou.ui.prop.fragment.PropTradeFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PropTradeFragmentPresent extends XPresent<PropTradeFragment> {
    /**
     * Fetches the InitTradeContractBean for the user; on failure the view gets null data and the
     * error text.
     */
    public void initTradeContract(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/initTradeContract");
        Api.getMineModelService().initTradeContract("" + time, sign, userId, token).compose(XApi.<BaseHttpModel<InitTradeContractBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<InitTradeContractBean>>getScheduler())
                .compose(getV().<BaseHttpModel<InitTradeContractBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<InitTradeContractBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().initTradeContract(false, null, error);
                    }

                    @Override
                    protected void onSuccess(InitTradeContractBean data) {
                        getV().initTradeContract(true, data, null);
                    }
                });
    }


    /**
     * Accepts the trade contract. As with orderTrade, the payload is a bare BaseHttpModel that is
     * passed through to the view unchanged on success.
     */
    public void acceptTradeContract(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/acceptTradeContract");
        Api.getMineModelService().acceptTradeContract("" + time, sign, userId, token).compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().acceptTradeContract(false, null, error);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().acceptTradeContract(true, data, null);
                    }
                });
    }

    /**
     * Asks whether search is open, signing the fixed path "wander/advertising/isOpenSearch".
     */
    public void isOpenSearch(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "AUTH_SIGN_KEY_PLACEHOLDER", "wander/advertising/isOpenSearch");
        Api.getMineModelService().isOpenSearch("" + time, sign, userId, token).compose(XApi.<BaseHttpModel<IsOpenSearchBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IsOpenSearchBean>>getScheduler())
                .compose(getV().<BaseHttpModel<IsOpenSearchBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<IsOpenSearchBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().isOpenSearch(false, null, error);
                    }

                    @Override
                    protected void onSuccess(IsOpenSearchBean data) {
                        // Success reports an empty string instead of null as the error, so the
                        // view has to rely on the flag to tell success from failure.
                        getV().isOpenSearch(true, data, "");
                    }
                });
    }
}
