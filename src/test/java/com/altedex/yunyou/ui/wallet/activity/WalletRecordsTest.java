/*
 * Opens the withdrawal records and balance details screens the way a user reaches them: by tapping
 * the wallet's entry and opening the intent the wallet starts. Each test serves its list endpoint
 * before the screen opens, then reads labels from laid-out rows. fromWallet logs in and returns
 * that intent. row forces a layout so the holder for a position exists, and text reads one
 * TextView from a row.
 */
package com.altedex.yunyou.ui.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;

import org.junit.Test;

/**
 * The withdrawal records (rows by status; a failed one shows its reason on tap) and the
 * balance details, each opened from the wallet.
 */
public class WalletRecordsTest extends JobTestBase {

    private Intent fromWallet(int entry) {
        loggedIn("7", "t7");
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet.findViewById(entry));
        return started(wallet);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first and then measuring exactly at 1080×4000 makes the list bind the row at
        // that position. findViewHolderForAdapterPosition would give null for a row that was not
        // laid out.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsWithdrawalsAndShowsTheFailureReasonOnTap() {
        serve("wander/wallet/bindBank", "{\"code\":0,\"msg\":\"\",\"data\":{\"size\":10,\"results\":["
                + "{\"money\":50,\"extend1\":\"1.00\",\"extend2\":\"0.50\",\"extend3\":\"48.50\",\"createTime\":\"1700000000000\","
                + "\"bankName\":\"工商银行\",\"account\":\"6222020200001234\",\"status\":1},"
                + "{\"money\":30,\"extend1\":\"1.00\",\"extend2\":\"0.00\",\"extend3\":\"29.00\",\"createTime\":\"1700000000000\","
                + "\"bankName\":\"工商银行\",\"account\":\"6222020200001234\",\"status\":2,\"description\":\"卡号有误\"}]}}");
        WithdrawalRecordActivity a = open(WithdrawalRecordActivity.class, fromWallet(R.id.rl_withdrawal_record));
        // The regex keeps only the digits after current=, so this asserts that the first page
        // requested is 1 and ignores the rest of the query.
        assertEquals("1", request("wander/wallet/bindBank").query.replaceAll(".*current=(\\d+).*", "$1"));
        RecyclerView rv = a.findViewById(R.id.rv_record);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 2);
        View ok = row(rv, 0);
        // money 50 is printed as a double, ¥50.0, while tv_money shows extend3 exactly as served,
        // 48.50.
        assertEquals("¥50.0", text(ok, R.id.tv_withdrawal));
        assertEquals("48.50", text(ok, R.id.tv_money));
        // The bank label adds the last four digits of account 6222020200001234: 工商银行(1234).
        assertEquals("工商银行(1234)", text(ok, R.id.tv_bank_name));
        // For the status 1 row the status icon is disabled, so a successful withdrawal offers no
        // reason to open.
        assertFalse(ok.findViewById(R.id.iv_status).isEnabled());

        View failed = row(rv, 1);
        assertEquals(View.GONE, failed.findViewById(R.id.failed_layout).getVisibility());
        // The status 2 row carries a description, and tapping its icon is what reveals
        // failed_layout.
        click(failed.findViewById(R.id.iv_status));
        // The row is looked up again after the tap instead of reusing the earlier view, so the
        // checks read the current layout.
        failed = row(rv, 1);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.failed_layout).getVisibility());
        assertEquals("卡号有误", text(failed, R.id.failed_reason));
    }

    @Test
    public void emptyRecordsShowTheEmptyView() {
        serve("wander/wallet/bindBank", "{\"code\":0,\"msg\":\"\",\"data\":{\"size\":10,\"results\":[]}}");
        WithdrawalRecordActivity a = open(WithdrawalRecordActivity.class, fromWallet(R.id.rl_withdrawal_record));
        TextView empty = a.findViewById(R.id.tv_empty);
        waitFor("empty", () -> "暂无提现记录～".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.include_empty).getVisibility());
        // With an empty results array the empty view replaces the list, and the list itself is
        // gone.
        assertEquals(View.GONE, a.findViewById(R.id.rv_record).getVisibility());
    }

    @Test
    public void listsBalanceChangesWithTheirSign() {
        serve("wander/wallet/balancel", "{\"code\":0,\"msg\":\"\",\"data\":{\"results\":["
                + "{\"afterBalance\":150,\"createTime\":\"1700000000000\",\"isNotecase\":0,\"money\":50,\"sourceState\":\"任务奖励\",\"status\":0},"
                + "{\"afterBalance\":100,\"createTime\":\"1700000000000\",\"isNotecase\":1,\"money\":-20,\"sourceState\":\"提现\",\"status\":1}]}}");
        BalanceDetailsListActivity a = open(BalanceDetailsListActivity.class, fromWallet(R.id.rl_balance_details));
        assertTrue(request("wander/wallet/balancel").query.contains("current=1"));
        RecyclerView rv = a.findViewById(R.id.rv_balance);
        waitFor("rows", () -> rv.getAdapter().getItemCount() >= 2);
        View in = row(rv, 0);
        assertEquals("任务奖励", text(in, R.id.tv_way));
        // The sign follows the money: 50 shows as +50.0 and -20 as -20.0.
        assertEquals("+50.0", text(in, R.id.tv_change_money));
        assertEquals("余额：150.0", text(in, R.id.tv_balance));
        View out = row(rv, 1);
        assertEquals("-20.0", text(out, R.id.tv_change_money));
        // The second row, with isNotecase 1 and status 1, uses a different balance label from the
        // first. afterBalance 100 still prints as 100.0.
        assertEquals("商城消费金：100.0", text(out, R.id.tv_balance));
    }
}
