/*
 * Loads one page of the user's trade list for the wait-for-pay fragment and hands the result back
 * to it. myTradeList signs an empty body with the current time and a path built from circle, then
 * sends the request. After the transformer, scheduler and lifecycle steps, it calls the fragment's
 * myTradeList with a success flag, the TradeListBean or null, and an error message or null.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.ui.prop.fragment.PropWaitForPayFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PropWaitForPayPresent extends XPresent<PropWaitForPayFragment> {
    public void myTradeList(String userId, String token, String pageNum , String pageSize, String status,String tradeType, String circle){
        // The paging values arrive as strings and are forwarded unchanged; nothing here parses or
        // range-checks them.
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        // Only circle goes into the signed path; the paging values and tradeType are passed as
        // separate arguments.
        String path = "wander/advertising/myTradeList/" + circle ;
        // The service takes circle before the paging values, which differs from this method's
        // parameter order.
        Api.getMineModelService().myTradeList(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", path),
                userId,token,circle,pageNum,pageSize,status,tradeType)
                .compose(XApi.<BaseHttpModel<TradeListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TradeListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeListBean>(){
                               @Override
                               protected void onFailed(String errorMsg) {
                                   getV().myTradeList(false,null,errorMsg);
                               }

                               @Override
                               protected void onSuccess(TradeListBean tradeListBean) {
                                   // Success passes null as the message, and failure passes null
                                   // as the list.
                                   getV().myTradeList(true,tradeListBean,null);
                               }
                           }
                );
    }


}
