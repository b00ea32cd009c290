/*
 * Presenter for CommodityClassActivity, marked deprecated, that requests the goods of one store
 * class. It builds a route from the shop id and the class id and signs it with the current time
 * and an empty parameter string. It returns the ShopMerchandiseBean or the NetError to the
 * activity's officialShoplist callback.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.ShopMerchandiseBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.activity.CommodityClassActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

@Deprecated
public class CommodityClassPresent extends XPresent<CommodityClassActivity> {

    public void officialShoplist(String userId, String token,String officialShopId, String shopClassId) {
        final long time = TimeUtils.getNowTimeMills();
        // Both ids become path segments: shop 3 and class 11 give
        // wander/yybshop/shopstoregoods/3/11. If either id is null, the text null goes into the
        // signed route.
        String route="wander/yybshop/shopstoregoods/"+officialShopId+"/"+shopClassId;
        Api.getPublicModelService().officialShoplist(time + "",
                SignUtil.sign("",time, "YOUR_SIGN_KEY", route),
                userId, token,officialShopId,shopClassId)
                .compose(XApi.<ShopMerchandiseBean>getApiTransformer())
                .compose(XApi.<ShopMerchandiseBean>getScheduler())
                .compose(getV().<ShopMerchandiseBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ShopMerchandiseBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The failure path passes a null bean, so the view has to test the flag
                        // before it uses the list.
                        getV().officialShoplist(false,null,error);
                    }

                    @Override
                    public void onNext(ShopMerchandiseBean officialShopListBean) {
                        getV().officialShoplist(true,officialShopListBean,null);
                    }
                });
    }


}
