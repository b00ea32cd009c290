/*
 * Drives one card binding across two screens, starting from a withdrawal screen that has the
 * signed holder but no bound card. The test serves each endpoint's answer before the tap that
 * should call it. It checks the empty-number toast, picks the second bank from the list dialog,
 * and checks every field sent to bindByUser. It then replaces the getBindBank answer, so that
 * after the success dialog's back button closes the bind screen, the withdrawal screen shows the
 * new card.
 */
package com.altedex.yunyou.ui.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bind a card from the withdrawal screen: the bank is picked from the list, the card goes out
 * with the signed holder, the success dialog returns and the withdrawal shows the new card.
 */
public class BindBankTest extends JobTestBase {

    @Test
    public void bindsACardAndTheWithdrawalShowsIt() throws Exception {
        loggedIn("7", "t7");
        // Data null means no bound card, which is what the bind prompt waited for below depends
        // on.
        serve("wander/wallet/getBindBank", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        Intent in = new Intent().putExtra("balance", 100d).putExtra("name", "张三").putExtra("idCardNo", "110101199001011234");
        WithdrawalActivity w = open(WithdrawalActivity.class, in.setClass(org.robolectric.RuntimeEnvironment.getApplication(), WithdrawalActivity.class));
        View prompt = w.findViewById(R.id.include_bind_bank);
        waitFor("bind prompt", () -> prompt.getVisibility() == View.VISIBLE);
        click(w.findViewById(R.id.btn_go_bind));
        // The intent the withdrawal screen started is reused as is, so the name and ID number
        // reach the bind screen exactly as passed.
        Intent next = started(w);

        serve("wander/wallet/bankInfo", "{\"code\":0,\"msg\":\"\",\"data\":[{\"bankName\":\"工商银行\",\"bankUri\":\"http://127.0.0.1/icbc.png\"},"
                + "{\"bankName\":\"建设银行\",\"bankUri\":\"http://127.0.0.1/ccb.png\"}]}");
        BindBankActivity b = open(BindBankActivity.class, next);
        assertEquals("张三", ((TextView) b.findViewById(R.id.tv_name)).getText().toString());
        // Requiring the bankInfo request here shows the bind screen fetched the bank list on
        // opening, before any tap.
        request("wander/wallet/bankInfo");
        // No bindByUser answer is served yet; confirming with an empty card number must stop at
        // the toast.
        click(b.findViewById(R.id.btn_confirm));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) b.findViewById(R.id.et_bank_card)).setText("6217000000005678");

        // The tap sits inside the wait, so it is repeated until a showing dialog exists.
        waitFor("bank list", () -> {
            click(b.findViewById(R.id.tv_bank_name));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog banks = ShadowDialog.getLatestDialog();
        RecyclerView rv = banks.findViewById(R.id.rv_bank);
        // Measuring and laying out by hand creates the view holders;
        // findViewHolderForAdapterPosition gives null for rows never laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 is the second served bank, so the check proves the pick is not simply the
        // first entry.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("建设银行", ((TextView) row.findViewById(R.id.tv_bank_name)).getText().toString());
        click(row);
        assertEquals("建设银行", ((TextView) b.findViewById(R.id.tv_bank_name)).getText().toString());

        serve("wander/wallet/bindByUser", "{\"code\":0,\"msg\":\"\"}");
        // Served before confirming so the card lookup after binding returns the new card rather
        // than the earlier null.
        serve("wander/wallet/getBindBank", "{\"code\":0,\"msg\":\"\",\"data\":{\"bankAccount\":\"6217000000005678\","
                + "\"bankName\":\"建设银行\",\"bankUri\":\"http://127.0.0.1/ccb.png\"}}");
        click(b.findViewById(R.id.btn_confirm));
        JSONObject body = new JSONObject(request("wander/wallet/bindByUser").body);
        assertEquals("张三", body.getString("name"));
        assertEquals("110101199001011234", body.getString("idCardNo"));
        assertEquals("6217000000005678", body.getString("bankAccount"));
        assertEquals("建设银行", body.getString("bankName"));
        assertEquals("http://127.0.0.1/ccb.png", body.getString("bankUri"));

        // Excluding the bank list dialog and requiring a btn_back view tells the success dialog
        // apart from the earlier one.
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != banks && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_back) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_back));
        assertTrue(b.isFinishing());
        TextView code = w.findViewById(R.id.tv_bank_code);
        // The label is built from the last four digits of account 6217000000005678: 尾号5678储蓄卡.
        waitFor("new card", () -> "尾号5678储蓄卡".equals(code.getText().toString()));
    }
}
