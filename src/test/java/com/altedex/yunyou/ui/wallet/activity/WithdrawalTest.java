/*
 * Opens the withdrawal screen from a wallet with balance 100 and a signed contract. openWithdrawal
 * optionally hands the wallet back through a one-element array. Tests cover the full withdrawal
 * through the password dialog to the result screen, and how the amount field filters input and
 * gates confirm. They also cover what the screen shows with and without a bound card. Where a card
 * is bound later, posting BindBankEvent after re-serving getBindBank is what brings the card in,
 * and count compares request totals to detect the wallet's reload.
 */
package com.altedex.yunyou.ui.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.view.PayFragment;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Withdraw to the bound card with the trade password, then the result screen; the amount
 * rules the screen applies; the way to bind or change the card.
 */
public class WithdrawalTest extends JobTestBase {

    /**
     * Bound-card answer used by every test here, in two of them only after a first null answer:
     * 工商银行, account ending 1234.
     */
    private static final String CARD = "{\"code\":0,\"msg\":\"\",\"data\":{\"bankAccount\":\"6222020200001234\","
            + "\"bankName\":\"工商银行\",\"bankUri\":\"http://127.0.0.1/icbc.png\"}}";

    /** The wallet (balance 100, contract signed) → 提现, as the wallet starts it. */
    private WithdrawalActivity openWithdrawal(WalletActivity[] walletOut) {
        loggedIn("7", "t7");
        serve("wander/wallet/wallet-info", "{\"code\":0,\"msg\":\"\",\"data\":{\"balance\":100}}");
        serve("wander/wallet/signUserInfo", "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"张三\",\"idCardNo\":\"110101199001011234\"}}");
        WalletActivity wallet = open(WalletActivity.class);
        request("wander/wallet/signUserInfo");
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // Waiting for the balance and then the contract matters: without signInfo loaded, 提现 leads
        // to the contract step rather than WithdrawalActivity.
        waitFor("balance", () -> "100".equals(balance.getText().toString()));
        WalletTest.waitForContract(wallet);
        click(wallet.findViewById(R.id.btn_withdraw));
        Intent next = started(wallet);
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // walletOut is an out parameter; a one-element array receives the wallet, and null skips
        // it.
        if (walletOut != null) {
            walletOut[0] = wallet;
        }
        return open(WithdrawalActivity.class, next);
    }

    /** Types the six digits into the password dialog. */
    static void typePassword(Dialog dialog, String pwd) {
        ViewGroup box = dialog.findViewById(R.id.pay_pwd_view);
        // The whole password string is set on every EditText child of pay_pwd_view rather than one
        // digit per box; children of other types are skipped.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(pwd);
            }
        }
    }

    private static int count(String path) {
        // Counts recorded requests to one path, so a reload shows as a total rising above an
        // earlier count.
        int n = 0;
        for (ApiServer.Request r : server.getRequests()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void withdrawsToTheBoundCardWithThePasswordAndShowsTheResult() throws Exception {
        serve("wander/wallet/getBindBank", CARD);
        serve("wander/wallet/withdrawal", "{\"code\":0,\"msg\":\"\"}");
        WalletActivity[] wallet = new WalletActivity[1];
        WithdrawalActivity w = openWithdrawal(wallet);
        TextView code = w.findViewById(R.id.tv_bank_code);
        // 尾号1234 comes from the last four digits of 6222020200001234.
        waitFor("bound card", () -> "尾号1234储蓄卡".equals(code.getText().toString()));
        assertEquals("工商银行", ((TextView) w.findViewById(R.id.tv_bank_name)).getText().toString());
        // The balance 100 from wallet-info prints without decimals: 可用余额100元.
        assertEquals("可用余额100元", ((TextView) w.findViewById(R.id.tv_available_balance)).getText().toString());

        ((EditText) w.findViewById(R.id.et_withdrawal)).setText("50.5");
        // 50.5 lies between the minimum 20 and the balance 100, so confirm is enabled.
        assertTrue(w.findViewById(R.id.btn_confirm).isEnabled());
        click(w.findViewById(R.id.btn_confirm));
        // The password dialog is reached through the static PayFragment.dialog field.
        waitFor("password dialog", () -> PayFragment.dialog != null && PayFragment.dialog.isShowing());
        typePassword(PayFragment.dialog, "123456");

        // No tap follows the password; typing it alone is enough to send the withdrawal, carrying
        // the card, the bank, 50.5 and the password.
        JSONObject body = new JSONObject(request("wander/wallet/withdrawal").body);
        assertEquals("6222020200001234", body.getString("account"));
        assertEquals("工商银行", body.getString("bankName"));
        assertEquals(50.5, body.getDouble("money"), 0);
        assertEquals("123456", body.getString("password"));

        // On success the screen starts the result screen and finishes itself.
        Intent next = started(w);
        assertEquals(WithdrawalResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(w.isFinishing());
        WithdrawalResultActivity result = open(WithdrawalResultActivity.class, next);
        // The count is taken just before btn_finish, so the wait below needs a wallet-info request
        // made after that tap.
        int before = count("wander/wallet/wallet-info");
        click(result.findViewById(R.id.btn_finish));
        assertTrue(result.isFinishing());
        // the wallet reloads its balance
        waitFor("wallet reload", () -> count("wander/wallet/wallet-info") > before);
    }

    @Test
    public void amountRulesGateTheConfirmButton() {
        serve("wander/wallet/getBindBank", CARD);
        WithdrawalActivity w = openWithdrawal(null);
        TextView code = w.findViewById(R.id.tv_bank_code);
        waitFor("bound card", () -> code.getText().length() > 0);
        EditText amount = w.findViewById(R.id.et_withdrawal);
        TextView hint = w.findViewById(R.id.tv_available_balance);
        View confirm = w.findViewById(R.id.btn_confirm);

        amount.setText("19.99");
        // 19.99 is under the minimum of 20, so the hint replaces the balance text and confirm
        // stays off.
        assertEquals("提现金额不能小于20", hint.getText().toString());
        assertFalse(confirm.isEnabled());
        // 100.01 exceeds the balance 100 by one cent, which is enough to disable confirm.
        amount.setText("100.01");
        assertEquals("超过可提现余额", hint.getText().toString());
        assertFalse(confirm.isEnabled());
        amount.setText("20.456");
        // Input is cut to two decimals rather than rounded: 20.456 becomes 20.45, not 20.46, and
        // 20.45 is within range.
        assertEquals("20.45", amount.getText().toString());
        assertTrue(confirm.isEnabled());
        amount.setText(".");
        // A lone dot gets a leading zero. A zero followed by another digit keeps only the zero, so
        // 05 becomes 0.
        assertEquals("0.", amount.getText().toString());
        amount.setText("05");
        assertEquals("0", amount.getText().toString());
        click(w.findViewById(R.id.tv_all));
        // tv_all fills in the whole balance as 100.0, and the hint returns to the balance text.
        assertEquals("100.0", amount.getText().toString());
        assertEquals("可用余额100元", hint.getText().toString());
        assertTrue(confirm.isEnabled());
    }

    /** With the amount still empty confirm is off, and beside a bound card there is no 前往. */
    @Test
    public void confirmStartsOffAndABoundCardShowsNoBindButton() {
        serve("wander/wallet/getBindBank", CARD);
        WithdrawalActivity w = openWithdrawal(null);
        View card = w.findViewById(R.id.cv_bank_info);
        waitFor("bound card", () -> card.getVisibility() == View.VISIBLE);
        assertFalse(w.findViewById(R.id.btn_confirm).isEnabled());
        // isShown rather than visibility is checked, so a button hidden through a parent also
        // counts as not shown.
        assertFalse(w.findViewById(R.id.btn_go_bind).isShown());
        assertTrue(w.findViewById(R.id.rl_update_bank).isShown());
    }

    @Test
    public void withoutACardItAsksToBindAndOffersChangeWithTheCard() {
        serve("wander/wallet/getBindBank", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        WithdrawalActivity w = openWithdrawal(null);
        View prompt = w.findViewById(R.id.include_bind_bank);
        waitFor("bind prompt", () -> prompt.getVisibility() == View.VISIBLE);
        ((EditText) w.findViewById(R.id.et_withdrawal)).setText("50");
        // Without a card, confirm stays off even for 50, a valid amount.
        assertFalse(w.findViewById(R.id.btn_confirm).isEnabled());
        click(w.findViewById(R.id.btn_go_bind));
        Intent bind = started(w);
        assertEquals(BindBankActivity.class.getName(), bind.getComponent().getClassName());
        // operation 1 marks binding a first card; the change below uses 2 and also carries the
        // current card number and bank.
        assertEquals(1, bind.getIntExtra("operation", 0));
        assertEquals("张三", bind.getStringExtra("name"));
        assertEquals("110101199001011234", bind.getStringExtra("idCardNo"));

        serve("wander/wallet/getBindBank", CARD);
        // With getBindBank now answering CARD, posting BindBankEvent on the default EventBus is
        // what makes the screen show the card.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.altedex.yunyou.event.BindBankEvent());
        View card = w.findViewById(R.id.cv_bank_info);
        waitFor("card after binding", () -> card.getVisibility() == View.VISIBLE);
        click(w.findViewById(R.id.rl_update_bank));
        Intent change = started(w);
        assertEquals(2, change.getIntExtra("operation", 0));
        assertEquals("6222020200001234", change.getStringExtra("bankCardNum"));
        assertEquals("工商银行", change.getStringExtra("bankName"));
    }

    @Test
    public void anAmountTypedBeforeBindingCanBeConfirmedOnceTheCardIsBound() {
        serve("wander/wallet/getBindBank", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        WithdrawalActivity w = openWithdrawal(null);
        View prompt = w.findViewById(R.id.include_bind_bank);
        waitFor("bind prompt", () -> prompt.getVisibility() == View.VISIBLE);
        ((EditText) w.findViewById(R.id.et_withdrawal)).setText("50");

        serve("wander/wallet/getBindBank", CARD);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.altedex.yunyou.event.BindBankEvent());
        View card = w.findViewById(R.id.cv_bank_info);
        waitFor("card after binding", () -> card.getVisibility() == View.VISIBLE);
        // The amount typed before binding is re-checked when the card arrives, so confirm turns on
        // without retyping.
        assertTrue(w.findViewById(R.id.btn_confirm).isEnabled());
    }
}
