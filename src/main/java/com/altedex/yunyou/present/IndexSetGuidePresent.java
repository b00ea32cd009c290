/*
 * Presenter for GuideActivity with a single signed request that fetches the guide list for a
 * guidType and reports it to the activity's indexSetList callback. The clock is read once, and an
 * empty body is signed with that time, SIGN_KEY and the path. The response then passes through
 * XApi's transformer and scheduler and the activity's lifecycle binding before reaching the
 * callback.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.GuideActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class IndexSetGuidePresent extends XPresent<GuideActivity> {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * 引导页列表
     *
     * @param guidType
     */
    public void indexSetList(int guidType) {
        long timeMillis = TimeUtils.getNowTimeMills();
        // guidType goes into both the signed path and the call; 2 gives
        // wander/public/indexSetList/2. The user id comes from SignUtil.getUserId().
        String uri = "wander/public/indexSetList/" + guidType;
        Api.getPublicModelService().indexSetList(SignUtil.getUserId(), timeMillis+"",
                SignUtil.sign("", timeMillis, SIGN_KEY, uri), guidType)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    // ApiSubscriber reports failure as a NetError; the callback then receives
                    // false, a null bean and that error.
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true, indexSetListBean, null);
                    }
                });
    }
}
