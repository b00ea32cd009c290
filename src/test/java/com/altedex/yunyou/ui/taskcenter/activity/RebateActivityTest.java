/*
 * Tests the points transfer screen, RebateActivity, and its records screen against a fake server.
 * openTransfer logs in, serves the user detail, limits, an image code and a receiver lookup, then
 * waits until the fee and limits are shown and the image code has been requested. Tests fill the
 * account and amount fields, tap confirm, type a trade password into PayFragment's dialog through
 * typePassword, and read the body sent to giveCoin. One test covers input checks and two refusal
 * codes; the last follows the limit link and the records list.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.ui.home.activity.VideoPlayerActivityTest;
import com.altedex.yunyou.ui.mall.view.PayFragment;
import com.altedex.yunyou.ui.mine.activity.TakeQuotaApplyActivity;
import com.altedex.yunyou.ui.mine.activity.UpdateTransactionPwdActivity;
import com.altedex.yunyou.ui.mine.dialog.GoSetPayPasswordDialog;
import com.altedex.yunyou.ui.mine.dialog.RebateResultsDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Points transfer (积分转赠, opened from the points list) and its records.
 */
public class RebateActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        // Clears the stored user before and after each test, so saved login state does not carry
        // between tests.
        MainActivityTest.forgetStoredUser();
    }

    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";
    /**
     * Image data served as the validate-code picture; the tests type the code themselves and only
     * need the screen to receive an image.
     */
    static final String CODE_IMAGE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    private RebateActivity openTransfer() {
        loggedIn("7", "t7");
        // serviceCharge 0.25 shows as 25.0%, times 100 with one decimal.
        serve("wander/user/detail", OK + "{\"userId\":7,\"token\":\"t7\",\"serviceCharge\":0.25}}");
        serve("wander/integral/initialization", OK + "{\"dayMax\":\"100\",\"everyTimeMax\":\"50\"}}");
        // This path's data is a bare string, so the quoted image and the closing brace are spliced
        // in after the data key instead of appended.
        serve("wander/validateCode/getValidateCode", OK.replace(",\"data\":", ",\"data\":\"" + CODE_IMAGE + "\"}"));
        // The lookup answers the same receiver for whatever account is typed later.
        serve("wander/card/cardfindUser", OK + "{\"userName\":\"小云\",\"realName\":\"王某\",\"headImage\":\"\"}}");
        RebateActivity rebate = open(RebateActivity.class, new Intent(App.getContext(), RebateActivity.class));
        waitFor("fee", () -> "手续费率：25.0%".equals(text(rebate, R.id.tv_serviceCharge)));
        // dayMax 100 and everyTimeMax 50 are placed in the limits sentence, which ends with the
        // link text.
        waitFor("limits", () -> text(rebate, R.id.tv_4).contains("每天最多可转100，每次最多可转50。点此提额"));
        // The image-code request must exist before returning, since the transfer test compares its
        // uuid query with the uuid it sends.
        request("wander/validateCode/getValidateCode");
        return rebate;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Setting the password text in the static pay dialog's field is all a test does; no further
     * tap follows before the giveCoin request is awaited.
     */
    private static void typePassword(String password) {
        VideoPlayerActivityTest.find(PayFragment.dialog.findViewById(R.id.pay_pwd_view), EditText.class).setText(password);
    }

    @Test
    public void transferToAnotherAccount() throws Exception {
        RebateActivity rebate = openTransfer();
        EditText account = rebate.findViewById(R.id.edit_userName);
        EditText gold = rebate.findViewById(R.id.edit_gold);
        account.setText("13900000001");
        // Typing the account sends the lookup with the account as a JSON body.
        assertEquals("{\"account\":\"13900000001\"}", request("wander/card/cardfindUser").body);
        waitFor("receiver", () -> "小云".equals(text(rebate, R.id.tv_name)));
        assertEquals(View.VISIBLE, rebate.findViewById(R.id.rl_name).getVisibility());
        // at most two decimals
        gold.setText("12.345");
        // The third decimal is dropped, not rounded: 12.345 keeps 12.34.
        assertEquals("12.34", gold.getText().toString());
        ((EditText) rebate.findViewById(R.id.edit_code)).setText("a7k2");

        // A success answer with no data field is enough for the result dialog.
        serve("wander/user/giveCoin", "{\"code\":0,\"msg\":\"\"}");
        click(rebate.findViewById(R.id.btn_config));
        typePassword("135790");
        JSONObject body = new JSONObject(request("wander/user/giveCoin").body);
        assertEquals("13900000001", body.getString("account"));
        assertEquals("12.34", body.getString("coinCount"));
        // The service charge sent is the detail's 0.25, not the shown percent.
        assertEquals("0.25", body.getString("serviceCharge"));
        assertEquals("135790", body.getString("tradePassword"));
        assertEquals("a7k2", body.getString("validateCode"));
        // The uuid sent with the transfer equals the one the image-code request carried, tying the
        // typed code to that picture.
        assertEquals(server.lastRequest("wander/validateCode/getValidateCode").query, "uuid=" + body.getString("uuid"));
        waitFor("result", () -> ShadowDialog.getLatestDialog() instanceof RebateResultsDialog);
        // The result text repeats the amount sent, 12.34.
        assertEquals("对方将在1个工作日后收到您的12.34个积分",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void inputChecksAndRefusals() {
        RebateActivity rebate = openTransfer();
        EditText account = rebate.findViewById(R.id.edit_userName);
        EditText gold = rebate.findViewById(R.id.edit_gold);
        // Confirm with both fields empty flags the account first; only after an account is typed
        // does it flag the amount.
        click(rebate.findViewById(R.id.btn_config));
        assertEquals("请输入对方账号", account.getError().toString());
        account.setText("1390000");
        // A seven-digit account leaves the receiver row hidden.
        assertEquals(View.GONE, rebate.findViewById(R.id.rl_name).getVisibility());
        click(rebate.findViewById(R.id.btn_config));
        assertEquals("请收入转赠数量", gold.getError().toString());
        gold.setText("05");
        // A leading zero before another digit is dropped: "05" keeps "0".
        assertEquals("0", gold.getText().toString());
        gold.setText(".");
        // A lone point gets a zero before it.
        assertEquals("0.", gold.getText().toString());
        gold.setText("3");
        // None of these checks reached the transfer request.
        assertEquals(null, server.lastRequest("wander/user/giveCoin"));

        // no trade password yet
        serve("wander/user/giveCoin", "{\"code\":-3,\"msg\":\"请设置交易密码\"}");
        click(rebate.findViewById(R.id.btn_config));
        typePassword("111111");
        // Code -3 opens the set-password dialog, whose confirm leads to
        // UpdateTransactionPwdActivity.
        waitFor("-3", () -> ShadowDialog.getLatestDialog() instanceof GoSetPayPasswordDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(UpdateTransactionPwdActivity.class.getName(), started(rebate).getComponent().getClassName());

        // refused: the message, and a new image code to type
        serve("wander/user/giveCoin", "{\"code\":1,\"msg\":\"图形验证码错误\"}");
        ((EditText) rebate.findViewById(R.id.edit_code)).setText("zzzz");
        // Clearing the log lets the image-code request awaited below be only the one sent after
        // the refusal.
        server.clear();
        click(rebate.findViewById(R.id.btn_config));
        typePassword("111111");
        waitFor("refused", () -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        request("wander/validateCode/getValidateCode");
        // After a refusal the typed code is cleared, a new image code is fetched and the pay
        // dialog is closed.
        assertEquals("", text(rebate, R.id.edit_code));
        assertFalse(PayFragment.dialog.isShowing());
    }

    @Test
    public void raisingTheLimitAndTheRecords() {
        RebateActivity rebate = openTransfer();
        // A getStatus answer of "-1" sends the user to apply for a higher limit, with intentFrom
        // 1.
        serve("wander/integral/getStatus", OK + "{\"status\":\"-1\",\"message\":\"\"}}");
        TextView limits = rebate.findViewById(R.id.tv_4);
        Spanned text = (Spanned) limits.getText();
        // Spans are looked up in the last four characters, the length of the link text.
        ClickableSpan[] link = text.getSpans(text.length() - 4, text.length(), ClickableSpan.class);
        assertEquals("点此提额", text.subSequence(text.getSpanStart(link[0]), text.getSpanEnd(link[0])).toString());
        // The link is fired by calling its onClick with the TextView.
        link[0].onClick(limits);
        request("wander/integral/getStatus");
        Intent quota = started(rebate);
        assertEquals(TakeQuotaApplyActivity.class.getName(), quota.getComponent().getClassName());
        assertEquals(1, quota.getIntExtra("intentFrom", 0));

        // The right icon opens the records screen, RebateDescActivity.
        click(rebate.findViewById(R.id.rl_right_icon));
        Intent records = started(rebate);
        assertEquals(RebateDescActivity.class.getName(), records.getComponent().getClassName());
        // One outgoing record with tradeType 2 and serviceCharge 0.25.
        serve("wander/user/myCoinRecord", OK + "[{\"name\":\"小云\",\"account\":\"13900000001\",\"notice\":\"转赠\",\"coinCount\":\"-12.34\","
                + "\"createTime\":0,\"headImage\":\"\",\"tradeType\":2,\"serviceCharge\":0.25}]}");
        RebateDescActivity desc = open(RebateDescActivity.class, records);
        // The records list starts at pageNo=1.
        assertEquals("pageNo=1", request("wander/user/myCoinRecord").query);
        RecyclerView list = desc.findViewById(R.id.recyclerView);
        // The list counts as ready only once it both has a row and is visible.
        waitFor("records", () -> list.getAdapter().getItemCount() >= 1 && list.getVisibility() == View.VISIBLE);
        View row = TaskCenterActivityTest.row(list, 0);
        assertEquals("-12.34", ((TextView) row.findViewById(R.id.tv_data)).getText().toString());
        // The record's serviceCharge 0.25 shows as 25.0%, and its fee row is visible for this
        // tradeType 2 record.
        assertEquals("25.0%", ((TextView) row.findViewById(R.id.tv_sxf)).getText().toString());
        assertTrue(row.findViewById(R.id.ll_Service_charge).getVisibility() == View.VISIBLE);
    }
}
