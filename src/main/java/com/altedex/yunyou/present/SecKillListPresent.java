/*
 * Serves SecKillActivity with two mall service requests built from the same GoodsSecKillBody type.
 * secKillList fetches a GoodsSecKillListBean; spikeButton posts to the spike_button path. Each
 * signs the body's JSON with one timestamp and a path under shop/cityUser/api/mall/goods/v1.
 * Results go back through BaseSubscriber, so failures reach the view as a message string and
 * successes carry an empty message.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.SecKillActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class SecKillListPresent extends XPresent<SecKillActivity> {
    public void secKillList(String userId,String token,GoodsSecKillBody body){
        long time = TimeUtils.getNowTimeMills();
        // The list body is serialised here, and that text is what the signature covers.
        String json = JSON.toJSONString(body);
        Api.getMallModelService().secKillList(time+"", SignUtil.sign(json, time, "YOUR_SIGN_KEY", "shop/cityUser/api/mall/goods/v1/spike_list"),userId,token,body)
                .compose(XApi.<BaseHttpModel<GoodsSecKillListBean>>getApiTransformer())
                .compose(XApi.<GoodsSecKillListBean>getScheduler())
                .compose(getV().<GoodsSecKillListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<GoodsSecKillListBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().secKillList(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(GoodsSecKillListBean bean) {
                        getV().secKillList(true,bean, "");
                    }
                });
    }

    /**
     * Takes the same body type as secKillList but reports only a BaseHttpModel, with no typed
     * data.
     */
    public void spikeButton(String userId,String token,GoodsSecKillBody body){
        long time = TimeUtils.getNowTimeMills();
        String json = JSON.toJSONString(body);
        // Signs with its own spike_button path; the path must match the service method called, as
        // each method here pairs one path with one call.
        Api.getMallModelService().spikeButton(time+"", SignUtil.sign(json, time, "YOUR_SIGN_KEY", "shop/cityUser/api/mall/goods/v1/spike_button"),userId,token,body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        getV().spikeButton(false,null,errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel model) {
                        // Success passes the raw model and an empty message; failure passes a null
                        // model and the message text.
                        getV().spikeButton(true,model,"");
                    }
                });
    }
}
