/*
 * Covers exchanging props from the exchange tab against a fake server. Each test serves canned
 * JSON replies per path, opens the prop screen, waits for the list rows and the user detail, and
 * then drives a row's exchange button. The main path checks the formatted price, the id and count
 * sent to the check call, the service charge and totals in the confirm dialog, and the signed
 * exchange request. Other tests cover a decimal price, an unverified user sent to verification,
 * and a refused list. The static helpers page and row are shared with the other prop tests.
 */
package com.altedex.yunyou.ui.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mine.activity.VerifiedDataActivity;
import com.altedex.yunyou.ui.prop.fragment.PropExchangeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PropExchangeTest extends JobTestBase {

    @Test
    public void exchangesAPropFromTheHomeMenu() {
        loggedIn("7", "t7");
        // authStatus 1 lets the exchange button go on to the count dialog; the unverified test
        // shows that 0 leads to verification instead.
        serve("wander/user/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"authStatus\":1}}");
        serve("wander/advertising/exchange/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"results\":["
                + "{\"exchangeId\":11,\"advertisingName\":\"初级道具\",\"integral\":\"2500\",\"contribution\":\"12\",\"weightName\":\"一级\",\"showCount\":10,\"rewardCount\":1,\"validity\":30},"
                + "{\"exchangeId\":12,\"advertisingName\":\"高级道具\",\"integral\":\"12345\",\"contribution\":\"0.5\",\"weightName\":\"二级\",\"showCount\":20,\"rewardCount\":2,\"validity\":60}]}}");
        serve("wander/advertising/exchange/check", "{\"code\":0,\"msg\":\"\",\"data\":{\"serviceCharge\":1500}}");
        serve("wander/advertising/exchange/12", "{\"code\":0,\"msg\":\"\",\"data\":null}");

        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tv_menu5));
        Intent next = started(main);
        assertEquals(PropActivity.class.getName(), next.getComponent().getClassName());
        PropActivity prop = open(PropActivity.class, next);

        // The page number is pulled out of the query with a regex capture, and the first load must
        // ask for page 1.
        assertEquals("1", request("wander/advertising/exchange/list").query.replaceAll(".*current=(\\d+).*", "$1"));
        RecyclerView list = prop.findViewById(R.id.recyclerView);
        waitFor("rows", () -> list.getAdapter().getItemCount() >= 2);
        request("wander/user/detail");
        // The row click depends on the fragment's userTag field, read by reflection, so the test
        // waits for it to hold 1 before clicking.
        waitFor("auth status", () -> Integer.valueOf(1).equals(field(page(prop, PropExchangeFragment.class), "userTag")));
        View row = row(list, 1);
        assertEquals("高级道具", ((TextView) row.findViewById(R.id.level_tv)).getText().toString());
        // 12345 points are expected as 1.23万 (1.2345 ten-thousands to two places); the confirm
        // dialog below expects 37035 as 3.7万 and a 1500 charge as 1.5千.
        assertEquals("积分: 1.23万", ((TextView) row.findViewById(R.id.integral_tv)).getText().toString());
        click(row.findViewById(R.id.btn_exchange));

        Dialog count = ShadowDialog.getLatestDialog();
        ((TextView) count.findViewById(R.id.tv_count)).setText("3");
        click(count.findViewById(R.id.btn_confirm));
        String q = request("wander/advertising/exchange/check").query;
        assertTrue(q, q.contains("exchangeId=12") && q.contains("num=3"));
        // The confirm dialog appears only after the check reply, so the test waits for the latest
        // dialog to differ from the count dialog.
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() != count);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("1.5千", ((TextView) confirm.findViewById(R.id.service_charge_tv)).getText().toString());
        // 12345 × 3 points and 0.5 × 3 contribution
        assertEquals("扣除积分: 3.7万    贡献值: 1.5", ((TextView) confirm.findViewById(R.id.tv_contribution)).getText().toString());
        click(confirm.findViewById(R.id.btn_confirm));
        // The exchange goes to a path ending in exchange id 12, with the chosen count in the JSON
        // body as exchangeNum.
        assertTrue(request("wander/advertising/exchange/12").body.contains("\"exchangeNum\":3"));
        // The same request must also carry a signature computed over its path with the given key.
        assertSignedOnItsPath(request("wander/advertising/exchange/12"), "AUTH_SIGN_KEY_PLACEHOLDER");
        waitFor("toast", () -> ShadowToast.showedToast("兑换成功"));
    }

    /** A price with a decimal part, such as 2.3, shows as it is in the row, the count dialog and the confirmation. */
    @Test
    public void decimalPriceShowsAsItIs() {
        loggedIn("7", "t7");
        serve("wander/user/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"authStatus\":1}}");
        serve("wander/advertising/exchange/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"results\":["
                + "{\"exchangeId\":11,\"advertisingName\":\"初级道具\",\"integral\":\"2.3\",\"contribution\":\"1.1\"}]}}");
        serve("wander/advertising/exchange/check", "{\"code\":0,\"msg\":\"\",\"data\":{\"serviceCharge\":1}}");

        PropActivity prop = open(PropActivity.class);
        RecyclerView list = prop.findViewById(R.id.recyclerView);
        waitFor("rows", () -> list.getAdapter().getItemCount() == 1);
        request("wander/user/detail");
        waitFor("auth status", () -> Integer.valueOf(1).equals(field(page(prop, PropExchangeFragment.class), "userTag")));
        View row = row(list, 0);
        assertEquals("积分: 2.3", ((TextView) row.findViewById(R.id.integral_tv)).getText().toString());
        click(row.findViewById(R.id.btn_exchange));
        Dialog count = ShadowDialog.getLatestDialog();
        assertEquals("积分2.3", ((TextView) count.findViewById(R.id.tv_price)).getText().toString());
        ((TextView) count.findViewById(R.id.tv_count)).setText("1");
        click(count.findViewById(R.id.btn_confirm));
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() != count);
        assertEquals("扣除积分: 2.3    贡献值: 1.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_contribution)).getText().toString());
    }

    /** An unverified user (authStatus 0) is sent to verification; no exchange is asked for. */
    @Test
    public void unverifiedUserIsSentToVerificationInsteadOfExchanging() {
        loggedIn("7", "t7");
        // authStatus 0 makes the exchange button open a verification dialog instead of the count
        // dialog.
        serve("wander/user/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"authStatus\":0}}");
        serve("wander/advertising/exchange/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"results\":["
                + "{\"exchangeId\":11,\"advertisingName\":\"初级道具\",\"integral\":\"25\",\"contribution\":\"1\"}]}}");
        serve("wander/user/verifyAuthListWx", "{\"code\":0,\"msg\":\"\",\"data\":{\"type\":0,\"skip\":1}}");

        PropActivity prop = open(PropActivity.class);
        RecyclerView list = prop.findViewById(R.id.recyclerView);
        waitFor("rows", () -> list.getAdapter().getItemCount() == 1);
        request("wander/user/detail");
        click(row(list, 0).findViewById(R.id.btn_exchange));
        Dialog verify = ShadowDialog.getLatestDialog();
        // Confirming asks verifyAuthListWx, and its skip value of 1 is passed on as the skip extra
        // of the verification screen.
        click(verify.findViewById(R.id.btn_config));
        request("wander/user/verifyAuthListWx");
        Intent next = started(prop);
        assertEquals(VerifiedDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("skip", 0));
        // The dialog must be closed and the check endpoint never called, which shows no exchange
        // was started.
        assertTrue(!verify.isShowing());
        assertEquals(null, server.lastRequest("wander/advertising/exchange/check"));
    }

    /** A refused list (logged out, -2) shows the server's message and no rows. */
    @Test
    public void refusedListShowsTheServersMessage() {
        loggedIn("7", "t7");
        // With data null the adapter must stay at zero items while msg is toasted exactly as sent.
        serve("wander/advertising/exchange/list", "{\"code\":-2,\"msg\":\"登录已失效\",\"data\":null}");
        PropActivity prop = open(PropActivity.class);
        request("wander/advertising/exchange/list");
        waitFor("toast", () -> ShadowToast.showedToast("登录已失效"));
        assertEquals(0, ((RecyclerView) prop.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The screen's page of that class (the trade hall's pages are in the hall's own fragment manager). */
    static Object page(PropActivity prop, Class<?> cls) {
        // Searches one level down as well: each top-level fragment is followed by its child
        // fragments, so a page nested in another fragment is found, and get() throws when none
        // matches.
        return prop.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> java.util.stream.Stream.concat(java.util.stream.Stream.of(f), f.getChildFragmentManager().getFragments().stream()))
                .filter(cls::isInstance).findFirst().get();
    }

    /** The row at pos, scrolled into view (rows fill the screen). */
    static View row(RecyclerView list, int pos) {
        // scrollToPosition only requests a layout, so the view holder may not exist yet; the wait
        // covers that before itemView is read.
        list.scrollToPosition(pos);
        waitFor("row " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }
}
