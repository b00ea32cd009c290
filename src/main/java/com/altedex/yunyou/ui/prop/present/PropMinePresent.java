/*
 * Loads the list of props the user has already exchanged and hands it to PropMineFragment.
 * exchangeMineList signs a fixed path with the current time and sends that same time as text with
 * the signature, userId and token. It routes the reply through the library's API and scheduler
 * transformers before binding it to the fragment's lifecycle.
 */
package com.altedex.yunyou.ui.prop.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.prop.bean.PropExchangeMineListBean;
import com.altedex.yunyou.ui.prop.fragment.PropMineFragment;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class PropMinePresent extends XPresent<PropMineFragment> {

    //用户已兑换道具列表
    public void exchangeMineList(String userId, String token) {
        long time = TimeUtils.getNowTimeMills();
        String url = "wander/advertising/exchange/proplist";
        // Only the timestamp and the fixed path are signed. userId and token travel with the
        // request unsigned.
        String sign = SignUtil.sign("", time, "YOUR_SIGN_KEY", url);

        Api.getMineModelService().exchangeMineList(time + "", sign, userId, token)
                .compose(XApi.<BaseHttpModel<PropExchangeMineListBean>>getApiTransformer())
                .compose(XApi.<BaseHttpModel<PropExchangeMineListBean>>getScheduler())
                .compose(getV().<BaseHttpModel<PropExchangeMineListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<PropExchangeMineListBean>() {
                    @Override
                    protected void onSuccess(PropExchangeMineListBean data) { getV().exchangeMineList(true, data, null); }
                    @Override
                    protected void onFailed(String error) {
                        getV().exchangeMineList(false, null, error);
                    }
                });
    }

}
