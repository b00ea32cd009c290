/*
 * Fetches one page of usage records for CheckRecordFragment from a signed endpoint and passes the
 * record bean, or the error text, back to the fragment. The request carries the signing time, the
 * signature, the caller's credentials, a status filter and the paging values. The chain is tied to
 * the fragment's lifecycle before it subscribes.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.UseRecordBean;
import com.altedex.yunyou.ui.prop.fragment.CheckRecordFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CheckRecordPresent extends XPresent<CheckRecordFragment> {
    public void useRecordList(String userId,String token,int status,int current,int size) {
        long dateTime = TimeUtils.getNowTimeMills();
        String URL = "wander/advertising/used/useDetilList";
        // Only an empty payload and the bare path are signed, so status, current and size are
        // sent but not covered by the signature.
        String sign = SignUtil.sign("", dateTime, "YOUR_APP_KEY", URL);
        // The dateTime that was signed is the same value sent here as a string, so the sent
        // timestamp always equals the signed one.
        Api.getMineModelService().useRecordList(dateTime + "", sign, userId, token, status, current, size)
                .compose(XApi.<UseRecordBean>getApiTransformer())
                .compose(XApi.<UseRecordBean>getScheduler())
                .compose(getV().<UseRecordBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<UseRecordBean>() {
                    @Override
                    protected void onFailed(String errorMsg) {
                        // Failure passes a null bean and success passes a null message, so the
                        // boolean tells the fragment which of the other two arguments to read.
                        getV().useRecordList(false, null, errorMsg);
                    }

                    @Override
                    protected void onSuccess(UseRecordBean bean) {
                        getV().useRecordList(true, bean, null);
                    }
                });
    }
}
