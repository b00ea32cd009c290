package com.altedex.yunyou.ui.wallet.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;

import org.junit.Test;

/**
 * The wallet from the Mine tab: balance, and its entries (withdrawal with the signed holder,
 * balance details, withdrawal records; the contract step is in WithdrawalContractTest).
 */
public class WalletTest extends JobTestBase {

    /** Mine tab → 我的钱包, as a user taps it; returns the wallet screen. */
    private WalletActivity openWallet() {
        loggedIn("7", "t7");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        waitFor("mine tab", () -> main.findViewById(R.id.rl_withdraw) != null);
        click(main.findViewById(R.id.rl_withdraw));
        Intent next = screen(main);
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        return open(WalletActivity.class, next);
    }

    /** The next screen the activity starts (a permission request the tab may make is not one). */
    static Intent screen(android.app.Activity activity) {
        Intent next;
        do {
            next = started(activity);
        } while (next.getComponent() == null);
        return next;
    }

    /** The wallet shows nothing of the signed contract; the withdraw button reads it when tapped. */
    static void waitForContract(WalletActivity wallet) {
        waitFor("contract info", () -> {
            try {
                java.lang.reflect.Field f = WalletActivity.class.getDeclaredField("signInfo");
                f.setAccessible(true);
                return f.get(wallet) != null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void showsTheBalanceAndOpensWithdrawalWithTheSignedHolder() {
        serve("wander/wallet/wallet-info", "{\"code\":0,\"msg\":\"\",\"data\":{\"balance\":128.5}}");
        serve("wander/wallet/signUserInfo", "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"张三\",\"idCardNo\":\"110101199001011234\"}}");
        WalletActivity wallet = openWallet();
        assertEquals("t7", request("wander/wallet/wallet-info").header("token"));
        request("wander/wallet/signUserInfo");
        TextView balance = wallet.findViewById(R.id.tv_balance);
        waitFor("balance", () -> "128.5".equals(balance.getText().toString()));
        waitForContract(wallet);

        click(wallet.findViewById(R.id.btn_withdraw));
        Intent next = screen(wallet);
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(128.5, next.getDoubleExtra("balance", 0), 0);
        assertEquals("张三", next.getStringExtra("name"));
        assertEquals("110101199001011234", next.getStringExtra("idCardNo"));

        click(wallet.findViewById(R.id.rl_balance_details));
        assertEquals(BalanceDetailsListActivity.class.getName(), screen(wallet).getComponent().getClassName());
        click(wallet.findViewById(R.id.rl_withdrawal_record));
        assertEquals(WithdrawalRecordActivity.class.getName(), screen(wallet).getComponent().getClassName());
    }
}
