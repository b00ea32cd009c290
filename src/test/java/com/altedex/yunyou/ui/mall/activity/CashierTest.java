/*
 * Opens CashierActivity the way order confirmation does, with order M2024001, price 37.5, 330
 * points and 900000 ms left, and drives payment through canned answers for the countdown, sign, QR
 * and status paths. Each pay press first asks COUNTDOWN for the time left: an answer of 600000
 * lets the chosen method's sign request go out, while 0 brings an expiry dialog and no sign
 * request. The PayTask test switch makes the Alipay step report payment and is reset after each
 * test. A return from WeChat is simulated in two ways: by a lifecycle restart that triggers a
 * STATUS check, and by feeding WXPayEntryActivity a pay response.
 */
package com.altedex.yunyou.ui.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.altedex.yunyou.App;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mall.MallJobTest;
import com.altedex.yunyou.ui.mall.view.OrderCancelDialog;
import com.altedex.yunyou.ui.order.activity.MyOrderActivity;
import com.altedex.yunyou.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The cashier: countdown, the three ways to pay, the completion check and leaving. */
public class CashierTest extends MallJobTest {

    static final String COUNTDOWN = "shop/cityUser/api/order/mall/v1/order_countdown";
    static final String WX = "shop/cityUser/api/pay/v1/pay_sign_wx";
    static final String ALI = "shop/cityUser/api/pay/v1/pay_sign_ali";
    static final String QR = "shop/cityUser/api/pay/v1/pay_sign_yszfb";
    /**
     * The status path ends in the order number that openCashier puts, so it matches only that
     * order.
     */
    static final String STATUS = "shop/cityUser/api/pay/v1/yspayShopOrderStatus/M2024001";

    /**
     * The controller is kept so tests can replay lifecycle steps, such as returning from WeChat.
     */
    private ActivityController<CashierActivity> controller;
    private CashierActivity cashier;

    /** The cashier as confirm order opens it. */
    private void openCashier() {
        loggedIn("7", "t7");
        Intent intent = new Intent(App.getContext(), CashierActivity.class);
        intent.putExtra("orderNo", "M2024001");
        intent.putExtra("price", 37.5);
        // 900000 ms is 15 minutes; the first test waits for the minute field to read 14 once the
        // countdown has ticked.
        intent.putExtra("remainingTime", 900000L);
        intent.putExtra("goodsIntegral", "330");
        // setup runs the activity through create, start and resume, so its views can be clicked
        // right away.
        controller = Robolectric.buildActivity(CashierActivity.class, intent).setup();
        cashier = controller.get();
    }

    @After
    public void unpaid() {
        // This is a static switch; left true, it would make Alipay report payment in later tests.
        PayTask.setPaidForTest(false);
    }

    @Test
    public void alipayPaysAndShowsThePaymentResult() {
        openCashier();
        assertEquals("收银台", text(cashier, R.id.tv_title_common));
        // Price and points from the extras are shown together: 37.5 and 330 give ¥37.5+330积分.
        assertEquals("¥37.5+330积分", text(cashier, R.id.tv_need_amount_normal));
        waitFor("countdown", () -> "14".equals(text(cashier, R.id.tv_surplus_minute)));

        serve(COUNTDOWN, ok("\"600000\""));
        click(cashier.findViewById(R.id.btn_pay));
        // With no method chosen, the countdown is still requested before the prompt to choose one
        // appears.
        assertEquals("orderNo=M2024001", request(COUNTDOWN).query);
        waitFor("toast", () -> "请选择支付方式！".equals(toast()));

        serve(ALI, ok("\"app_id=1&biz_content=M2024001\""));
        PayTask.setPaidForTest(true);
        click(cashier.findViewById(R.id.rl_alipay));
        click(cashier.findViewById(R.id.btn_pay));
        assertEquals("orderNo=M2024001", request(ALI).query);
        Intent result = started(cashier);
        assertEquals(PaymentSuccessfulAty.class.getName(), result.getComponent().getClassName());
        // A paid Alipay order starts the result screen and finishes the cashier.
        assertTrue(cashier.isFinishing());

        PaymentSuccessfulAty paid = open(PaymentSuccessfulAty.class, result);
        assertEquals("支付结果", text(paid, R.id.tv_title_common));
        click(paid.findViewById(R.id.tv_look_order));
        Intent orders = started(paid);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // Looking at the order from the result page opens the order list with orderType 0.
        assertEquals(0, orders.getIntExtra("orderType", -1));
    }

    @Test
    public void afterWechatPayTheReturnChecksWhetherTheOrderIsPaid() {
        openCashier();
        serve(COUNTDOWN, ok("\"600000\""));
        serve(WX, ok("{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}"));
        click(cashier.findViewById(R.id.rl_wx_pay));
        click(cashier.findViewById(R.id.btn_pay));
        assertEquals("orderNo=M2024001", request(WX).query);

        // back from WeChat, not paid: the cashier stays
        serve(STATUS, fail(1, "订单未支付"));
        // Pausing through resuming mimics a return from WeChat, and the resume sends the STATUS
        // request.
        controller.pause().stop().restart().start().resume();
        request(STATUS);
        waitFor("toast", () -> "订单未支付".equals(toast()));
        // A failed status shows the server's message and leaves the cashier open.
        assertFalse(cashier.isFinishing());

        // back again, paid
        serve(STATUS, ok("{\"type\":1}"));
        controller.pause().stop().restart().start().resume();
        Intent result = started(cashier);
        assertEquals(PaymentSuccessfulAty.class.getName(), result.getComponent().getClassName());
        // The default true makes a missing isVip extra fail the check.
        assertFalse(result.getBooleanExtra("isVip", true));
    }

    /** WeChat hands its pay response to WXPayEntryActivity, as its SDK builds that intent. */
    private static WXPayEntryActivity wechatPayReturns(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000d00;
        Intent intent = new Intent(App.getContext(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void wechatsPayResponseReachesTheCashier() {
        openCashier();
        // cancelled in WeChat: the cashier says so and stays
        assertTrue(wechatPayReturns(-2).isFinishing());
        // Error code -2 is WeChat's cancel code: the entry activity finishes at once and the
        // cashier shows this toast.
        assertEquals("支付失败！", toast());
        assertFalse(cashier.isFinishing());
        // paid
        wechatPayReturns(0);
        // With errCode 0 the response reaches the open cashier, which starts the result screen and
        // finishes.
        assertEquals(PaymentSuccessfulAty.class.getName(), started(cashier).getComponent().getClassName());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void qrPayOpensTheCodesPage() {
        openCashier();
        serve(COUNTDOWN, ok("\"600000\""));
        serve(QR, ok("{\"source_qr_code_url\":\"https://qr.example/M2024001\"}"));
        click(cashier.findViewById(R.id.rl_other_pay));
        click(cashier.findViewById(R.id.btn_pay));
        request(QR);
        Intent page = started(cashier);
        assertEquals(WebLoadUrlActivity.class.getName(), page.getComponent().getClassName());
        // The source_qr_code_url from the answer is passed on unchanged, together with type "1".
        assertEquals("https://qr.example/M2024001", page.getStringExtra("url"));
        assertEquals("1", page.getStringExtra("type"));
    }

    @Test
    public void anExpiredOrCancelledOrderAndLeavingAreAnswered() {
        openCashier();
        click(cashier.findViewById(R.id.rl_wx_pay));
        // A time left of 0 counts as expired.
        serve(COUNTDOWN, ok("\"0\""));
        click(cashier.findViewById(R.id.btn_pay));
        // Waits for the dialog that has btn_config, so an earlier dialog is not mistaken for it.
        waitFor("expired dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_config) != null);
        Dialog expired = ShadowDialog.getLatestDialog();
        click(expired.findViewById(R.id.btn_config));
        assertFalse(expired.isShowing());
        // The expired order never reached the WeChat sign request.
        assertNull(server.lastRequest(WX));

        serve(COUNTDOWN, ok("\"600000\""));
        serve(WX, fail(2, "订单已取消"));
        click(cashier.findViewById(R.id.btn_pay));
        // Code 2 on the sign request brings up OrderCancelDialog, and confirming it closes the
        // cashier.
        waitFor("cancel dialog", () -> ShadowDialog.getLatestDialog() instanceof OrderCancelDialog);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        click(cancelled.findViewById(R.id.btn_confirm));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void leavingTheCashierIsConfirmed() {
        openCashier();
        cashier.onBackPressed();
        // Runs pending main-looper work so the dialog raised by the back press is showing before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("确认要离开收银台？", text(leave, R.id.txt));
        click(leave.findViewById(R.id.btn_cancel));
        // btn_cancel keeps the user in the cashier; rl_back then asks the same question, and
        // btn_apply leaves.
        assertFalse(cashier.isFinishing());
        click(cashier.findViewById(R.id.rl_back));
        leave = ShadowDialog.getLatestDialog();
        click(leave.findViewById(R.id.btn_apply));
        assertTrue(cashier.isFinishing());
    }
}
