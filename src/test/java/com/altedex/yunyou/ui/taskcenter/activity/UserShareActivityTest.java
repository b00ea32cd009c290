/*
 * Checks the invite screen against a stubbed remaining-info answer. openShare stores the invite
 * code, serves the title, ticket and card counts, and waits until the activity's fields hold them.
 * The first test reads the code text and the QR bitmap, then opens and uses the share sheet. It
 * then switches to the give page, where giving is enabled. The second test runs three count sets
 * that each lack one requirement and expects a refusal toast and no dialog.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.data.PreManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invite friends (邀请好友, from the task center): the user's code as text and QR code, the share
 * sheet, and the "give" page whose gifts need cards, tickets and the promoter title.
 */
public class UserShareActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        MainActivityTest.forgetStoredUser();
    }

    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    /**
     * Saves YY1001 as the user's code and checks that the counts are fetched with GET. It returns
     * only once the activity's title, ticket and card fields match the served values, so later
     * taps see settled counts.
     */
    private UserShareActivity openShare(int title, int tickets, int cards) {
        loggedIn("7", "t7");
        PreManager.instance(App.getContext()).saveCode("YY1001");
        serve("wander/user/getRemainingInfo", OK + "{\"title\":" + title + ",\"remainingTicket\":" + tickets
                + ",\"remainingCard\":" + cards + "}}");
        UserShareActivity share = open(UserShareActivity.class, new Intent(App.getContext(), UserShareActivity.class));
        assertEquals("GET", request("wander/user/getRemainingInfo").method);
        waitFor("counts", () -> share.title == title && share.ticket == tickets && share.card == cards);
        return share;
    }

    @Test
    public void theInviteCodeAndItsShareSheet() {
        UserShareActivity share = openShare(1, 2, 1);
        assertEquals("YY1001", ((TextView) share.findViewById(R.id.tv_share_code)).getText().toString());
        // Only the presence of a bitmap in the QR view is checked, not what it encodes.
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share_code)).getDrawable()).getBitmap());
        click(share.findViewById(R.id.iv_right));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx));
        // Choosing a share target closes the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the give page: with cards, tickets and the title, giving is open
        click(share.findViewById(R.id.iv_share_give));
        assertTrue(share.findViewById(R.id.btn_share).isEnabled());
        click(share.findViewById(R.id.iv_right));
        // With all three counts above zero, the right icon on the give page opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void givingNeedsCardsTicketsAndTheTitle() {
        // Each row of counts is title, tickets, cards, paired with the message at the same index:
        // {1,2,0} has no cards, {1,0,1} has no tickets, {0,2,1} has no title.
        String[] expected = {"您的卡包中全球景点通卡不足无法赠送！", "您的卡包中新人认证券不足无法赠送！", "您还不是推广大使无法赠送！"};
        int[][] counts = {{1, 2, 0}, {1, 0, 1}, {0, 2, 1}};
        for (int i = 0; i < expected.length; i++) {
            UserShareActivity share = openShare(counts[i][0], counts[i][1], counts[i][2]);
            // Cleared so that a null latest dialog after the tap proves the refused give opened
            // nothing.
            ShadowDialog.reset();
            click(share.findViewById(R.id.iv_share_give));
            assertFalse(share.findViewById(R.id.btn_share).isEnabled());
            click(share.findViewById(R.id.iv_right));
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }
}
