/*
 * Fetches one page of the user's coin rebate records for RebateDescActivity. Only the time,
 * SIGN_KEY and path are signed, so the page number is sent but not signed. The RebateRecordBean or
 * the error text reaches the view through BaseSubscriber.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.taskcenter.RebateRecordBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.RebateDescActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class RebateDescPresent extends XPresent<RebateDescActivity> {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    //拉取分页返利数据
    public void myCoinRecord(String usrId, String authorization, int page) {
        long time = TimeUtils.getNowTimeMills();
        String url = "wander/user/myCoinRecord";
        String sign = SignUtil.sign("", time, SIGN_KEY, url);
        // The page is forwarded unchanged with no range check, so the caller decides which index
        // is the first page.
        Api.getMineModelService().myCoinRecord(time + "", sign, usrId, authorization, page)
                .compose(XApi.<BaseHttpModel<RebateRecordBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<RebateRecordBean>>getScheduler())
                .compose(getV().<BaseHttpModel<RebateRecordBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<RebateRecordBean>() {
                    @Override
                    protected void onFailed(String error) {
                        getV().myCoinRecord(false, null, error);
                    }

                    @Override
                    protected void onSuccess(RebateRecordBean rebateRecordBean) {
                        // Success passes an empty message string instead of null, so the view has
                        // to rely on the boolean, not on the message, to tell the two outcomes
                        // apart.
                        getV().myCoinRecord(true, rebateRecordBean, "");
                    }
                });
    }



}
