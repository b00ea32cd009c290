/*
 * Sends a user-name update for ChangeNameActivity. The body is serialized to JSON with fastjson
 * and signed with the current timestamp, a fixed secret and the path wander/user/updateUser. The
 * body object goes to the mine service, and the response passes through the XApi transformers and
 * the view's lifecycle binding. BaseSubscriber then reports to the view's changeUserName with a
 * success flag, the BaseHttpModel or null, and a failure message or null.
 */
package com.altedex.yunyou.ui.mine.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.ChangeNameActivity;
import com.altedex.yunyou.ui.mine.body.UpdateUserNameBody;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class ChangeNamePresent extends XPresent<ChangeNameActivity> {

    public void changeUserName(String userId, String token, UpdateUserNameBody body) {
        long timestamp = TimeUtils.getNowTimeMills();
        String secret = "SIGN_SECRET_PLACEHOLDER";
        // The signature covers this serialized text, so it has to come from the same body object
        // that is passed to the service below.
        String playBody = JSON.toJSONString(body);
        String url = "wander/user/updateUser";
        Api.getMineModelService()
                .changeUserName(timestamp + "", SignUtil.sign(playBody, timestamp, secret, url),userId,token,body)
                .compose(XApi.<BaseHttpModel>getApiTransformer())
                .compose(XApi.<BaseHttpModel>getScheduler())
                .compose(getV().<BaseHttpModel>bindToLifecycle())
                .subscribe(new BaseSubscriber<BaseHttpModel>() {
                    @Override
                    protected void onFailed(String message) {
                        getV().changeUserName(false,null,message);
                    }

                    @Override
                    protected void onSuccess(BaseHttpModel baseHttpModel) {
                        getV().changeUserName(true,baseHttpModel,null);
                    }
                });
    }

}
