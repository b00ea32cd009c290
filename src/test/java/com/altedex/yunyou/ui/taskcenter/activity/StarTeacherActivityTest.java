/*
 * Tests the star mentor screen and its rewards list against a fake server. The first test serves a
 * star record, checks the level-up dialog, the gap texts and progress values, the invite entry,
 * then follows the right-hand entry to StarTeacherListActivity and its help page. The second
 * serves a refusal from each of the three paths and checks that each message shows as a toast.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.ui.StarTeacherDesActivity;
import com.altedex.yunyou.weight.customprogressbar.RoundProgressBarWidthNumber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The star mentor page (星级导师, from the task center): the gaps to the next level, the level
 * change notice, the invite entry, and the star rewards list with its help page.
 */
public class StarTeacherActivityTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        // Clears the stored user before and after each test, so saved login state does not carry
        // between tests.
        MainActivityTest.forgetStoredUser();
    }

    /**
     * A success response left open after its data key; each served body appends its data and the
     * closing brace.
     */
    static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":";

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gapsToTheNextLevelAndTheRewards() {
        loggedIn("7", "t7");
        // Served: starLevel 2, 2 of 3 invited, team activity 10.5 of 20, village activity 8 of 5,
        // and upgrade 1.
        serve("wander/user/newMyStarRecord", OK + "{\"starLevel\":\"2\",\"invitNumber\":\"2\",\"invitNumberAll\":\"3\","
                + "\"teamActivity\":\"10.5\",\"teamActivityAll\":\"20\",\"villageActivity\":\"8\",\"villageActivityAll\":\"5\",\"upgrade\":1}}");
        StarTeacherActivity star = open(StarTeacherActivity.class, new Intent(App.getContext(), StarTeacherActivity.class));
        request("wander/user/newMyStarRecord");
        // upgrade 1 makes a level-change dialog show once the record has loaded.
        waitFor("level up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog up = ShadowDialog.getLatestDialog();
        assertEquals("升级为2星导师", ((TextView) up.findViewById(R.id.level_tv)).getText().toString());
        // Confirming closes the dialog before the page itself is checked.
        click(up.findViewById(R.id.btn_confirm));

        // invitNumber 2 shows as the direct count.
        assertEquals("2", text(star, R.id.direct_num_tv));
        // the team gap (20 - 10.5) shows with two decimals; the village gap is closed
        assertEquals("9.50", text(star, R.id.team_vitality));
        // Village activity 8 is already past its target 5, so both of its gap views are hidden.
        assertEquals(View.GONE, star.findViewById(R.id.vitality).getVisibility());
        assertEquals(View.GONE, star.findViewById(R.id.tv_five).getVisibility());
        // 2 of 3 invited: 66%, cut not rounded
        assertEquals(66, ((RoundProgressBarWidthNumber) star.findViewById(R.id.progress_bar_1)).getProgress());
        // Team activity 10.5 of 20 is 52.5 percent, cut to 52.
        assertEquals(52, ((RoundProgressBarWidthNumber) star.findViewById(R.id.progress_bar_2)).getProgress());

        click(star.findViewById(R.id.rl_invite));
        // The invite entry opens the share screen.
        assertEquals(UserShareActivity.class.getName(), started(star).getComponent().getClassName());

        click(star.findViewById(R.id.rl_right_txt));
        Intent rewards = started(star);
        assertEquals(StarTeacherListActivity.class.getName(), rewards.getComponent().getClassName());
        serve("wander/user/newWUserStar", OK + "[{\"starLevel\":1,\"levelName\":\"一星导师\",\"invitationCount\":\"3\","
                + "\"teamActivity\":\"20\",\"validActivity\":\"5\",\"rewardName\":\"初级加速器\",\"rewardCount\":\"1\",\"type\":1,"
                + "\"userStarLevel\":2,\"lockType\":0}]}");
        StarTeacherListActivity list = open(StarTeacherListActivity.class, rewards);
        request("wander/user/newWUserStar");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("rewards", () -> rows.getAdapter().getItemCount() == 1);
        // rewardName and rewardCount join as name, "x", count.
        assertEquals("奖励：初级加速器x1",
                ((TextView) TaskCenterActivityTest.row(rows, 0).findViewById(R.id.tv_award)).getText().toString());

        // The help icon on the rewards list fetches role/4 and passes its content, as HTML, to the
        // help screen.
        serve("wander/public/role/4", OK + "{\"title\":\"说明\",\"content\":\"<p>星级导师说明</p>\"}}");
        click(list.findViewById(R.id.rl_right_icon));
        request("wander/public/role/4");
        Intent help = started(list);
        assertEquals(StarTeacherDesActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("<p>星级导师说明</p>", help.getStringExtra("content"));
    }

    @Test
    public void refusedRequestsShowTheirMessage() {
        loggedIn("7", "t7");
        serve("wander/user/newMyStarRecord", "{\"code\":1,\"msg\":\"暂无导师信息\"}");
        open(StarTeacherActivity.class, new Intent(App.getContext(), StarTeacherActivity.class));
        waitFor("message", () -> "暂无导师信息".equals(ShadowToast.getTextOfLatestToast()));

        serve("wander/user/newWUserStar", "{\"code\":1,\"msg\":\"奖励未开放\"}");
        StarTeacherListActivity list = open(StarTeacherListActivity.class, new Intent(App.getContext(), StarTeacherListActivity.class));
        waitFor("list message", () -> "奖励未开放".equals(ShadowToast.getTextOfLatestToast()));
        serve("wander/public/role/4", "{\"code\":1,\"msg\":\"说明未配置\"}");
        click(list.findViewById(R.id.rl_right_icon));
        waitFor("help message", () -> "说明未配置".equals(ShadowToast.getTextOfLatestToast()));
    }
}
