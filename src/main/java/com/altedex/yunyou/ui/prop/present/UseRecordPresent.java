/*
 * Presenter that loads one page of usage records for UseRecordFragment, filtered by status, and
 * delivers it through the fragment's useRecordList callback. Each call signs the current time with
 * a path, subscribes through XApi's transformer and scheduler, and binds to the fragment's
 * lifecycle. The caller supplies current and size, and the presenter keeps no paging state of its
 * own.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.UseRecordBean;
import com.altedex.yunyou.ui.prop.fragment.UseRecordFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class UseRecordPresent extends XPresent<UseRecordFragment> {

    /**
     * 使用记录列表
     */
    public void useRecordList(String userId, String userToken, int status, int current, int size) {
        // No state is kept between calls, so requests for successive pages are independent and may
        // finish in any order.
        long time = TimeUtils.getNowTimeMills();
        // status, current and size go to the request unchanged. The signing path must match the
        // endpoint this service method calls.
        Api.getMineModelService().useRecordList(time + "",
                SignUtil.sign("", time, "YOUR_SIGN_SECRET", "wander/advertising/used/useDetilList"),
                userId, userToken, status, current, size)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseSubscriber<UseRecordBean>() {
                    @Override
                    protected void onFailed(String msg) {
                        // Failures reach the fragment as false, null and the message, so it must
                        // check the flag before it uses the data.
                        getV().useRecordList(false, null, msg);
                    }

                    @Override
                    protected void onSuccess(UseRecordBean data) {
                        getV().useRecordList(true, data, null);
                    }
                });
    }
}
