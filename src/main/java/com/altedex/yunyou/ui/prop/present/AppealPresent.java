/*
 * Loads and changes the appeal screen's trade through two signed requests: freezing a trade, which
 * sends a JSON body, and uploading images as request-body parts. Each method reads the current
 * time once, signs a payload with that time and the request path, then passes the same time as a
 * string, plus the signature, into the service call. AppealActivity gets each outcome through a
 * callback that takes a success flag, the response or null, and the error text or null.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.bean.NewUploadImgBean;
import com.altedex.yunyou.ui.prop.activity.AppealActivity;
import com.altedex.yunyou.ui.prop.body.FreezeOrderTradeBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

import java.util.Map;

import okhttp3.RequestBody;

public class AppealPresent extends XPresent<AppealActivity> {
    public void freezeOrderTrade(String userId, String token, String tradeType, String tradeId, FreezeOrderTradeBody body) {
        long dateTime = TimeUtils.getNowTimeMills();
        // The signed payload is the fastjson text of body, so the signature depends on every field
        // that body serializes to.
        String bodyJson = JSON.toJSONString(body);
        // tradeType and tradeId become part of the signed path. For example, "2" and "15" give
        // "wander/advertising/freezeOrderTrade/2/15".
        String URL = "wander/advertising/freezeOrderTrade/" + tradeType + "/" + tradeId;
        String sign = SignUtil.sign(bodyJson, dateTime, "YOUR_APP_KEY", URL);
        Api.getMineModelService().freezeOrderTrade(dateTime + "", sign, userId, token, tradeType, tradeId, body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().freezeOrderTrade(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel httpModel) {
                        getV().freezeOrderTrade(true, httpModel, null);
                    }
                });
    }

    public void newUploadImage(Map<String, RequestBody> imgMap) {
        long dateTime = TimeUtils.getNowTimeMills();
        String URL = "wander/public/uploadImage";
        // Only an empty payload and the path are signed, so the image parts in imgMap are not
        // covered. The user id comes from SignUtil, not from a parameter.
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        Api.getPublicModelService().newUploadImage(SignUtil.getUserId(), dateTime + "", sign, imgMap)
                .compose(XApi.<NewUploadImgBean>getApiTransformer())
                .compose(XApi.<NewUploadImgBean>getScheduler())
                .subscribe(new BaseSubscriber<NewUploadImgBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().newUploadImage(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(NewUploadImgBean newUploadImgBean) {
                        getV().newUploadImage(true, newUploadImgBean, null);
                    }
                });
    }

}
