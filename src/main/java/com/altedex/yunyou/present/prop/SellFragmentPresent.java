/*
 * Presenter for the sell screen that wraps seven signed network calls and reports each result to
 * the attached SellFragment. Each method reads the current time once and signs a request path with
 * it through SignUtil.sign. It sends that same time as a string with the signature, then passes
 * the response through XApi's API and scheduler transformers and the view's lifecycle binding
 * before subscribing. Each subscriber calls the view method of the same name with a success flag,
 * the data or null, and an error value. The methods share no state besides SIGN_KEY, so they can
 * be called in any order.
 */
package com.altedex.yunyou.present.prop;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.prop.TradeTypeBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.InitTradeContractBean;
import com.altedex.yunyou.ui.prop.bean.IsCanSellBean;
import com.altedex.yunyou.ui.prop.bean.OpenORCloseBean;
import com.altedex.yunyou.ui.prop.fragment.SellFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

import java.util.Map;

public class SellFragmentPresent extends XPresent<SellFragment> {
    // key used to sign requests
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    /**
     * Fetches index settings for the given type from the public service. The view must already be
     * attached when this is called, because getV() is dereferenced while the chain is built, not
     * only inside the callbacks.
     */
    public void indexSetList(int type) {
        long time = TimeUtils.getNowTimeMills();
        // The type is appended to the signed path, so type 2 signs wander/public/indexSetList/2,
        // and the same int is also passed to the service call.
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/public/indexSetList/" + type);
        // No token is sent here, and the user id comes from SignUtil.getUserId() rather than from
        // a caller argument. time + "" turns the millisecond value into its decimal string, so
        // 12345 becomes "12345", the same number that was signed.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(),time + "",sign, type)
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<IndexSetListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().indexSetList(false, null, err);
                    }

                    @Override
                    protected void onSuccess(IndexSetListBean data) {
                        // On success the error argument is an empty string, while
                        // initTradeContract and acceptTradeContract pass null, so view code must
                        // not assume one convention across callbacks.
                        getV().indexSetList(true, data, "");
                    }
                });
    }

    /**
     * Sends args to the service as a map alongside the user id and token. The args are not signed:
     * only the path with tradeType appended is, so tradeType "1" signs wander/advertising/trade/1.
     */
    public void tradeType(String userId, String token, String tradeType, Map<String, Object> args) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/advertising/trade/" + tradeType);
        Api.getMineModelService().tradeType(time + "",sign,userId, token,tradeType,args)
                .compose(XApi.<BaseHttpModel<TradeTypeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeTypeBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TradeTypeBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeTypeBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().tradeType(false, null, err);
                    }

                    @Override
                    protected void onSuccess(TradeTypeBean data) {
                        getV().tradeType(true, data, "");
                    }
                });
    }

    public void initTradeContract(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/advertising/initTradeContract");
        Api.getMineModelService().initTradeContract(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<InitTradeContractBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<InitTradeContractBean>>getScheduler())
                .compose(getV().<BaseHttpModel<InitTradeContractBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<InitTradeContractBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().initTradeContract(false, null, err);
                    }

                    @Override
                    protected void onSuccess(InitTradeContractBean data) {
                        // The view gets a null error on success here, not an empty string.
                        getV().initTradeContract(true, data, null);
                    }
                });
    }

    public void acceptTradeContract(String userId, String token) {
        /**
         * 接受卖家py合约
         */
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/advertising/acceptTradeContract");
        // The response is typed BaseHttpModel<BaseHttpModel>, so onSuccess receives a bare
        // BaseHttpModel rather than a dedicated bean, and the view gets that object as its data.
        Api.getMineModelService().acceptTradeContract(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().acceptTradeContract(false, null, err);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel data) {
                        getV().acceptTradeContract(true, data, null);
                    }
                });
    }

    public void isCanSell(String userId, String token) {
        /**
         * 卖家出售权益
         */
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/advertising/isCanSell");
        // Uses ApiSubscriber instead of BaseSubscriber, so a failure reaches the view as the
        // NetError object rather than a message string, and success arrives through onNext. The
        // view's isCanSell therefore takes a NetError as its third argument.
        Api.getMineModelService().isCanSell(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<IsCanSellBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IsCanSellBean>>getScheduler())
                .compose(getV().<BaseHttpModel<IsCanSellBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<IsCanSellBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().isCanSell(false, null, error);
                    }

                    @Override
                    public void onNext(IsCanSellBean data) {
                        getV().isCanSell(true, data, null);
                    }
                });
    }

    public void verifyAuthList(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        // The signed path ends in verifyAuthListWx while the service method is verifyAuthList; the
        // signature follows this string, not the method name.
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/user/verifyAuthListWx");
        Api.getMineModelService().verifyAuthList(time + "",sign,userId,token)
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<verifyAuthListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().verifyAuthList(false,null,err);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean data) {
                        getV().verifyAuthList(true,data,"");
                    }
                });
    }

    /**
     * No argument chooses between opening and closing. The request carries only the user id and
     * token, and the outcome comes back in OpenORCloseBean.
     */
    public void openORclose(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, SIGN_KEY, "wander/advertising/openORclose");
        Api.getMineModelService().openORclose(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<OpenORCloseBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<OpenORCloseBean>>getScheduler())
                .compose(getV().<BaseHttpModel<OpenORCloseBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<OpenORCloseBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().openORclose(false, null, err);
                    }

                    @Override
                    protected void onSuccess(OpenORCloseBean data) {
                        getV().openORclose(true, data, "");
                    }
                });
    }
}
