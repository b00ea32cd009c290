/*
 * Requests one page of the user's trade list for the wait-for-receive fragment and reports the
 * result to it. The request and callback logic match PropWaitForPayPresent step for step, and only
 * the view type differs. Any difference in the returned list comes from the status, tradeType and
 * circle values the caller supplies.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.ui.prop.fragment.PropWaitFoReceiveFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PropWaitForReceivePresent extends XPresent<PropWaitFoReceiveFragment> {
    /**
     * All seven parameters are strings; pageNum and pageSize are forwarded as given, so the caller
     * is responsible for their format.
     */
    public void myTradeList(String userId, String token, String pageNum , String pageSize, String status,String tradeType, String circle){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        // The signed body is empty because this request carries its values as separate service
        // arguments rather than as a serialized body.
        String bodyJson = "";
        // Only circle goes into the signed path, e.g. "3" gives
        // "wander/advertising/myTradeList/3"; paging values are not signed.
        String path = "wander/advertising/myTradeList/" + circle ;
        // The service takes circle third, ahead of pageNum, pageSize, status and tradeType.
        Api.getMineModelService().myTradeList(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token,circle,pageNum,pageSize,status,tradeType)
                .compose(XApi.<BaseHttpModel<TradeListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TradeListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeListBean>(){
                               // Failure passes null for the list along with the message; success
                               // passes the list with a null message.
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().myTradeList(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(TradeListBean tradeListBean) {
                                   getV().myTradeList(true,tradeListBean,null);
                               }
                           }
                );
    }


}
