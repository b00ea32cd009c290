/*
 * Fetches mall data for MallFragment: one index set chosen by id, and one page of hot goods. Each
 * request takes the current time and signs the request path with that time and a fixed key through
 * SignUtil. It then runs through XApi's response transformer and scheduler and is bound to the
 * fragment's lifecycle. Results return to the fragment method of the same name as (success, bean,
 * error), with the bean null on failure and the error null on success.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.HotProductsBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mall.fragment.MallFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MallPresent extends XPresent<MallFragment> {

    public void indexSetList(int setId) {
        long ts = TimeUtils.getNowTimeMills();
        // The signed path embeds setId, so the signature differs per set; for example, setId 3
        // signs "wander/public/indexSetList/3".
        String path = "wander/public/indexSetList/" + setId;
        // Unlike hotProductsList, this request also sends the user id, and the timestamp is sent
        // as text from the same ts value that was signed.
        Api.getPublicModelService()
                .indexSetList(SignUtil.getUserId(), "" + ts, SignUtil.sign("", ts, "YOUR_SIGN_KEY", path), setId)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the fragment gets a null bean and the NetError.
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true,indexSetListBean,null);

                    }
                });
    }

    /**
     * The page number and page size are passed through as strings without any check.
     */
    public void hotProductsList(String currentPage,String pageSize) {
        long ts = TimeUtils.getNowTimeMills();
        // The path and key are fixed, so between calls only the timestamp changes the signature.
        String path = "mall/yybshop/hotgoods";
        Api.getPublicModelService()
                .hotProductsList("" + ts, SignUtil.sign("", ts, "YOUR_SIGN_KEY", path), currentPage, pageSize)
                .compose(XApi.<HotProductsBean>getApiTransformer())
                .compose(XApi.<HotProductsBean>getScheduler())
                .compose(getV().<HotProductsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HotProductsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().hotProductsList(false,null,error);
                    }

                    @Override
                    public void onNext(HotProductsBean hotProductsBean) {
                        getV().hotProductsList(true,hotProductsBean,null);
                    }
                });
    }
}
