/*
 * Checks the Mine tab from MineJobTest's mineTab start, for a verified user with counters and for
 * an unverified one. Counters come from the shop info reply: a zero count hides its badge, a
 * non-zero one shows the number. The first test taps each entry and reads the intent it starts
 * with screen. The second checks that cancelling the verification prompt sends no request and
 * opens no app screen.
 */
package com.altedex.yunyou.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.exchangecenter.activity.ExchangeCenterListActivity;
import com.altedex.yunyou.ui.mine.MineJobTest;
import com.altedex.yunyou.ui.mine.activity.InterestsCenterActivity;
import com.altedex.yunyou.ui.mine.activity.MyVipActivity;
import com.altedex.yunyou.ui.mine.activity.UserInfoActivity;
import com.altedex.yunyou.ui.order.activity.MyOrderActivity;
import com.altedex.yunyou.ui.wallet.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab: the user's data and order counters from the server, and each entry it opens. */
public class MineTabTest extends MineJobTest {

    @Test
    public void showsTheUserAndCountersAndOpensEachEntry() {
        // a user with a referrer and a WeChat official-account id
        serve("shop/cityUser/api/mime/v1/info", OK + ",\"data\":{\"waitPayCount\":2,\"waitReceiveCount\":0,"
                + "\"recommendPhone\":\"13800138000\",\"wxPublicOpenId\":\"oAbC123\"}}");
        MainActivity main = mineTab(1);
        assertEquals("t7", request("wander/user/detail").header("token"));
        // The Mine tab writes the level as LV3, while the level screen shows Lv3.
        assertEquals("LV3", ((TextView) main.findViewById(R.id.tv_userLevel)).getText().toString());
        TextView payment = main.findViewById(R.id.payment_tv);
        waitFor("unpaid count", () -> "2".equals(payment.getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.take_tv).getVisibility());

        click(main.findViewById(R.id.wait_take_layout));
        Intent next = screen(main);
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        // The to-receive entry opens the order list with orderType 2.
        assertEquals(2, next.getIntExtra("orderType", -1));

        click(main.findViewById(R.id.btn_look_vip));
        next = screen(main);
        assertEquals(MyVipActivity.class.getName(), next.getComponent().getClassName());
        // The VIP entry passes the user's display name as the userName extra.
        assertEquals("山水旅人", next.getStringExtra("userName"));

        click(main.findViewById(R.id.rl_equity));
        assertEquals(InterestsCenterActivity.class.getName(), screen(main).getComponent().getClassName());
        click(main.findViewById(R.id.rl_withdraw));
        next = screen(main);
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        // The wallet screen is opened for real, so its wallet-info request can be checked for the
        // token.
        WalletActivity wallet = open(WalletActivity.class, next);
        assertEquals("我的钱包", ((TextView) wallet.findViewById(R.id.tv_title_common)).getText().toString());
        assertEquals("t7", request("wander/wallet/wallet-info").header("token"));
        click(main.findViewById(R.id.rl_userPic));
        assertEquals(UserInfoActivity.class.getName(), screen(main).getComponent().getClassName());
        click(main.findViewById(R.id.rl_exchange_center));
        assertEquals(ExchangeCenterListActivity.class.getName(), screen(main).getComponent().getClassName());
    }

    @Test
    public void anUnverifiedUserWithNoOrdersIsAskedToVerify() {
        // Here the counts are reversed: only take_tv shows, with 1, and payment_tv is hidden.
        serve("shop/cityUser/api/mime/v1/info", OK + ",\"data\":{\"waitPayCount\":0,\"waitReceiveCount\":1}}");
        // mineTab(0) shows the verify prompt tv_state and hides the level, and the stored auth
        // status is 0.
        MainActivity main = mineTab(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_state).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_userLevel).getVisibility());
        TextView take = main.findViewById(R.id.take_tv);
        waitFor("to-receive count", () -> "1".equals(take.getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.payment_tv).getVisibility());
        assertEquals(0, PreManager.instance(main).getAuthStatus());

        // For this user the exchange entry opens a dialog instead of the list. Cancelling it must
        // send no verifyAuthListWx request.
        click(main.findViewById(R.id.rl_exchange_center));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals(null, server.lastRequest("wander/user/verifyAuthListWx"));
        // Every intent still queued must have no component, so no app screen was opened.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            assertEquals(null, i.getComponent());
        }
    }
}
