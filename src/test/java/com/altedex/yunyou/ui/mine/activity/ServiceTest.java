/*
 * Covers the customer-service screen opened from messages, and a help article opened from my team
 * together with its WeChat share. The service test serves the contacts, then checks the uid
 * header, how each contact is labelled, the WeChat id copied to the clipboard, and the call placed
 * to the referrer once CALL_PHONE is granted. The help test follows guidId 14 to the article and
 * checks the uid and token headers on the share request.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import apiserver.ApiServer;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer service (from the messages screen) and a help article with its share (from my team).
 */
public class ServiceTest extends JobTestBase {


    @Test
    public void customerServiceShowsTheContactsAndCallsTheReferrer() {
        loggedIn("7", "t7");
        serve("wander/user/serviceUser", "{\"code\":0,\"msg\":\"\",\"data\":{\"trPhone\":\"13700000001\","
                + "\"rdPhone\":\"13700000002\",\"wxNumber\":\"yunyou_kf\"}}");
        MessageActivity messages = open(MessageActivity.class);
        click(messages.findViewById(R.id.rl_right_icon));
        VipServerActivity service = open(VipServerActivity.class, started(messages));
        // The service request names the user by the uid header, 7 from loggedIn.
        assertEquals("7", request("wander/user/serviceUser").header("uid"));
        TextView teacher = service.findViewById(R.id.teacher_tell);
        waitFor("contacts", () -> "专属客服:13700000001".contentEquals(teacher.getText()));
        assertEquals("推荐人:13700000002", ((TextView) service.findViewById(R.id.referees)).getText().toString());
        assertEquals("平台客服:yunyou_kf", ((TextView) service.findViewById(R.id.service_tell)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WeChat id is on the clipboard as soon as the contacts load, before any tap on the
        // service screen.
        assertEquals("yunyou_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // CALL_PHONE is granted first, so tapping the referrer starts ACTION_CALL with a tel: URI
        // built from rdPhone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(service.findViewById(R.id.referees_tell));
        Intent call = started(service);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());

        click(service.findViewById(R.id.service));
        // With no WeChat installed, the service tap toasts 请先安装微信.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpArticleIsShownAndShared() {
        loggedIn("7", "t7");
        serve("wander/home/guidInfo/14", "{\"code\":0,\"msg\":\"\",\"data\":{\"guidId\":14,\"title\":\"团队说明\","
                + "\"content\":\"<p>邀请好友</p><img src='a.png'>\"}}");
        serve("wander/home/share", "{\"code\":0,\"msg\":\"\"}");
        MineTeamActivity team = open(MineTeamActivity.class);
        click(team.findViewById(R.id.iv_right));
        Intent next = started(team);
        // The team screen's right icon passes the article id as the string guidId 14, which
        // selects the guidInfo/14 path.
        assertEquals("14", next.getStringExtra("guidId"));
        HelpDocInfoActivity help = open(HelpDocInfoActivity.class, next);
        TextView title = help.findViewById(R.id.tv_title);
        // The title is set once the article answer arrives; content carries HTML.
        waitFor("article", () -> "团队说明".contentEquals(title.getText()));

        click(help.findViewById(R.id.iv_right));
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog's WeChat entry reports the share to the server with both the uid and
        // token headers.
        click(share.findViewById(R.id.tv_wx));
        ApiServer.Request shared = request("wander/home/share");
        assertEquals("7", shared.header("uid"));
        assertEquals("t7", shared.header("token"));
    }
}
