/*
 * Loads center data for the share-username success activity: one signed request with no body,
 * reported back through the activity's centerData as a success flag, the CreateDataBean or null,
 * and a NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.CreateDataBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.CreateShareUsernameSuccessActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CreateDataPresent extends XPresent<CreateShareUsernameSuccessActivity> {
    public void centerData(String userId, String token) {
        Long time = TimeUtils.getNowTimeMills();
        // Signed with an empty string for the body, the current time and this path; the time
        // string sent to the service is built from the same value.
        String URL = "trade/centerData";
        Api.getMineModelService().centerData(time + "", SignUtil.sign("", time, "YOUR_APP_SECRET", URL),
                userId, token
        )
                .compose(XApi.<CreateDataBean>getApiTransformer())
                .compose(XApi.<CreateDataBean>getScheduler())
                .compose(getV().<CreateDataBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CreateDataBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().centerData(false, null, error);
                    }

                    @Override
                    public void onNext(CreateDataBean mLoginBean) {
                        getV().centerData(true, mLoginBean, null);
                    }
                });

    }
}
