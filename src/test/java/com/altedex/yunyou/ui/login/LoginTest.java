/*
 * Tests the login screen and the device binding screen against canned server replies. user
 * registers a login reply whose appCode and bindCount decide the path: an appCode equal to this
 * device's ANDROID_ID enters at once, and another one opens a dialog to move the binding, with
 * bindCount as the free unbinds left. loginWith opens a fresh LoginActivity, fills in phone,
 * password and captcha, ticks the agreement box and taps login. The stored user id is checked at
 * each step to show when the login counts as done.
 */
package com.altedex.yunyou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.util.SignUtil;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in: the image captcha, phone + password, and the device binding that decides between
 * binding this phone, moving the binding by SMS (BindDeviceActivity) or entering at once.
 */
public class LoginTest extends JobTestBase {


    /**
     * Path of the image captcha, fetched when LoginActivity opens and again after a refused login.
     */
    private static final String CAPTCHA = "wander/validateCode/getValidateCode";
    /**
     * Served as the captcha reply's data; the test only needs the screen to turn it into a
     * drawable.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAADwAAAAYCAIAAAApowkFAAAAMElEQVR42u3OQQkAAAgEsGtmBsPazwi+hcECLNXzTqSlpaWlpaWlpaWlpaWlpaVvC4WRJIonAKxQAAAAAElFTkSuQmCC";

    private void user(String appCode, int bindCount) {
        serve("wander/user/login", "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"token\":\"t7\",\"account\":\"13812345600\","
                + "\"appCode\":\"" + appCode + "\",\"bindCount\":" + bindCount + "}}");
    }

    private LoginActivity loginWith(String captcha) {
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.edit_userName)).setText("13812345600");
        ((TextView) login.findViewById(R.id.edit_passWord)).setText("secret1");
        ((TextView) login.findViewById(R.id.edit_code)).setText(captcha);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /**
     * Counts the recorded requests to exactly this path at the moment of the call, without
     * waiting.
     */
    private static int requests(String path) {
        int n = 0;
        for (ApiServer.Request r : server.getRequests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void loginFromAnotherDeviceMovesTheBindingBySms() {
        serve(CAPTCHA, "{\"code\":0,\"msg\":\"\",\"data\":\"" + PNG + "\"}");
        user("other-device", 2);
        serve("wander/user/sendVerifyCode", "{\"code\":0,\"msg\":\"\"}");
        serve("wander/user/appCode", "{\"code\":0,\"msg\":\"\"}");

        LoginActivity login = open(LoginActivity.class);
        ImageView captcha = login.findViewById(R.id.iv_code);
        waitFor("captcha image", () -> captcha.getDrawable() != null);
        // The captcha is requested with a uuid query as soon as the screen opens.
        assertTrue(request(CAPTCHA).query.startsWith("uuid="));

        ((TextView) login.findViewById(R.id.edit_userName)).setText("13812345600");
        ((TextView) login.findViewById(R.id.edit_passWord)).setText("secret1");
        ((TextView) login.findViewById(R.id.edit_code)).setText(" ab12 ");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // The captcha was typed with spaces around it and reaches the server trimmed to ab12.
        assertTrue(request("wander/user/login").body.contains("\"validateCode\":\"ab12\""));

        waitFor("bind dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // bindCount 2 shows up in the dialog as two free unbinds left this year.
        assertEquals("您本年还有2次免费解绑机会", ((TextView) dialog.findViewById(R.id.tv_feelBind)).getText().toString());
        click(dialog.findViewById(R.id.btn_apply));
        Intent next = started(login);
        assertEquals(BindDeviceActivity.class.getName(), next.getComponent().getClassName());
        // not logged in before the binding is done
        assertEquals("", PreManager.instance(login).getUserId());

        // Opens the binding screen with the intent the dialog started, so it gets the phone from
        // the login.
        BindDeviceActivity bind = open(BindDeviceActivity.class, next);
        // The phone is shown with its middle six digits masked.
        assertEquals("138******00", ((TextView) bind.findViewById(R.id.user_id)).getText().toString());
        click(bind.findViewById(R.id.tv_sendCode));
        assertEquals("{\"phone\":\"13812345600\",\"type\":3}", request("wander/user/sendVerifyCode").body);
        TextView send = bind.findViewById(R.id.tv_sendCode);
        waitFor("countdown", () -> send.getText().toString().endsWith("秒..."));

        ((TextView) bind.findViewById(R.id.edit_code)).setText("123456");
        click(bind.findViewById(R.id.btn_bind));
        ApiServer.Request appCode = request("wander/user/appCode");
        // The binding request carries the SMS code in its body and the login's uid and token as
        // headers, while nothing is stored yet.
        assertTrue(appCode.body.contains("\"validateCode\":\"123456\""));
        assertEquals("7", appCode.header("uid"));
        assertEquals("t7", appCode.header("token"));
        assertEquals(MainActivity.class.getName(), started(bind).getComponent().getClassName());
        // Only after the binding succeeds is the user id saved.
        assertEquals("7", PreManager.instance(bind).getUserId());
    }

    @Test
    public void refusedLoginSameDeviceAndNoUnbindsLeft() {
        serve(CAPTCHA, "{\"code\":0,\"msg\":\"\",\"data\":\"" + PNG + "\"}");
        serve("wander/user/login", "{\"code\":1,\"msg\":\"验证码错误\"}");
        LoginActivity login = loginWith("xx");
        waitFor("toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login clears the typed captcha and fetches a new one, the second captcha
        // request of this test.
        assertEquals("", ((TextView) login.findViewById(R.id.edit_code)).getText().toString());
        waitFor("a new captcha", () -> requests(CAPTCHA) == 2);

        // this device is the one on record: straight in, no binding request
        Settings.Secure.putString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        user("dev1", 2);
        login = loginWith("ab12");
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("7", PreManager.instance(login).getUserId());
        assertNull(server.lastRequest("wander/user/appCode"));

        // another device and no free unbinds left: the dialog offers only the service contact
        PreManager.instance(login).saveUserId("");
        ShadowDialog.reset();
        user("dev2", 0);
        login = loginWith("ab12");
        waitFor("bind dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With bindCount 0 the apply button is disabled.
        assertFalse(dialog.findViewById(R.id.btn_apply).isEnabled());
        // The other link opens a second dialog, one holding a tv_code view.
        click(dialog.findViewById(R.id.tv_bindDevice));
        Dialog wx = ShadowDialog.getLatestDialog();
        assertNotNull(wx.findViewById(R.id.tv_code));
        assertEquals("", PreManager.instance(login).getUserId());
    }

    @Test
    public void bindingScreenSignsTheContactRequestOnItsPath() {
        String path = "wander/public/indexSetList/7";
        serve(path, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        open(BindDeviceActivity.class, new Intent(App.getContext(), BindDeviceActivity.class).putExtra("userPhone", "13812345600"));
        ApiServer.Request contact = request(path);
        // The Sign header must equal SignUtil.sign over an empty body, the Timestamp header sent,
        // the secret string shown and the request path.
        assertEquals(SignUtil.sign("", Long.parseLong(contact.header("Timestamp")), "YOUR_SIGN_SECRET", path),
                contact.header("Sign"));
    }
}
