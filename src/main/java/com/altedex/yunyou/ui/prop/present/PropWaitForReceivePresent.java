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

/**
 * Presenter for the waiting-for-receipt list. It makes the same request as PropWaitForPayPresent
 * and differs only in its view.
 */
public class PropWaitForReceivePresent extends XPresent<PropWaitFoReceiveFragment> {
    public void myTradeList(String token, String userId, String pageNum , String pageSize, String pageTime,String isBuy, String status){
        final long nowTimeMills = TimeUtils.getNowTimeMills();
        String bodyJson = "";
        // Only status goes into the signed path, e.g. "3" gives
        // "wander/advertising/myTradeList/3"; paging values are not signed.
        String format = "wander/advertising/myTradeList/" + status ;
        // The service takes status third, ahead of pageNum, pageSize, pageTime and isBuy.
        Api.getMineModelService().myTradeList(nowTimeMills + "", SignUtil.sign(bodyJson, nowTimeMills, "YOUR_SIGN_SECRET", format),
                token,userId,status,pageNum,pageSize,pageTime,isBuy)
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
                                   getV().myTradeList(true,tradeListBean,null);
                               }
                           }
                );
    }


}
