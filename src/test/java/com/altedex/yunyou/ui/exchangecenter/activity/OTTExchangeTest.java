/*
 * Covers exchanging points for OT from the center's second row. openOtt serves the rules before
 * opening the screen and waits until the rate shows. The cases then type points and an address,
 * check the derived OT amount and the refusal toasts, and submit through the static PayFragment
 * dialog, reading the request body the server received. The records screen lists past exchanges
 * and shows an edit control only for rejected ones. That control reopens the exchange screen with
 * the record's id, so the edited submission carries it. Paging is checked for an empty list and
 * for retrying a failed second page.
 */
package com.altedex.yunyou.ui.exchangecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.zxing.android.CaptureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Points to OT: the amount rules, the address (typed or scanned) and the trade password,
 * then the result; the records, and changing a submitted exchange from them.
 */
public class OTTExchangeTest extends ExchangeTestBase {

    /**
     * A 0x-prefixed address of 40 hex digits, which the screen accepts; the short 0x1234 used
     * below is refused.
     */
    private static final String ADDRESS = "0x52908400098527886E0F7030069857D2E4169EE7";

    /**
     * Only the available points vary between cases; the minimum of 100, maximum of 500 and rate of
     * 0.35 stay the same. At that rate, 200 points give 70.00 OT and 300 points give 105.00.
     */
    private static String init(String userCoin) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"exchangeCoinMin\":\"100\",\"exchangeCoinMax\":\"500\",\"excahangRules\":\"每日可兑换一次\","
                + "\"proportion\":\"0.35\",\"serviceChange\":\"手续费5%\",\"userCoin\":\"" + userCoin + "\"}}";
    }

    @After
    public void noScan() {
        // The scan case sets scan.text, and clearing it after every case keeps it from reaching
        // another.
        System.clearProperty("scan.text");
    }

    /** 兑换中心 → OT兑换, its rules loaded. */
    private OTTExchangeActivity openOtt(String userCoin) {
        Intent next = exchange(openCenter(), 1);
        serve("wander/Ott/initialization", init(userCoin));
        OTTExchangeActivity o = open(OTTExchangeActivity.class, next);
        TextView rate = o.findViewById(R.id.tv_proportion);
        // The rate text appears only once the initialization answer is applied, so later steps see
        // the loaded limits.
        waitFor("rules", () -> "约0.35 OT/积分".equals(rate.getText().toString()));
        return o;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangesPointsToAScannedAddress() throws Exception {
        OTTExchangeActivity o = openOtt("1234.5");
        assertEquals("每日可兑换一次", text(o, R.id.tv_exchange_des));
        // Available points come straight from userCoin, with decimals kept.
        assertEquals("可用积分1234.5", text(o, R.id.tv_available_integral));
        ((EditText) o.findViewById(R.id.et_input_integral)).setText("200");
        // 200 × 0.35 = 70, shown with two decimals.
        assertEquals("70.00", text(o, R.id.tv_received_num));

        // Granting camera and storage up front lets the scan icon go straight to CaptureActivity
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        System.setProperty("scan.text", ADDRESS);
        click(o.findViewById(R.id.iv_scan));
        Intent scan = screen(o);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // CaptureActivity is built for real and its result is handed back to the exchange screen;
        // the scanned text then fills the address field.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(o).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(ADDRESS, text(o, R.id.et_input_address));

        serve("wander/Ott/coinExchangeOtt", "{\"code\":0,\"msg\":\"\"}");
        click(o.findViewById(R.id.btn_sure_exchange));
        waitFor("password", () -> PayFragment.dialog != null && PayFragment.dialog.isShowing());
        typePassword(PayFragment.dialog, "123456");
        JSONObject body = new JSONObject(request("wander/Ott/coinExchangeOtt").body);
        assertEquals("200", body.getString("coin"));
        assertEquals("70.00", body.getString("exchangeOtt"));
        assertEquals(ADDRESS, body.getString("exchangeUrl"));
        assertEquals("123456", body.getString("tradePassword"));
        // A new exchange sends no id; only a change made from the records does.
        assertFalse(body.has("id"));

        Intent result = screen(o);
        assertEquals(ExchangeResultActivity.class.getName(), result.getComponent().getClassName());
        // Success starts the result screen and finishes the exchange screen.
        assertTrue(o.isFinishing());
        ExchangeResultActivity r = open(ExchangeResultActivity.class, result);
        assertEquals("兑换结果", text(r, R.id.tv_title_common));
        click(r.findViewById(R.id.btn_finish));
        assertTrue(r.isFinishing());
    }

    @Test
    public void amountAndAddressRules() {
        OTTExchangeActivity o = openOtt("300.9");
        EditText points = o.findViewById(R.id.et_input_integral);
        EditText address = o.findViewById(R.id.et_input_address);
        View sure = o.findViewById(R.id.btn_sure_exchange);

        // Typing 05 leaves 1 in the field, and submitting 1 is refused by the 100 minimum.
        points.setText("05");
        assertEquals("1", points.getText().toString());
        click(sure);
        assertEquals("单笔最少兑换100积分！", ShadowToast.getTextOfLatestToast());
        points.setText("400");
        // 400 is over the 300.9 available, so the available line turns into the shortage text and
        // submitting is refused.
        assertEquals("积分不足", text(o, R.id.tv_available_integral));
        click(sure);
        assertEquals("积分不足！", ShadowToast.getTextOfLatestToast());
        points.setText("600");
        // Typing 600 is capped to the maximum of 500.
        assertEquals("500", points.getText().toString());
        click(o.findViewById(R.id.tv_all_integral));
        // The all button takes the whole part of the 300.9 available, which is under the 500
        // maximum: 300 points, and 300 × 0.35 = 105.00.
        assertEquals("300", points.getText().toString());
        assertEquals("105.00", text(o, R.id.tv_received_num));
        click(sure);
        assertEquals("请输入兑换地址！", ShadowToast.getTextOfLatestToast());
        // An address of the wrong form is refused with its own toast, distinct from the
        // empty-address one.
        address.setText("0x1234");
        click(sure);
        assertEquals("您输入的OT钱包地址有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        // None of the refused submissions reached the server.
        assertEquals(null, server.lastRequest("wander/Ott/coinExchangeOtt"));
    }

    @Test
    public void tooFewPointsRefusesAnyAmount() {
        // 50 is below the 100 minimum, so the shortage shows at once, and even a valid amount and
        // address are refused.
        OTTExchangeActivity o = openOtt("50");
        assertEquals("可用积分50,积分不足", text(o, R.id.tv_available_integral));
        ((EditText) o.findViewById(R.id.et_input_integral)).setText("100");
        ((EditText) o.findViewById(R.id.et_input_address)).setText(ADDRESS);
        click(o.findViewById(R.id.btn_sure_exchange));
        assertEquals("积分不足！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesASubmittedExchangeFromTheRecords() throws Exception {
        OTTExchangeActivity o = openOtt("1234.5");
        // The first record is rejected (status 2) with a reason, and the second has arrived
        // (status 1); the edit control should appear only on the first.
        serve("wander/Ott/getCoinExchangeOttList", "{\"code\":0,\"msg\":\"\",\"data\":["
                + "{\"id\":\"31\",\"coin\":\"200\",\"ott\":\"70.00\",\"createDate\":\"2024-05-01\",\"reason\":\"地址无效\",\"status\":\"2\",\"statusStr\":\"已驳回\"},"
                + "{\"id\":\"30\",\"coin\":\"100\",\"ott\":\"35.00\",\"createDate\":\"2024-04-01\",\"reason\":\"\",\"status\":\"1\",\"statusStr\":\"已到账\"}]}");
        click(o.findViewById(R.id.rl_right_icon));
        ExchangeRecordActivity records = open(ExchangeRecordActivity.class, screen(o));
        assertEquals("兑换记录", text(records, R.id.tv_title_common));
        // The list asks for page 1 as it opens.
        assertTrue(request("wander/Ott/getCoinExchangeOttList").query.contains("current=1"));
        RecyclerView rv = records.findViewById(R.id.rv_list);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 2);
        View rejected = row(rv, 0);
        assertEquals("已驳回", ((TextView) rejected.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("兑换日期: 2024-05-01", ((TextView) rejected.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, rejected.findViewById(R.id.tv_update).getVisibility());
        click(rejected.findViewById(R.id.tv_look_detail));
        // The row view is looked up again after the click, so the checks read its current binding.
        rejected = row(rv, 0);
        assertEquals("地址无效", ((TextView) rejected.findViewById(R.id.tv_detail_des)).getText().toString());
        // A rejected record shows the edit control only once its detail is open.
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.tv_update).getVisibility());
        click(row(rv, 1).findViewById(R.id.tv_look_detail));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_update).getVisibility());

        click(row(rv, 0).findViewById(R.id.tv_update));
        Intent change = screen(records);
        // The record's id travels to the exchange screen as the id extra.
        assertEquals("31", change.getStringExtra("id"));
        serve("wander/Ott/getInfo", "{\"code\":0,\"msg\":\"\",\"data\":{\"coin\":\"200\",\"exchangeOtt\":\"70.00\",\"exchangeUrl\":\"0x1234\"}}");
        OTTExchangeActivity m = open(OTTExchangeActivity.class, change);
        // With an id, the screen loads the record through getInfo instead of starting blank.
        assertTrue(request("wander/Ott/getInfo").query.contains("id=31"));
        EditText points = m.findViewById(R.id.et_input_integral);
        waitFor("prefilled", () -> "200".equals(points.getText().toString()));
        // When a record is changed, the points are fixed and the records icon is hidden; only the
        // address stays editable.
        assertFalse(points.isEnabled());
        assertEquals(View.GONE, m.findViewById(R.id.rl_right_icon).getVisibility());
        EditText address = m.findViewById(R.id.et_input_address);
        assertEquals("0x1234", address.getText().toString());
        address.setText(ADDRESS);

        serve("wander/Ott/coinExchangeOtt", "{\"code\":0,\"msg\":\"\"}");
        click(m.findViewById(R.id.btn_sure_exchange));
        waitFor("password", () -> PayFragment.dialog != null && PayFragment.dialog.isShowing());
        typePassword(PayFragment.dialog, "123456");
        JSONObject body = new JSONObject(request("wander/Ott/coinExchangeOtt").body);
        // The changed submission carries the record id, the amount and OT from getInfo, and the
        // new address.
        assertEquals("31", body.getString("id"));
        assertEquals("200", body.getString("coin"));
        assertEquals("70.00", body.getString("exchangeOtt"));
        assertEquals(ADDRESS, body.getString("exchangeUrl"));
        assertEquals(ExchangeResultActivity.class.getName(), screen(m).getComponent().getClassName());
    }

    @Test
    public void noRecordsShowsTheEmptyView() {
        serve("wander/Ott/getCoinExchangeOttList", "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        loggedIn("7", "t7");
        ExchangeRecordActivity records = open(ExchangeRecordActivity.class);
        waitFor("empty", () -> "您还没有兑换记录哦～".equals(text(records, R.id.tv_empty)));
        // An empty first page shows the empty view and hides the refresh layout.
        assertEquals(View.VISIBLE, records.findViewById(R.id.include_empty).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void aFailedNextPageCanBeAskedForAgain() {
        StringBuilder rows = new StringBuilder();
        // Twenty rows give an adapter count of 21; the extra item at position 20 is the row that
        // loads more.
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"coin\":\"100\",\"ott\":\"35.00\","
                    + "\"createDate\":\"2024-04-01\",\"reason\":\"\",\"status\":\"1\",\"statusStr\":\"已到账\"}");
        }
        serve("wander/Ott/getCoinExchangeOttList", "{\"code\":0,\"msg\":\"\",\"data\":[" + rows + "]}");
        loggedIn("7", "t7");
        ExchangeRecordActivity records = open(ExchangeRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_list);
        waitFor("rows", () -> rv.getAdapter().getItemCount() == 21);
        serve("wander/Ott/getCoinExchangeOttList", "{\"code\":1,\"msg\":\"网络繁忙\"}");
        // Binding position 20 brings the load-more row into view, which asks for page 2 while the
        // failing answer is served.
        row(rv, 20);
        waitFor("page 2", () -> server.lastRequest("wander/Ott/getCoinExchangeOttList").query.contains("current=2"));
        waitFor("failed", () -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the last row is a TextView offering a retry.
        TextView more = (TextView) row(rv, 20);
        assertEquals("加载失败，请点我重试", more.getText().toString());
        click(more);
        row(rv, 20);
        // Two page-2 requests in the server's record show the tap retried; requests without a
        // query are filtered out before matching.
        waitFor("page 2 again", () -> server.getRequests().stream()
                .filter(r -> r.query != null && r.query.contains("current=2")).count() == 2);
    }
}
