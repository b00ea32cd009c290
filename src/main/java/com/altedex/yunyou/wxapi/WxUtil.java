/*
 * Opens the release build of the WeChat mini program whose userName is id. Each method creates an
 * IWXAPI and sends a WXLaunchMiniProgram request, and the SDK delivers the response to
 * WXEntryActivity.onResp.
 */
package com.altedex.yunyou.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtil {
    public static void startMinProgress(Context context, String id, long timestamp) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        // With a timestamp of 1700000000000, the path becomes
        // "pages/home/home?timeStamp=1700000000000".
        req.path = "pages/home/home?timeStamp=" + timestamp;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Sends the same launch request with no path set, so the mini program's default page opens.
     */
    public static void startMinProgressTwo(Context context, String id) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
