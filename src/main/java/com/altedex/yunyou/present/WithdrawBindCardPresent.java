/*
 * Runs the bank-card and withdrawal requests of WithdrawBindCardActivity. bankInfo reads card data
 * with an empty signed string, while getBindBank and withdrawal send a body and sign its fastjson
 * JSON. Each request signs with the current time, API_KEY and a wander/wallet path, and sends the
 * time and signature before userId and token. Results come back as (true, result, null) or (false,
 * null, message). getBindBank answers through the view's bindByUser, which carries its path's name
 * rather than its own.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.BindCardBody;
import com.altedex.yunyou.body.WithdrawalBody;
import com.altedex.yunyou.mobel.BankInfoBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.wallet.activity.WithdrawBindCardActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class WithdrawBindCardPresent extends XPresent<WithdrawBindCardActivity> {
    // 签名密钥
    private static final String API_KEY = "YOUR_API_SECRET";

    /**
     * 获取银行卡列表
     */
    public void bankInfo(String userId, String token) {
        long nowTime= TimeUtils. getNowTimeMills ();
        String strJson="";
        // Only userId and token go with the signature; the signed string is empty.
        Api.getMineModelService().bankInfo(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "wander/wallet/bankInfo"),userId,token)
                .compose(XApi.<BankInfoBean>getApiTransformer())
                .compose(XApi.<BankInfoBean>getScheduler())
                .compose(getV().<BankInfoBean> bindToLifecycle())
                .subscribe(new BaseSubscriber<BankInfoBean>() {
                    @Override
                    protected void onSuccess(BankInfoBean bean) {
                        // The activity receives the BankInfoBean unchanged, with a null message.
                        getV().bankInfo(true, bean,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().bankInfo(false, null,errorMsg);
                    }

                });
    }

    /**
     * 银行卡认证接口
     */
    public void getBindBank(String userId, String token, BindCardBody bindCardBody) {
        long nowTime= TimeUtils. getNowTimeMills ();
        // The whole BindCardBody is serialised and signed, so its content enters the signature
        // along with the time.
        String strJson=JSON.toJSONString(bindCardBody);
        // The presenter method getBindBank, the service method bindCard, the signed path
        // bindByUser and the view callback bindByUser all belong to this one request. Renaming one
        // does not rename the others.
        Api.getMineModelService().bindCard(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "wander/wallet/bindByUser"),userId,token,bindCardBody)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel> bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().bindByUser(true, baseHttpModel,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // A failed binding reaches the activity as a message with a null model.
                        getV().bindByUser(false, null,errorMsg);
                    }

                });
    }

    /**
     * 提现接口
     */
    public void withdrawal(String userId, String token, WithdrawalBody withdrawalBody) {
        long nowTime= TimeUtils. getNowTimeMills ();
        // As with binding, the WithdrawalBody's JSON is what gets signed, while the body object
        // itself is passed to the service call.
        String strJson=JSON.toJSONString(withdrawalBody);
        Api.getMineModelService().withdrawal(nowTime+"",
                SignUtil.sign(strJson,nowTime,API_KEY,
                        "wander/wallet/withdrawal"),userId,token,withdrawalBody)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel> bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        // The withdrawal outcome is handed over as a plain BaseHttpModel.
                        getV().withdrawal(true, baseHttpModel,null);

                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        // On failure the activity gets BaseSubscriber's error text and a null
                        // model.
                        getV().withdrawal(false, null,errorMsg);
                    }

                });
    }
}
