/*
 * Issues six signed requests for the prop search result screen and passes each outcome to the
 * bound activity. Every method reads the clock once and signs that time together with a body
 * string and a relative path. It then passes the same timestamp, as a string, to the service call,
 * so the signature and the timestamp describe one instant. Each Observable runs through the API
 * transformer, the scheduler transformer and the view's lifecycle binding, in that order, before a
 * subscriber turns the result into a view callback of the form (success flag, result or null,
 * error). Only tradeType signs a non-empty body; the rest sign an empty string. The class keeps no
 * fields, so calls share no state.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.prop.TradeTypeBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.activity.PropSearchResultActivity;
import com.altedex.yunyou.ui.prop.bean.InitTradeContractBean;
import com.altedex.yunyou.ui.prop.bean.OpenORCloseBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

import java.util.Map;

public class PropSearchResultPresent extends XPresent<PropSearchResultActivity> {
    /**
     * Sends bodyMap as the request body and also, serialized by fastjson, as the signed JSON. A
     * change to the map between serialization and sending would make the two differ. The type
     * value is passed to the service and also appended to the signed path.
     */
    public void tradeType(String userId, String token, String type, Map<String,Object> bodyMap ){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = JSON.toJSONString(bodyMap);
        // For example, type "1" yields the signed path "wander/advertising/trade/1".
        String path = "wander/advertising/trade/" + type;
        // nowTimeMills is sent as a decimal string and also fed into the signature, so both refer
        // to the same instant; reading the clock twice could make them disagree.
        Api.getMineModelService().tradeType(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token,type,bodyMap)
                .compose(XApi.<BaseHttpModel<TradeTypeBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeTypeBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TradeTypeBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeTypeBean>(){
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().tradeType(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(TradeTypeBean tradeTypeBean) {
                        // On success the message argument is an empty string, while
                        // initTradeContract and acceptTradeContract pass null. View code that
                        // inspects the message sees both forms.
                        getV().tradeType(true,tradeTypeBean,"");
                    }
                });
    }


    /**
     * Signs an empty body and a fixed path, so only the user id, token and timestamp vary between
     * calls.
     */
    public void initTradeContract(String userId , String token ){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        String path = "wander/advertising/initTradeContract";
        Api.getMineModelService().initTradeContract(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token)
                .compose(XApi.<BaseHttpModel<InitTradeContractBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<InitTradeContractBean>>getScheduler())
                .compose(getV().<BaseHttpModel<InitTradeContractBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<InitTradeContractBean>(){
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().initTradeContract(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(InitTradeContractBean initTradeContractBean) {
                                   // The message argument is null on success here, unlike
                                   // tradeType, which passes an empty string.
                                   getV().initTradeContract(true,initTradeContractBean,null);
                               }
                           }
                );
    }

    /**
     * The response payload is typed as another BaseHttpModel, so on success the view receives that
     * inner model rather than a dedicated bean. On failure it receives null in its place.
     */
    public void acceptTradeContract(String userId , String token ){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        String path = "wander/advertising/acceptTradeContract";
        Api.getMineModelService().acceptTradeContract(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token)
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<BaseHttpModel>>getScheduler())
                .compose(getV().<BaseHttpModel<BaseHttpModel>>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>(){
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().acceptTradeContract(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(BaseHttpModel o) {
                                   getV().acceptTradeContract(true,o,null);
                               }
                           }
                );
    }

    //获取用户信息
    public void detail(String userId, String token){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        String path = "wander/user/detail";
        // Unlike the other methods in this class, this one subscribes with ApiSubscriber, so a
        // failure reaches the view as a NetError instead of a message string.
        Api.getMineModelService().detail(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token)
                .compose(XApi.<BaseHttpModel<UserBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<UserBean>>getScheduler())
                .compose(getV().<BaseHttpModel<UserBean>>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>(){
                               @Override
                               protected void onFail(NetError error) {
                                   getV().detail(false,null,error);
                               }

                               // onNext delivers the unwrapped UserBean, and the error argument is
                               // null on success.
                               @Override
                               public void onNext(UserBean userBean) {
                                   getV().detail(true,userBean,null);
                               }
                           }
                );

    }

    //校验用户认证列表
    public void verifyAuthList(String userId, String token){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        String path = "wander/user/verifyAuthListWx";
        // The signed path ends in "verifyAuthListWx" although the method and the service call are
        // named verifyAuthList. The path string, not the method name, enters the signature.
        Api.getMineModelService().verifyAuthList(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token)
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<verifyAuthListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<verifyAuthListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>(){
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().verifyAuthList(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(verifyAuthListBean verifyAuthListBean) {
                                   getV().verifyAuthList(true,verifyAuthListBean,"");
                               }
                           }
                );

    }

    //获取道具开关状态
    public void openORclose(String userId, String token){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        String path = "wander/advertising/openORclose";
        // Uses the same empty-body signing as the other parameterless requests. The view gets an
        // OpenORCloseBean with an empty message on success, or null and the message on failure.
        Api.getMineModelService().openORclose(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token)
                .compose(XApi.<BaseHttpModel<OpenORCloseBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<OpenORCloseBean>>getScheduler())
                .compose(getV().<BaseHttpModel<OpenORCloseBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<OpenORCloseBean>(){
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().openORclose(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(OpenORCloseBean openORCloseBean) {
                                   getV().openORclose(true,openORCloseBean,"");
                               }
                           }
                );

    }

}
