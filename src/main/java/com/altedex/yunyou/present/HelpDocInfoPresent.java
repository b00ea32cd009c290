/*
 * Presenter for HelpDocInfoActivity that makes two signed requests, share and guidInfo. Each
 * result goes back to the activity through a callback of the same name. Each method reads the
 * clock once and signs an empty body with that time, SIGN_KEY and the request path. It then sends
 * the time as a string next to the signature and passes the response through XApi's transformer
 * and scheduler and the activity's lifecycle binding. Each callback gets a success flag, then
 * either the model or the NetError, with the other left null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.HelpDocInfoBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.HelpDocInfoActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class HelpDocInfoPresent extends XPresent<HelpDocInfoActivity> {

    /**
     * Key passed to both SignUtil.sign calls in this class; it is the only field, so no state
     * carries over between requests.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * This request is signed with an empty body. userId and token are passed as separate call
     * arguments rather than a JSON body.
     */
    public void share(String userId, String token) {
        // The clock is read once so the timestamp string sent and the time that was signed are
        // always the same value.
        long timeMills = TimeUtils.getNowTimeMills();
        String uri = "wander/home/share";
        Api.getHomeModelService().share(timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri), userId, token)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().share(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().share(true, baseModel, null);
                    }
                });
    }

    public void guidInfo(String id) {
        long timeMills = TimeUtils.getNowTimeMills();
        // The id is both part of the signed path and the last call argument, so both name the same
        // guide; id 12 signs wander/home/guidInfo/12.
        String uri = "wander/home/guidInfo/" + id;
        Api.getMineModelService().guidInfo(SignUtil.getUserId(), timeMills + "",
                SignUtil.sign("", timeMills, SIGN_KEY, uri), id)
                .compose(XApi.<HelpDocInfoBean>getApiTransformer())
                .compose(XApi.<HelpDocInfoBean>getScheduler())
                .compose(getV().<HelpDocInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HelpDocInfoBean>() {
                    // ApiSubscriber sends a failure here as a NetError, so the activity receives
                    // false, a null bean and the error; on success it receives true, the bean and
                    // null.
                    @Override
                    protected void onFail(NetError error) {
                        getV().guidInfo(false, null, error);
                    }

                    @Override
                    public void onNext(HelpDocInfoBean helpDocBean) {
                        getV().guidInfo(true, helpDocBean, null);
                    }
                });
    }
}
