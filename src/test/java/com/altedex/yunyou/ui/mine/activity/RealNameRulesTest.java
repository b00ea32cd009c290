/*
 * Checks how the real-name data screen reacts to server answers other than success, and how the
 * two payment result screens word a failure and choose where their button leads. filledDataScreen
 * logs in, serves a chosen answer for the authentication call, fills name, ID number and code, and
 * submits once. Each data-screen test then inspects what that one answer caused. The result-screen
 * test opens each screen straight from an Intent built with its extras.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The codes and branches real-name verification rests on: server codes on the data screen, and the result screens. */
public class RealNameRulesTest extends MineJobTest {

    /**
     * Returns the data screen after exactly one submission that met the given answer. skip 1 is
     * passed so the submit goes straight to the authentication call; with skip 0 the data-screen
     * test in RealNameVerifyTest stops at the face check instead.
     */
    private VerifiedDataActivity filledDataScreen(String answer) {
        loggedIn("7", "t7");
        serve("wander/user/authentication", answer);
        VerifiedDataActivity data = open(VerifiedDataActivity.class,
                new Intent(App.getContext(), VerifiedDataActivity.class).putExtra("skip", 1));
        ((EditText) data.findViewById(R.id.et_name)).setText("张三");
        ((EditText) data.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) data.findViewById(R.id.et_code)).setText("ab12");
        // The screen fetches a code as it opens. That request is awaited and the log is then
        // cleared, so a later check for a code request can only match one sent after the
        // submission.
        request("wander/validateCode/getValidateCode");
        server.clear();
        click(data.findViewById(R.id.btn_next));
        request("wander/user/authentication");
        return data;
    }

    @Test
    public void aRefusedAnswerShowsTheMessageAndAsksANewCode() {
        // Code 1 with a message means a refusal: the message is toasted, the code field is
        // emptied, a fresh code is requested, and the screen stays open for another try.
        VerifiedDataActivity data = filledDataScreen("{\"code\":1,\"msg\":\"验证码错误\"}");
        waitFor("message", () -> ShadowToast.showedToast("验证码错误"));
        assertEquals("", ((EditText) data.findViewById(R.id.et_code)).getText().toString());
        request("wander/validateCode/getValidateCode");
        assertTrue(!data.isFinishing());
    }

    @Test
    public void loggedOutGoesBackToLogin() {
        // Code -2 means the session is gone: the login screen opens with FLAG_ACTIVITY_CLEAR_TASK,
        // the stored user id becomes "" and the message is toasted.
        VerifiedDataActivity data = filledDataScreen("{\"code\":-2,\"msg\":\"请重新登录\"}");
        Intent next = screen(data);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", PreManager.instance(data).getUserId());
        assertTrue(ShadowToast.showedToast("请重新登录"));
    }

    @Test
    public void resultScreensTellWeChatFromAlipayAndReturnOnlyOnSuccess() {
        // isPay false selects the WeChat wording. With isSuccess false the button reads 重新支付, and
        // pressing it only finishes the screen without starting another.
        PayResultActivity failed = open(PayResultActivity.class, new Intent(App.getContext(), PayResultActivity.class)
                .putExtra("isSuccess", false).putExtra("isPay", false));
        assertEquals("微信支付失败", ((TextView) failed.findViewById(R.id.tv2)).getText().toString());
        assertEquals("重新支付", ((TextView) failed.findViewById(R.id.btn)).getText().toString());
        click(failed.findViewById(R.id.btn));
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(failed).getNextStartedActivity());

        // On success the YSPay result button opens MainActivity with no goType.
        // PayResultActivity's success passes "mine" instead, as RealNameVerifyTest shows.
        YSPayResultActivity paid = open(YSPayResultActivity.class, new Intent(App.getContext(), YSPayResultActivity.class)
                .putExtra("isSuccess", true));
        assertEquals("返回", ((TextView) paid.findViewById(R.id.btn)).getText().toString());
        click(paid.findViewById(R.id.btn));
        Intent next = screen(paid);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("goType"));
    }
}
