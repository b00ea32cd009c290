/*
 * Backs the prop-trading BuyFragment with seven independent server calls: a public index set list,
 * props by trade type, starting and accepting a trade contract, a sell-permission check, the
 * user's verification list and a switch check. Every method signs its path with the current time
 * and an empty body, then calls the public or mine service. Each answers BuyFragment through a
 * same-named method with a success flag, the bean or null, and a message or error. All calls are
 * bound to the fragment's lifecycle and share no state.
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
import com.altedex.yunyou.ui.prop.fragment.BuyFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

import java.util.Map;

public class BuyFragmentPresent extends XPresent<BuyFragment> {

    /**
     * 获取fragment数据
     *
     * @param setId
     */
    public void indexSetList(int setId) {
        // The time is kept as text because the service takes it as a string; it is parsed back to
        // a long for signing, so both see the same digits.
        String time = TimeUtils.getNowTimeMills() + "";
        String url="indexSetList/"+setId;
        // The signed path is built in two steps. For setId 5 it reads
        // "wander/public/indexSetList/5". setId is also passed to the service call, so the two must
        // agree.
        url="wander/public/"+url;
        String sign=SignUtil.sign("",Long.parseLong(time),"YOUR_SIGN_SECRET",url);
        // This is the only call here on the public service; it takes the user id from
        // SignUtil.getUserId() and sends no token.
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), time, sign, setId)
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IndexSetListBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // Failure gives a null bean, so the view must not read list data from it
                        // in this branch.
                        getV().indexSetList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(IndexSetListBean bean) {
                        getV().indexSetList(true, bean, "");
                    }
                });
    }

    /**
     * 根据交易方式获取道具
     */
    public void tradeType(String userId,String token,String tradeType, Map<String,Object> params) {
        // One clock read serves both the signature and the time argument, because reading the
        // clock twice could give values that differ.
        long time = TimeUtils.getNowTimeMills();
        // The trade type becomes part of the signed path, so a tradeType of "2" gives
        // "wander/advertising/trade/2"; params are sent but not signed.
        String url = "wander/advertising/trade/" + tradeType;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        // The same tradeType string goes into the service call, so it must match the one signed
        // above.
        Api.getMineModelService().tradeType(time + "", sign, userId, token, tradeType, params)
                .compose(XApi.<BaseHttpModel<TradeTypeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeTypeBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeTypeBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().tradeType(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(TradeTypeBean bean) {
                        getV().tradeType(true, bean, "");
                    }
                });
    }

    /**
     * 发起合约交易
     */
    public void initTradeContract(String userId,String token) {
        // Accepting uses its own path with the same empty-body signing, and this class does not
        // enforce any order between initTradeContract and acceptTradeContract.
        String url = "wander/advertising/initTradeContract";
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        // The signature covers only the empty body, the time and the fixed path, since nothing is
        // sent besides the user id and token.
        Api.getMineModelService().initTradeContract(time + "", sign, userId,token)
                .compose(XApi.<BaseHttpModel<InitTradeContractBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<InitTradeContractBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<InitTradeContractBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().initTradeContract(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(InitTradeContractBean bean) {
                        getV().initTradeContract(true, bean, null);
                    }
                });
    }

    /**
     * 接受合约交易
     */
    public void acceptTradeContract(String userId, String token) {
        String url = "wander/advertising/acceptTradeContract";
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        // This answer has no dedicated bean; the whole BaseHttpModel is forwarded on success.
        Api.getMineModelService().acceptTradeContract(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().acceptTradeContract(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel bean) {
                        getV().acceptTradeContract(true, bean, null);
                    }
                });
    }

    /**
     * 判断是否可以出售
     */
    public void isCanSell(String userId, String token) {
        String url = "wander/advertising/isCanSell";
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        // Unlike the other methods, this uses ApiSubscriber, so the view gets the NetError object
        // on failure instead of a message string, and onNext supplies the success path.
        Api.getMineModelService().isCanSell(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<IsCanSellBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<IsCanSellBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<IsCanSellBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The view's third argument here is a NetError, and it is null on success.
                        getV().isCanSell(false, null, error);
                    }

                    @Override
                    public void onNext(IsCanSellBean bean) {
                        getV().isCanSell(true, bean, null);
                    }
                });
    }

    /**
     * 获取认证信息
     */
    public void verifyAuthList(String userId, String token) {
        // The signed path ends in verifyAuthListWx while the service method is named
        // verifyAuthList; the signature covers the path, not the method name.
        String url = "wander/user/verifyAuthListWx";
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        Api.getMineModelService().verifyAuthList(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().verifyAuthList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(verifyAuthListBean bean) {
                        getV().verifyAuthList(true, bean, "");
                    }
                });
    }

    /**
     * 判断开关是否开启
     */
    public void openORclose(String userId, String token) {
        String url = "wander/advertising/openORclose";
        long time = TimeUtils.getNowTimeMills();
        String sign = SignUtil.sign("", time, "YOUR_SIGN_SECRET", url);
        Api.getMineModelService().openORclose(time + "", sign, userId ,token)
                .compose(XApi.<BaseHttpModel<OpenORCloseBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<OpenORCloseBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<OpenORCloseBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        getV().openORclose(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(OpenORCloseBean bean) {
                        // Success passes an empty string as the message, as indexSetList,
                        // tradeType and verifyAuthList do, while initTradeContract and
                        // acceptTradeContract pass null.
                        getV().openORclose(true, bean, "");
                    }
                });
    }
}
