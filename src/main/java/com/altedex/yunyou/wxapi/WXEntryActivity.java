/*
 * Handles callbacks from the WeChat SDK. onCreate creates an IWXAPI and passes it the launching
 * intent, and the SDK then calls onReq or onResp on this activity. On a mini-program launch
 * response, it reads extMsg as JSON and posts a MinProgressEvent on the default EventBus. On a
 * successful auth response, it posts an empty string instead. Both branches of onResp close the
 * activity.
 */
package com.altedex.yunyou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.altedex.yunyou.event.MinProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    IWXAPI iwxapi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // The SDK reads the result from the intent that launched this activity and calls back with
        // this activity as the handler.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("111111", "onResp: 0000000000000000000");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs; the new intent is not passed to iwxapi.
        Log.d("111111", "onResp: 4444444444444444444");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("小程序==", resp.getType() + "");
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            Log.d("111111", "onResp: extraData" + extraData);
            // A non-JSON extMsg or a missing timeStamp key is caught here, so the event below is
            // still posted.
            try {
                JSONObject json = new JSONObject(extraData);
                String timeStamp = json.getString("timeStamp");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("111111", "onResp: 33333333333333333");
            // The event carries this device's current time in milliseconds.
            EventBus.getDefault().post(new MinProgressEvent(System.currentTimeMillis() + ""));
            finish();
        } else {
            // A failed auth, or any other response type, closes the activity without posting.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                EventBus.getDefault().post("");
            }
            finish();
        }
    }
}
