/*
 * Asks the server for the user's trade list and hands the outcome to PropFreezeOrderFragment.
 * myTradeList reads the clock once, signs the path built from circle with that time, then sends
 * the same time as text with the signature, credentials, paging values, status and tradeType. The
 * reply runs through the library's API and scheduler transformers and is tied to the fragment's
 * lifecycle. The fragment's myTradeList then receives either (true, data, null) or (false, null,
 * error).
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.ui.prop.fragment.PropFreezeOrderFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PropFreezeOrderPresent extends XPresent<PropFreezeOrderFragment> {

    //按照方向查询我的交易列表
    public void myTradeList(String userId, String token, String current, String size, String status, String tradeType, String circle) {
        long time = TimeUtils.getNowTimeMills();
        // circle is appended to the signed path and also passed to the request, so the two
        // must match. A null value is concatenated as "null".
        String url = "wander/advertising/myTradeList/"+circle;
        // Only the empty first argument, the time, the key and this path go into the signature, so
        // current, size, status and tradeType are not among the signed values.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        // time + "" sends the same millisecond value that was signed, for example 12345 becomes
        // "12345".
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
