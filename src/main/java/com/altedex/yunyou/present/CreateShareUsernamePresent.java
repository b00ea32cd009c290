/*
 * Submits an account creation for the share-username activity. The CreateShareUserNameBody is
 * turned into JSON with fastjson, and that JSON, the current time and the path are signed. The
 * body, user id, token, time and signature then go to the mine service. The activity hears back
 * through accountCreate with a success flag, the BaseModel or null, and a NetError or null.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.JSON;
import com.altedex.yunyou.body.CreateShareUserNameBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.mine.activity.CreateShareUsernameActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

public class CreateShareUsernamePresent extends XPresent<CreateShareUsernameActivity> {
    public void accountCreate(String userId, String token, CreateShareUserNameBody body) {
        Long time = TimeUtils.getNowTimeMills();
        String URL = "wander/user/accountCreate";
        String mJsonStr = JSON.toJSONString(body);
        Api.getMineModelService().accountCreate(time + "", SignUtil.sign(mJsonStr, time, "YOUR_APP_SECRET", URL),
                userId, token, body
        )
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().accountCreate(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel mLoginBean) {
                        getV().accountCreate(true, mLoginBean, null);

                    }
                });

    }
}
