/*
 * Covers the trade-password entries of the password menu, reached from the personal info screen
 * after logging in and saving a phone. The first test changes the password with the old one: the
 * local checks for six digits and a matching confirmation stop any request, and then the body and
 * the uid and token headers are checked. The second resets by SMS: step one masks the phone, sends
 * a code of type 2 and checks it, then finishes as it starts step two, which sends the new
 * password only once six digits are typed. The third shows that an empty or refused code keeps
 * step one.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The password menu of the personal info screen: changing the trade password with the old one,
 * and resetting it by SMS in two steps.
 */
public class PasswordMenuTest extends JobTestBase {


    private MinePwdMenuActivity menu() {
        loggedIn("7", "t7");
        // The reset screens mask and send this saved phone.
        PreManager.instance(App.getContext()).savePhone("13912345678");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info.findViewById(R.id.tv_minePwd));
        return open(MinePwdMenuActivity.class, started(info));
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void changesTheTradePasswordWithTheOldOne() {
        serve("wander/user/updateTradePwd", "{\"code\":0,\"msg\":\"\"}");
        MinePwdMenuActivity menu = menu();
        click(menu.findViewById(R.id.rl_updateTransactionPwd));
        UpdateTransactionPwdActivity change = open(UpdateTransactionPwdActivity.class, started(menu));
        type(change, R.id.edit_oldPwd, "123456");
        // Five digits, which fails the six-digit check.
        type(change, R.id.edit_passWord, "65432");
        click(change.findViewById(R.id.btn_commit));
        assertEquals("交易密码必须设置六位数字", ((TextView) change.findViewById(R.id.edit_passWord)).getError().toString());
        type(change, R.id.edit_passWord, "654321");
        type(change, R.id.edit_configPwd, "654320");
        click(change.findViewById(R.id.btn_commit));
        assertEquals("两次密码输入不一致", ((TextView) change.findViewById(R.id.edit_configPwd)).getError().toString());
        // Neither invalid attempt reaches the server.
        assertNull(server.lastRequest("wander/user/updateTradePwd"));

        type(change, R.id.edit_configPwd, "654321");
        click(change.findViewById(R.id.btn_commit));
        ApiServer.Request sent = request("wander/user/updateTradePwd");
        assertEquals("{\"tradePassword\":\"654321\",\"oldTradePassword\":\"123456\"}", sent.body);
        assertEquals("7", sent.header("uid"));
        assertEquals("t7", sent.header("token"));
        waitFor("changed", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetsTheTradePasswordBySmsInTwoSteps() {
        serve("wander/user/sendVerifyCode", "{\"code\":0,\"msg\":\"\"}");
        serve("wander/user/resetTradePwdCheck", "{\"code\":0,\"msg\":\"\"}");
        serve("wander/user/resetTradePwd", "{\"code\":0,\"msg\":\"\"}");
        MinePwdMenuActivity menu = menu();
        click(menu.findViewById(R.id.rl_restartTransactionPwd));
        // Choosing reset closes the menu as it starts step one.
        assertTrue(menu.isFinishing());
        RestartPwdActivity one = open(RestartPwdActivity.class, started(menu));
        // The mask keeps the first three and last two digits.
        assertEquals("139******78", ((TextView) one.findViewById(R.id.user_phone)).getText().toString());
        click(one.findViewById(R.id.tv_sendCode));
        assertEquals("{\"phone\":\"13912345678\",\"type\":2}", request("wander/user/sendVerifyCode").body);
        type(one, R.id.edit_code, "112233");
        click(one.findViewById(R.id.btn_commit));
        // The code check sends the typed code with the saved phone.
        assertEquals("{\"validateCode\":\"112233\",\"phone\":\"13912345678\"}", request("wander/user/resetTradePwdCheck").body);
        Intent next = started(one);
        assertTrue(one.isFinishing());

        RestartPwdTwoActivity two = open(RestartPwdTwoActivity.class, next);
        assertEquals("请为您的手机号139******78\n设置一个交易密码", ((TextView) two.findViewById(R.id.tv_phone)).getText().toString());
        // The second child of ver_code_view is the text field that holds the typed digits.
        EditText digits = (EditText) ((ViewGroup) two.findViewById(R.id.ver_code_view)).getChildAt(1);
        digits.setText("77889");
        click(two.findViewById(R.id.btn_commit));
        // Five digits send nothing.
        assertNull(server.lastRequest("wander/user/resetTradePwd"));
        digits.setText("778899");
        click(two.findViewById(R.id.btn_commit));
        ApiServer.Request sent = request("wander/user/resetTradePwd");
        // Only the six digits are checked in the body; the body is the failure message.
        assertTrue(sent.body, sent.body.contains("\"778899\""));
        assertEquals("7", sent.header("uid"));
        waitFor("reset", two::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongSmsCodeKeepsTheFirstStep() {
        serve("wander/user/resetTradePwdCheck", "{\"code\":-1,\"msg\":\"验证码错误\"}");
        loggedIn("7", "t7");
        PreManager.instance(App.getContext()).savePhone("13912345678");
        RestartPwdActivity one = open(RestartPwdActivity.class);
        click(one.findViewById(R.id.btn_commit));
        // An empty code is flagged on the field before any request.
        assertEquals("请输入验证码", ((TextView) one.findViewById(R.id.edit_code)).getError().toString());
        type(one, R.id.edit_code, "000000");
        click(one.findViewById(R.id.btn_commit));
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(one.isFinishing());
        // A refused code starts no next screen.
        assertNull(shadowOf(one).getNextStartedActivity());
    }
}
