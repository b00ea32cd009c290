/*
 * Fetches the goods of one class for the commodity list activity and reports the outcome through
 * the activity's commodityList method as a success flag, the CommodityListBean or null, and a
 * NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.CommodityListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.CommodityListActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CommodityListPresent extends XPresent<CommodityListActivity> {

    public void commodityList(String userId, String token, String classid) {
        Long time = TimeUtils.getNowTimeMills();
        // The class id is appended to the signed path, so the signature differs for each class:
        // classid "12" signs "wander/yybshop/shopgoodsclasslist/12". The id is also passed to the
        // service on its own.
        String URL = "wander/yybshop/shopgoodsclasslist/"+classid;
        Api.getPublicModelService().commodityList(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", URL),
                userId, token,classid
        )
                .compose(XApi.<CommodityListBean>getApiTransformer())
                .compose(XApi.<CommodityListBean>getScheduler())
                .compose(getV().<CommodityListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommodityListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().commodityList(false,null,error);
                    }

                    @Override
                    public void onNext(CommodityListBean mLoginBean) {
                        getV().commodityList(true,mLoginBean,null);
                    }
                });

    }

}
