/*
 * Drives a single trade order screen: fetching its details, uploading payment proof, confirming
 * completion, cancelling, uploading an image and fetching an index set list by id, each reporting
 * back to PropOrderDetailsActivity. Every method reads the clock once, signs a path with that
 * time, and sends the same time as text with the signature to a service obtained from Api. The
 * order methods build the path from orderId and tradeId and also pass both IDs to the request, so
 * the two must match. Results reach a same-named activity method as a success flag, data and an
 * error, with null in whichever slot does not apply.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.NewUploadImgBean;
import com.altedex.yunyou.ui.prop.activity.PropOrderDetailsActivity;
import com.altedex.yunyou.ui.prop.bean.TradeDetailBean;
import com.altedex.yunyou.ui.prop.body.CancelOrderBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PropOrderDetailsPresent extends XPresent<PropOrderDetailsActivity> {

    //买卖指令详情
    public void detailTrade(String userId, String token, String orderId, String tradeId) {
        // One timestamp feeds both the signature and the request; reading the clock twice could
        // let the two values differ.
        long time = TimeUtils.getNowTimeMills();
        // Example: orderId "12" and tradeId "5" give "wander/advertising/detailTrade/12/5"; a null
        // ID is concatenated as "null".
        String url = "wander/advertising/detailTrade/"+orderId+"/"+tradeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        Api.getMineModelService().detailTrade(time + "", sign, userId, token, orderId, tradeId)
                .compose(XApi.<BaseHttpModel<TradeDetailBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<TradeDetailBean>>getScheduler())
                .compose(getV().<BaseHttpModel<TradeDetailBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<TradeDetailBean>() {
                    @Override
                    protected void onSuccess(TradeDetailBean data) { getV().detailTrade(true, data, null); }
                    @Override
                    protected void onFailed(String error) {
                        getV().detailTrade(false, null, error);
                    }
                });
    }

    //上传支付证明
    public void payOrderTrade(String userId, String token, String orderId, String tradeId, List<String> imgList) {
        long time = TimeUtils.getNowTimeMills();
        String url = "wander/advertising/payOrderTrade/"+orderId+"/"+tradeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        // imgList goes to the request but is not among the values passed to SignUtil.sign, which
        // sees only the time and this path.
        Api.getMineModelService().payOrderTrade(time + "", sign, userId, token, orderId, tradeId, imgList)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel data) { getV().payOrderTrade(true, data, null); }
                    @Override
                    protected void onFailed(String error) {
                        getV().payOrderTrade(false, null, error);
                    }
                });
    }

    //确认完成订单
    public void finishOrderTrade(String userId, String token, String orderId, String tradeId) {
        long time = TimeUtils.getNowTimeMills();
        String url = "wander/advertising/finishOrderTrade/"+orderId+"/"+tradeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        // Only the IDs, credentials, time and signature are sent; there is no request body.
        Api.getMineModelService().finishOrderTrade(time + "", sign, userId, token, orderId, tradeId)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel data) { getV().finishOrderTrade(true, data, null); }
                    @Override
                    protected void onFailed(String error) {
                        getV().finishOrderTrade(false, null, error);
                    }
                });
    }

    //取消订单
    public void cancelOrderTrade(String userId, String token, String orderId, String tradeId, CancelOrderBody body) {
        long time = TimeUtils.getNowTimeMills();
        String url = "wander/advertising/cancelOrderTrade/"+orderId+"/"+tradeId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        // body travels with the request but is not passed to SignUtil.sign.
        Api.getMineModelService().cancelOrderTrade(time + "", sign, userId, token, orderId, tradeId, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onSuccess(BaseHttpModel data) { getV().cancelOrderTrade(true, data, null); }
                    @Override
                    protected void onFailed(String error) {
                        getV().cancelOrderTrade(false, null, error);
                    }
                });
    }

    //上传图片
    public void newUploadImage(Map<String, RequestBody> parts) {
        long time = TimeUtils.getNowTimeMills();
        String url = "wander/public/uploadImage";
        // The signed path is fixed, so the parts map is not among the signed values.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        // userId comes from SignUtil.getUserId rather than a parameter. This chain is bound to
        // the activity's lifecycle, so its callbacks do not run after the activity is gone.
        Api.getPublicModelService().newUploadImage(SignUtil.getUserId(), time + "", sign, parts)
                .compose(XApi.<BaseHttpModel<NewUploadImgBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<NewUploadImgBean>>getScheduler())
                .compose(getV().<BaseHttpModel<NewUploadImgBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseSubscriber<NewUploadImgBean>() {
                    @Override
                    protected void onSuccess(NewUploadImgBean data) {
                        getV().newUploadImage(true,data,null);
                    }
                    @Override
                    protected void onFailed(String error) {
                        getV().newUploadImage(false,null,error);
                    }
                });

    }

    //页面数据接口
    public void indexSetList(int indexSetId) {
        long time = TimeUtils.getNowTimeMills();
        // indexSetId is an int, so the path always ends in a number, for example 3 gives
        // "wander/public/indexSetList/3".
        String url = "wander/public/indexSetList/"+indexSetId;
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), time + "", sign, indexSetId)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }
                    @Override
                    public void onNext(IndexSetListBean data) {
                        getV().indexSetList(true, data, null);
                    }
                });
    }

}
