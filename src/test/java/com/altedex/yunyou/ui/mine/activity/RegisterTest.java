/*
 * Checks registration reached from the login screen: the SMS code request and its countdown, the
 * register request body, the field errors raised before anything is sent, and a server refusal.
 * type() fills a field by id, and error() reads the error set on it, or null if there is none. A
 * successful register stores the phone in PreManager and finishes the screen; a refused one leaves
 * both unchanged.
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
 * Registering from the login screen: SMS code, then phone, password twice and invite code.
 */
public class RegisterTest extends JobTestBase {


    private static void type(RegisterActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Field checks report through TextView.setError rather than toasts, so this returns that text,
     * or null when no error is set.
     */
    private static String error(RegisterActivity screen, int id) {
        CharSequence error = ((TextView) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void registersWithSmsCodeAndInviteCode() {
        serve("wander/user/sendVerifyCode", "{\"code\":0,\"msg\":\"\"}");
        serve("wander/user/register", "{\"code\":0,\"msg\":\"\"}");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.btn_register));
        Intent next = started(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity register = open(RegisterActivity.class, next);
        type(register, R.id.user_id, "13912345678");
        click(register.findViewById(R.id.tv_sendCode));
        // The code request body is exactly the phone with type 0, in that key order.
        assertEquals("{\"phone\":\"13912345678\",\"type\":0}", request("wander/user/sendVerifyCode").body);
        TextView send = register.findViewById(R.id.tv_sendCode);
        // While counting down, the send button's text ends in 秒... and the button stays disabled.
        waitFor("countdown", () -> send.getText().toString().endsWith("秒..."));
        assertFalse(send.isEnabled());

        type(register, R.id.edit_code, "246810");
        type(register, R.id.edit_passWord, "pass123");
        type(register, R.id.edit_configPwd, "pass123");
        type(register, R.id.edit_inviteCode, "YY1001");
        click(register.findViewById(R.id.btn_register));
        // The whole body is compared as one string, so key order matters: validateCode,
        // inviteCode, password, account.
        assertEquals("{\"validateCode\":\"246810\",\"inviteCode\":\"YY1001\",\"password\":\"pass123\",\"account\":\"13912345678\"}",
                request("wander/user/register").body);
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", PreManager.instance(register).getPhone());
    }

    @Test
    public void inputChecksAndServerRefusal() {
        serve("wander/user/register", "{\"code\":-1,\"msg\":\"邀请码不存在\"}");
        RegisterActivity register = open(RegisterActivity.class);
        // Ten digits: the send-code tap sets an error on the phone field.
        type(register, R.id.user_id, "1391234567");
        click(register.findViewById(R.id.tv_sendCode));
        assertEquals("请输入正确的手机号码", error(register, R.id.user_id));

        type(register, R.id.user_id, "13912345678");
        type(register, R.id.edit_code, "246810");
        type(register, R.id.edit_passWord, "pass123");
        // Both the missing invite code and the mismatched confirmation are wrong here. The
        // invite-code error is raised first, so it is checked before the password one.
        type(register, R.id.edit_configPwd, "pass124");
        click(register.findViewById(R.id.btn_register));
        assertEquals("请输入邀请码", error(register, R.id.edit_inviteCode));
        type(register, R.id.edit_inviteCode, "NOPE");
        click(register.findViewById(R.id.btn_register));
        assertEquals("两次密码输入不一致", error(register, R.id.edit_configPwd));
        // None of the refused taps reached the server.
        assertNull(server.lastRequest("wander/user/sendVerifyCode"));
        assertNull(server.lastRequest("wander/user/register"));

        type(register, R.id.edit_configPwd, "pass123");
        click(register.findViewById(R.id.btn_register));
        // Code -1 toasts its message, keeps the screen open and stores no phone, which stays "".
        waitFor("refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertEquals("", PreManager.instance(register).getPhone());
    }
}
