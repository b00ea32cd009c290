/*
 * Opens the verification data screen as a verified user (Mine tab, personal info, verification
 * row) and checks the detail request's token and the masked fields. The server is cleared before
 * the screen opens, so the detail request read is its own.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.mine.MineJobTest;

import org.junit.Test;

/** A verified user views the verification data: Mine tab → personal info → verification row. */
public class VerifiedUserDataTest extends MineJobTest {

    @Test
    public void showsTheMaskedVerificationData() {
        MainActivity main = mineTab(1);
        click(main.findViewById(R.id.rl_userPic));
        UserInfoActivity info = open(UserInfoActivity.class, screen(main));
        TextView tag = info.findViewById(R.id.tv_verifiedTag);
        // mineTab(1) gives a user whose tag reads 已认证. The row below is tapped only after the tag
        // shows it.
        waitFor("verified tag", () -> "已认证".equals(tag.getText().toString()));

        click(info.findViewById(R.id.rl_verified));
        Intent next = screen(info);
        assertEquals(VerifiedUserDataActivity.class.getName(), next.getComponent().getClassName());
        server.clear();
        VerifiedUserDataActivity data = open(VerifiedUserDataActivity.class, next);
        assertEquals("t7", request("wander/user/detail").header("token"));
        TextView card = data.findViewById(R.id.tv_cardCode);
        // The ID number is masked: its first digit and last two are kept and 14 stars lie between.
        waitFor("id number", () -> "1**************34".equals(card.getText().toString()));
        assertEquals("张三", ((TextView) data.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("男", ((TextView) data.findViewById(R.id.tv_sex)).getText().toString());
        // tv_aliName shows the phone number from the detail reply.
        assertEquals("13800000000", ((TextView) data.findViewById(R.id.tv_aliName)).getText().toString());
    }
}
