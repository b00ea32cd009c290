/*
 * Covers the SMS login-password reset screen, which shows a different title depending on where it
 * was opened. The first test sends a code of type 1, waits for the countdown, then submits the
 * code and matching passwords; it expects the exact bodies, a toast and the screen closing. The
 * second checks the local guards: no phone blocks sending a code, mismatched passwords put an
 * error on the confirm field, and nothing is sent while the phone is empty. A server refusal is
 * then shown as its msg while the screen stays open.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.login.LoginActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A new login password by SMS, from the login screen ("忘记密码") and from the password menu
 * ("修改登录密码").
 */
public class ForgetPasswordTest extends JobTestBase {


    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(ForGetPasswordActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        serve("wander/user/sendVerifyCode", "{\"code\":0,\"msg\":\"\"}");
        serve("wander/user/forgetPwd", "{\"code\":0,\"msg\":\"\"}");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_forGetPassWord));
        Intent next = started(login);
        ForGetPasswordActivity forget = open(ForGetPasswordActivity.class, next);
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_title_common)).getText().toString());

        type(forget, R.id.user_id, "13912345678");
        click(forget.findViewById(R.id.tv_sendCode));
        // Type 1 marks the forgotten-password code; the trade-password reset uses 2.
        assertEquals("{\"phone\":\"13912345678\",\"type\":1}", request("wander/user/sendVerifyCode").body);
        TextView send = forget.findViewById(R.id.tv_sendCode);
        // The button turns into a countdown once the code request is answered.
        waitFor("countdown", () -> send.getText().toString().endsWith("秒..."));

        type(forget, R.id.edit_code, "135790");
        type(forget, R.id.edit_passWord, "newpass1");
        type(forget, R.id.edit_configPwd, "newpass1");
        click(forget.findViewById(R.id.btn_commit));
        // The phone typed earlier is sent as the account.
        assertEquals("{\"validateCode\":\"135790\",\"password\":\"newpass1\",\"account\":\"13912345678\"}",
                request("wander/user/forgetPwd").body);
        // The screen finishes only after the server accepts the reset.
        waitFor("done", forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromThePasswordMenuChecksAndServerRefusal() {
        // A refusal with code -1, whose msg the screen shows as a toast.
        serve("wander/user/forgetPwd", "{\"code\":-1,\"msg\":\"验证码已失效\"}");
        MinePwdMenuActivity menu = open(MinePwdMenuActivity.class);
        click(menu.findViewById(R.id.rl_updateLoginPwd));
        ForGetPasswordActivity forget = open(ForGetPasswordActivity.class, started(menu));
        assertEquals("修改登录密码", ((TextView) forget.findViewById(R.id.tv_title_common)).getText().toString());

        click(forget.findViewById(R.id.tv_sendCode));
        // Without a phone, no code is requested.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_code, "135790");
        type(forget, R.id.edit_passWord, "newpass1");
        type(forget, R.id.edit_configPwd, "newpass2");
        click(forget.findViewById(R.id.btn_commit));
        assertEquals("两次密码输入不一致", ((TextView) forget.findViewById(R.id.edit_configPwd)).getError().toString());
        type(forget, R.id.edit_configPwd, "newpass1");
        click(forget.findViewById(R.id.btn_commit));
        // Passwords now match, but the empty phone still keeps the request from going out.
        assertNull(server.lastRequest("wander/user/forgetPwd"));

        type(forget, R.id.user_id, "13912345678");
        click(forget.findViewById(R.id.btn_commit));
        waitFor("refusal", () -> "验证码已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves the screen open so the user can try again.
        assertFalse(forget.isFinishing());
    }
}
