/*
 * Presenter for the contribution details screen with one paged request. It signs the record path
 * with the current time and sends the time, signature, user id, token and page number. It then
 * hands either the GXBean result or the failure message to the view's myContRecord.
 */
package com.altedex.yunyou.present.taskcenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.ContributionDetailsActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ContributionDetailsPresent extends XPresent<ContributionDetailsActivity> {
    // key used to sign requests
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    /**
     * page is sent as a request parameter but is not signed, so page 1 and page 2 produce the same
     * signed path for the same timestamp. On success the view gets a null error.
     */
    public void myContRecord(String userId,String token,int page){
        long nowTimeMills = TimeUtils.getNowTimeMills();
        String sign= SignUtil.sign("", nowTimeMills, SIGN_KEY, "wander/user/myContRecord");
        Api.getMineModelService().myContRecord(nowTimeMills+"",sign,userId, token, page)
                .compose(XApi.<BaseHttpModel<GXBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<GXBean>>getScheduler())
                .compose(getV().<BaseHttpModel<GXBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<GXBean>() {
                    @Override
                    protected void onFailed(String err) {
                        getV().myContRecord(false,null,err);
                    }

                    @Override
                    protected void onSuccess(GXBean data) {
                        getV().myContRecord(true,data,null);
                    }
                });

    }
}
