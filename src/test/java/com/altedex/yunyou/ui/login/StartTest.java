/*
 * Walks the whole first launch in one test and checks the login screen's own input checks in
 * another. The version check returns null data, the privacy dialog is agreed, and the intent each
 * screen starts is passed to open for the next one, so every step begins from what the last one
 * launched. The second test never reaches the server, because an empty phone or password only sets
 * an error on its field.
 */
package com.altedex.yunyou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launcher → version check (no update) → first-run privacy dialog agreed → splash
 * (no ad) → login with phone and password → main screen with its four tabs.
 */
public class StartTest extends JobTestBase {

    @Test
    public void startsThroughLoginToTheFourTabs() {
        serve("wander/api/version/1.0/0/version", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        // The login reply has an empty appCode, so the login goes on to send the appCode request
        // with the phone before MainActivity starts.
        serve("wander/user/login", "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"token\":\"t7\","
                + "\"account\":\"13800000000\",\"appCode\":\"\",\"authStatus\":0,\"inviteCode\":\"A1\"}}");
        serve("wander/user/appCode", "{\"code\":0,\"msg\":\"\"}");

        WelcomeActivity welcome = open(WelcomeActivity.class);
        request("wander/api/version/1.0/0/version");
        waitFor("privacy dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        click(privacy.findViewById(R.id.btn_apply));
        // Agreeing to the privacy dialog clears the first-run flag.
        assertTrue(!PreManager.instance(welcome).getFristApp());

        Intent next = started(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen finishes once it hands over to login, so back does not return to it.
        assertTrue(welcome.isFinishing());

        LoginActivity login = open(LoginActivity.class, next);
        ((TextView) login.findViewById(R.id.edit_userName)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_passWord)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        assertTrue(request("wander/user/login").body.contains("13800000000"));
        // The appCode request also carries the phone number.
        assertTrue(request("wander/user/appCode").body.contains("13800000000"));

        next = started(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The user id is saved once the appCode request has been answered.
        assertEquals("7", PreManager.instance(login).getUserId());

        MainActivity main = open(MainActivity.class, next);
        BottomNavigationView bar = main.findViewById(R.id.bnve);
        assertEquals(4, bar.getMenu().size());
        // Main opens with four bottom tabs and home selected.
        assertEquals(R.id.tab_home, bar.getSelectedItemId());
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedOnTheScreen() {
        LoginActivity login = open(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号码", ((TextView) login.findViewById(R.id.edit_userName)).getError().toString());
        ((TextView) login.findViewById(R.id.edit_userName)).setText("13800000000");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ((TextView) login.findViewById(R.id.edit_passWord)).getError().toString());
        // Neither tap sent a login request.
        assertEquals(null, server.lastRequest("wander/user/login"));
    }
}
