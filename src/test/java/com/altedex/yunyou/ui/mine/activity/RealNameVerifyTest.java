/*
 * Drives real-name verification from the Mine tab through the gate, the pay screen, the data
 * screen and the result screens. gate() taps the exchange centre, confirms the dialog and returns
 * the screen the gate answer led to. payScreen() builds on it with a type-1 answer and serves the
 * voucher list the pay screen asks for on opening. Each test picks a payment way, then checks the
 * request it sent, the screen that followed and the auth status kept in PreManager. Each answer is
 * served before the tap that sends its request.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.alipay.sdk.app.PayTask;
import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name verification from the Mine tab: the gate, paying (Alipay, WeChat, UnionPay QR, a new-user
 * voucher with the trade password), the data screen with its face check, and the result screens.
 */
public class RealNameVerifyTest extends MineJobTest {

    /** The Mine tab of a user not yet verified: the exchange-centre entry asks to verify; confirm asks the gate. */
    private Intent gate(String answer) {
        // The gate answer is served first; its type and skip fields decide which screen the
        // returned Intent names.
        serve("wander/user/verifyAuthListWx", answer);
        MainActivity main = mineTab(0);
        click(main.findViewById(R.id.rl_exchange_center));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_config));
        // The gate call carries the session token, t7 here.
        assertEquals("t7", request("wander/user/verifyAuthListWx").header("token"));
        return screen(main);
    }

    private VerifiedDataAlipayActivity payScreen(String vouchers) {
        // type 1 with skip 0 leads to paying: orderId 1001 is passed on as the string extra
        // orderNo, and money 9.9 becomes the price on the pay button.
        Intent next = gate(OK + ",\"data\":{\"type\":1,\"skip\":0,\"orderId\":1001,\"money\":9.9}}");
        assertEquals(VerifiedDataAlipayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("orderNo"));
        // vouchers is the JSON array placed under data. It is served before opening because the
        // pay screen requests the list as it starts.
        serve("wander/card/newTicketList", OK + ",\"data\":" + vouchers + "}");
        VerifiedDataAlipayActivity pay = open(VerifiedDataAlipayActivity.class, next);
        request("wander/card/newTicketList");
        return pay;
    }

    @Test
    public void alipayAnswersUnpaidAndTheFailureIsShown() {
        // An empty voucher array leaves the selection at 无可用 and the button at the full price,
        // ¥9.9.
        VerifiedDataAlipayActivity pay = payScreen("[]");
        TextView selected = pay.findViewById(R.id.tv_selected);
        waitFor("no voucher", () -> "无可用".equals(selected.getText().toString()));
        assertEquals("立即支付¥9.9", ((TextView) pay.findViewById(R.id.btn_pay)).getText().toString());

        // The Alipay sign call sends the order number as its query. With PayTask's paid switch
        // off, the signed string leads to a failed result, and auth status stays 0.
        serve("shop/cityUser/api/pay/v1/pay_sign_ali", OK + ",\"data\":\"app_id=1&biz_content=1001\"}");
        click(pay.findViewById(R.id.aliPayRl));
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("orderNo=1001", request("shop/cityUser/api/pay/v1/pay_sign_ali").query);
        Intent next = screen(pay);
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        PayResultActivity result = open(PayResultActivity.class, next);
        assertEquals("验证失败", ((TextView) result.findViewById(R.id.tv1)).getText().toString());
        assertEquals("支付宝支付失败", ((TextView) result.findViewById(R.id.tv2)).getText().toString());
        assertEquals(0, PreManager.instance(pay).getAuthStatus());

        // paid (only a test can make the stand-in say so): verified
        PayTask.setPaidForTest(true);
        // PayTask's paid switch is static, so it is reset in finally. If it stayed on, later tests
        // would see every Alipay payment succeed.
        try {
            click(pay.findViewById(R.id.btn_pay));
            next = screen(pay);
        } finally {
            PayTask.setPaidForTest(false);
        }
        // Success passes isSuccess true to the result screen and raises auth status to 1.
        assertTrue(next.getBooleanExtra("isSuccess", false));
        assertEquals(1, PreManager.instance(pay).getAuthStatus());
    }

    @Test
    public void aVoucherPaysWithTheTradePassword() {
        // A type-5 voucher is selected by itself: its serial shows and the price drops to ¥0.0.
        // Paying then goes through the trade-password dialog rather than a payment app.
        VerifiedDataAlipayActivity pay = payScreen("[{\"serialNumber\":\"NV001\",\"type\":5}]");
        TextView code = pay.findViewById(R.id.tv_card_code);
        waitFor("voucher chosen", () -> "序列号：NV001".equals(code.getText().toString()));
        assertEquals("立即支付¥0.0", ((TextView) pay.findViewById(R.id.btn_pay)).getText().toString());

        serve("wander/payment/order", OK + ",\"data\":\"\"}");
        click(pay.findViewById(R.id.btn_pay));
        typePassword("123456");
        // The order call carries payType 6 with the order number, the typed password and the
        // voucher serial. An empty data string in the answer counts as success.
        String body = request("wander/payment/order").body;
        assertTrue(body, body.contains("\"orderNo\":\"1001\"") && body.contains("\"payType\":\"6\"")
                && body.contains("\"tradePassword\":\"123456\"") && body.contains("\"serialNumber\":\"NV001\""));
        Intent next = screen(pay);
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, PreManager.instance(pay).getAuthStatus());

        // After a successful PayResultActivity the button returns to MainActivity with goType
        // mine.
        PayResultActivity result = open(PayResultActivity.class, next);
        assertEquals("验证成功", ((TextView) result.findViewById(R.id.tv1)).getText().toString());
        click(result.findViewById(R.id.btn));
        next = screen(result);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mine", next.getStringExtra("goType"));
    }

    /**
     * Sets the text of every EditText inside the password view of PayFragment's static dialog. The
     * dialog must already be open, so the pay tap comes first. The main looper is then idled so
     * the input handlers run before the order request is read.
     */
    private static void typePassword(String password) {
        ViewGroup pwd = PayFragment.dialog.findViewById(R.id.pay_pwd_view);
        for (int i = 0; i < pwd.getChildCount(); i++) {
            if (pwd.getChildAt(i) instanceof EditText) {
                ((EditText) pwd.getChildAt(i)).setText(password);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void noTradePasswordLeadsToSettingOne() {
        VerifiedDataAlipayActivity pay = payScreen("[{\"serialNumber\":\"NV001\",\"type\":5}]");
        TextView code = pay.findViewById(R.id.tv_card_code);
        waitFor("voucher chosen", () -> "序列号：NV001".equals(code.getText().toString()));
        // Code -3 means no trade password is set: the answer raises a dialog whose confirm button
        // opens UpdateTransactionPwdActivity.
        serve("wander/payment/order", "{\"code\":-3,\"msg\":\"未设置支付密码\"}");
        click(pay.findViewById(R.id.btn_pay));
        typePassword("123456");
        request("wander/payment/order");
        // The latest dialog may still be the password one, so the wait holds until a showing
        // dialog has btn_confirm.
        waitFor("set-password prompt", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(UpdateTransactionPwdActivity.class.getName(), screen(pay).getComponent().getClassName());
    }

    @Test
    public void wechatAndUnionPayQrAndTheStatusCheck() {
        VerifiedDataAlipayActivity pay = payScreen("[]");
        TextView selected = pay.findViewById(R.id.tv_selected);
        waitFor("no voucher", () -> "无可用".equals(selected.getText().toString()));

        // WeChat is checked only as far as its sign call, which carries the order number as the
        // query.
        serve("shop/cityUser/api/pay/v1/pay_sign_wx", OK + ",\"data\":{\"appid\":\"wx1\",\"prepayid\":\"p1\"}}");
        click(pay.findViewById(R.id.rl_wx_pay));
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("orderNo=1001", request("shop/cityUser/api/pay/v1/pay_sign_wx").query);

        // UnionPay QR: the answer's source_qr_code_url is opened in WebLoadUrlActivity as the
        // extra url, while the pay screen stays up to check the status.
        serve("shop/cityUser/api/pay/v1/pay_sign_yszfb", OK + ",\"data\":{\"source_qr_code_url\":\"http://qr.example/1001\"}}");
        click(pay.findViewById(R.id.otherRl));
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("orderNo=1001", request("shop/cityUser/api/pay/v1/pay_sign_yszfb").query);
        Intent next = screen(pay);
        assertEquals(WebLoadUrlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://qr.example/1001", next.getStringExtra("url"));

        // the stand-in has no status yet: nothing changes; once the server says paid, the result shows
        click(pay.findViewById(R.id.refreshBt));
        // The status call puts the order number, 1001, in its path. With nothing served for that
        // path, the toast carries 404 and nothing else changes.
        request("shop/cityUser/api/pay/v1/yspayShopOrderStatus/1001");
        waitFor("no status yet", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404"));
        // type 1 in the status answer counts as paid: the pay screen opens YSPayResultActivity and
        // finishes.
        serve("shop/cityUser/api/pay/v1/yspayShopOrderStatus/1001", OK + ",\"data\":{\"type\":1}}");
        click(pay.findViewById(R.id.refreshBt));
        next = screen(pay);
        assertEquals(YSPayResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        YSPayResultActivity result = open(YSPayResultActivity.class, next);
        assertEquals("验证成功", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void dataScreenSendsTheDataOrStopsAtTheFaceCheck() {
        // type 0 with skip 1 sends the user to the data screen instead of to paying.
        Intent next = gate(OK + ",\"data\":{\"type\":0,\"skip\":1}}");
        assertEquals(VerifiedDataActivity.class.getName(), next.getComponent().getClassName());
        serve("wander/user/authentication", OK + ",\"data\":{\"orderNo\":2002,\"pricePay\":9.9}}");
        VerifiedDataActivity data = open(VerifiedDataActivity.class, next);
        request("wander/validateCode/getValidateCode");
        ((EditText) data.findViewById(R.id.et_name)).setText("张三");
        // With only a name filled, submitting asks for the ID number.
        click(data.findViewById(R.id.btn_next));
        assertTrue(ShadowToast.showedToast("请输入身份证号"));
        ((EditText) data.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) data.findViewById(R.id.et_code)).setText("ab12");
        click(data.findViewById(R.id.btn_next));
        // The body carries realName and validateCode. The answer's orderNo 2002 is passed on to
        // the pay screen as a string.
        ApiServer.Request sent = request("wander/user/authentication");
        assertTrue(sent.body, sent.body.contains("\"realName\":\"张三\"") && sent.body.contains("\"validateCode\":\"ab12\""));
        next = screen(data);
        assertEquals(VerifiedDataAlipayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("orderNo"));

        // skip 0: the face check comes first, and the face SDK's licence fails
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Intent faceFirst = new Intent(App.getContext(), VerifiedDataActivity.class).putExtra("skip", 0);
        data = open(VerifiedDataActivity.class, faceFirst);
        ((EditText) data.findViewById(R.id.et_name)).setText("张三");
        ((EditText) data.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) data.findViewById(R.id.et_code)).setText("ab12");
        click(data.findViewById(R.id.btn_next));
        assertTrue(ShadowToast.showedToast("初始化失败，请检查网络是否连接！"));
        // Drains every started Intent; none may name a component, so neither the face screen nor
        // the pay screen was opened.
        for (Intent i = shadowOf(data).getNextStartedActivity(); i != null; i = shadowOf(data).getNextStartedActivity()) {
            assertEquals(null, i.getComponent());
        }
    }
}
