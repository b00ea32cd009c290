/*
 * Requests the goods search result list for SearchResultActivity. The call is signed with the
 * current time and the goods list path, and the search criteria travel as the request body.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.body.SearchResultBody;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.home.activity.SearchResultActivity;
import com.altedex.yunyou.ui.home.bean.SearchResultBean;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class SearchResultPresent extends XPresent<SearchResultActivity> {

    /*搜索商品*/
    public void searchResultDetail(String userId, String token, SearchResultBody searchResultBody){
        // The signature is built over an empty string rather than the serialized SearchResultBody,
        // so the search criteria do not enter the signed string.
        String json = "";
        long currTime = TimeUtils.getNowTimeMills();
        String urlS = "shop/cityUser/api/mall/goods/v1/list";
        Api.getMineModelService().searchResultDetail(currTime+"",
                SignUtil.sign(json,currTime, "YOUR_SIGN_KEY",
                urlS),userId,token,searchResultBody)
                .compose(XApi.<SearchResultBean>getApiTransformer())
                .compose(XApi.<SearchResultBean>getScheduler())
                .compose(getV().<SearchResultBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<SearchResultBean>() {
                    // BaseSubscriber reports errors as a message string, so on failure the
                    // activity receives (false, null, message) rather than a NetError.
                    @Override
                    protected void onSuccess(SearchResultBean searchResultBean) {
                        getV().searchResultDetail(true,searchResultBean,null);
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().searchResultDetail(false,null,message);
                    }
                });
    }

}
