/*
 * Walks the exchange center as a verified user reaches it from the Mine tab, using the shared
 * steps of ExchangeTestBase. The list case checks that the two open rows start the coupon and OT
 * screens and that the closed third row starts nothing. The coupon cases open the coupon screen
 * from the center's intent, load its rules, and submit through the trade-password dialog that
 * PayFragment keeps in a static field. A success moves to a web page and finishes the screen, a -2
 * keeps the dialog with cleared boxes, and a -3 closes the dialog but keeps the screen.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.mall.view.PayFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The exchange center from the Mine tab (verified users), its routes by kind and state, and
 * the DiDi coupon exchange with the trade password and its error codes.
 */
public class ExchangeCenterTest extends ExchangeTestBase {

    @Test
    public void listsTheOptionsAndOpensTheOpenOnes() {
        ExchangeCenterListActivity center = openCenter();
        assertEquals("兑换中心", ((TextView) center.findViewById(R.id.tv_title_common)).getText().toString());
        RecyclerView rv = center.findViewById(R.id.rv_list);
        View didi = row(rv, 0);
        assertEquals("滴滴打车券", ((TextView) didi.findViewById(R.id.tv_exchange_name)).getText().toString());
        assertEquals("500积分兑换10元券", ((TextView) didi.findViewById(R.id.tv_usable_integral)).getText().toString());
        Intent next = exchange(center, 0);
        assertEquals(DidiExchangeActivity.class.getName(), next.getComponent().getClassName());
        // The item's name travels as the name extra and becomes the coupon screen's title.
        assertEquals("滴滴打车券", next.getStringExtra("name"));

        assertEquals(OTTExchangeActivity.class.getName(), exchange(center, 1).getComponent().getClassName());

        // a closed option opens nothing
        row(rv, 2).findViewById(R.id.btn_exchange).performClick();
        // Status 1 opens nothing, so every intent left over may only be one without a component,
        // such as a permission request.
        for (Intent i; (i = shadowOf(center).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    /** The coupon screen as the center opens it, its rules loaded. */
    private DidiExchangeActivity openDidi() {
        Intent next = exchange(openCenter(), 0);
        // Served before opening, since the screen asks for its rules as it opens; the wait below
        // holds until they show.
        serve("wander/coupon/initialization", "{\"code\":0,\"msg\":\"\",\"data\":{\"didiCouponRules\":\"每月限兑一次\",\"url\":\"http://127.0.0.1/rule.png\"}}");
        DidiExchangeActivity d = open(DidiExchangeActivity.class, next);
        assertEquals("滴滴打车券", ((TextView) d.findViewById(R.id.tv_title_common)).getText().toString());
        TextView des = d.findViewById(R.id.tv_des);
        waitFor("rules", () -> "每月限兑一次".equals(des.getText().toString()));
        return d;
    }

    @Test
    public void exchangesADidiCouponWithTheTradePassword() throws Exception {
        DidiExchangeActivity d = openDidi();
        serve("wander/coupon/sureExchange", "{\"code\":0,\"msg\":\"\",\"data\":{\"jumpUrl\":\"http://127.0.0.1/coupon/1\"}}");
        click(d.findViewById(R.id.btn_exchange));
        // The dialog is reached through PayFragment's static field, so both checks guard against
        // it not being created or not yet shown.
        waitFor("password", () -> PayFragment.dialog != null && PayFragment.dialog.isShowing());
        // Filling the boxes submits the exchange, and the typed digits are sent as tradePassword.
        typePassword(PayFragment.dialog, "123456");
        assertEquals("123456", new JSONObject(request("wander/coupon/sureExchange").body).getString("tradePassword"));
        Intent web = screen(d);
        assertEquals(WebLoadUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/coupon/1", web.getStringExtra("url"));
        // The web screen gets the answer's jumpUrl as url and 2 as type.
        assertEquals("2", web.getStringExtra("type"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void aWrongPasswordClearsTheBoxesAndNoPasswordClosesThem() {
        DidiExchangeActivity d = openDidi();
        serve("wander/coupon/sureExchange", "{\"code\":-2,\"msg\":\"交易密码错误\"}");
        click(d.findViewById(R.id.btn_exchange));
        waitFor("password", () -> PayFragment.dialog != null && PayFragment.dialog.isShowing());
        Dialog pay = PayFragment.dialog;
        typePassword(pay, "111111");
        waitFor("wrong password", () -> "交易密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(pay.isShowing());
        // The first child of the box's first child is the first digit cell; its empty text shows
        // the wrong password cleared the boxes.
        TextView first = (TextView) ((ViewGroup) ((ViewGroup) pay.findViewById(R.id.pay_pwd_view)).getChildAt(0)).getChildAt(0);
        assertEquals("", first.getText().toString());

        serve("wander/coupon/sureExchange", "{\"code\":-3,\"msg\":\"请先设置交易密码\"}");
        // Clearing the server's record means the request(...) below waits for this second
        // submission rather than matching the first.
        server.clear();
        typePassword(pay, "222222");
        request("wander/coupon/sureExchange");
        waitFor("no password", () -> "请先设置交易密码".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitFor("closed", () -> !pay.isShowing());
        // A missing trade password closes only the dialog; the coupon screen stays open.
        assertFalse(d.isFinishing());
    }
}
