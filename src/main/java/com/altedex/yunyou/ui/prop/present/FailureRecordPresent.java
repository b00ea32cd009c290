package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.UseRecordBean;
import com.altedex.yunyou.ui.prop.fragment.FailureRecordFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * 已失效
 */

public class FailureRecordPresent extends XPresent<FailureRecordFragment> {
    /**
     * This uses the same endpoint and signing as the check-record list. Only the caller's status
     * value and the target fragment differ.
     */
    public void useRecordList(String userId,String token,int status,int current,int size) {
        long dateTime = TimeUtils.getNowTimeMills();
        String URL = "wander/advertising/used/useDetilList";
        // The paging and size arguments are outside the signature, which covers only the empty
        // payload, timestamp and path.
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        Api.getMineModelService().useRecordList(dateTime + "", sign, userId, token, status, current, size)
                .compose(XApi.<UseRecordBean>getApiTransformer())
                .compose(XApi.<UseRecordBean>getScheduler())
                .compose(getV().<UseRecordBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<UseRecordBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        // On failure the fragment gets null data and the error text.
                        getV().useRecordList(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(UseRecordBean bean) {
                        getV().useRecordList(true, bean, null);
                    }
                });
    }
}
