/*
 * Requests one page of the user's team for MineTeamActivity. The MyTeamBody is serialized with
 * fastjson, and that text is signed with the current timestamp, a fixed secret and the path
 * wander/user/myTeam. The body object, the signature and pageNo then go to the mine service.
 * Through BaseSubscriber, the activity's mineTeam receives a success flag, the MineTeamBean or
 * null, and a failure message or null.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.MineTeamActivity;
import com.altedex.yunyou.ui.mine.bean.MineTeamBean;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class MineTeamPresent extends XPresent<MineTeamActivity> {
    public void mineTeam(String userId, String token, MyTeamBody body,int pageNo) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        // The signature covers this serialization, so changing body after this line would leave
        // the signed text out of step with the body sent.
        String playBody = JSON.toJSONString(body);
        String url = "wander/user/myTeam";
        // pageNo is sent with the request but is neither in the signed body nor in the url.
        Api.getMineModelService()
                .mineTeam(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,body,pageNo)
                .compose(XApi.<MineTeamBean>getApiTransformer())
                .compose(XApi.<MineTeamBean>getScheduler())
                .compose(getV().<MineTeamBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MineTeamBean>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().mineTeam(false,null,message);
                    }

                    @Override
                    protected void onSuccess(MineTeamBean bean) {
                        getV().mineTeam(true,bean,null);
                    }
                });
    }
}
