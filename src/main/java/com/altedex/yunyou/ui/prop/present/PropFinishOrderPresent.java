package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.ui.prop.fragment.PropFinishOrderFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Presenter for the finished-orders list. It forwards each trade query to the API and relays the
 * outcome to PropFinishOrderFragment.
 */
public class PropFinishOrderPresent extends XPresent<PropFinishOrderFragment> {

    //按照方向查询我的交易列表
    public void myTradeList(String userId, String token, String current, String size, String status, String tradeType, String circle) {
        long time = TimeUtils.getNowTimeMills();
        // circle is used both in the signed path and as a request argument, so both must see
        // the same value. For example, "1" gives "wander/advertising/myTradeList/1". A null
        // circle becomes the text "null" here.
        String url = "wander/advertising/myTradeList/"+circle;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        // The paging values, status and tradeType go to the request but are left out of the signed
        // path.
        Api.getMineModelService().myTradeList(time + "", sign, userId, token, circle, current, size, status, tradeType)
                .compose(XApi.<BaseHttpModel<TradeListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TradeListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeListBean>() {
                    @Override
                    protected void onSuccess(TradeListBean data) { getV().myTradeList(true, data, null); }
                    @Override
                    protected void onFailed(String error) {
                        getV().myTradeList(false, null, error);
                    }
                });
    }

}
