/*
 * Drives real screens against served answers that carry session codes, and checks what the app
 * does with each code. A -2 from the share request in SchoolContentActivity and a 403 from the
 * notices request that MessageActivity makes as it opens both end at LoginActivity on a cleared
 * task, with the stored user id emptied. A -8 brings up one NoticeDialog. A -9 leads to a version
 * request, and its answer picks between LatestVersionDialog and a non-cancelable
 * VersionUpdateFragmentDialog. Each case serves its answers before opening the screen or tapping,
 * because the request goes out at that moment.
 */
package com.altedex.yunyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.home.activity.SchoolContentActivity;
import com.altedex.yunyou.ui.home.dialog.NoticeDialog;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.mine.activity.MessageActivity;
import com.altedex.yunyou.ui.versionupdate.LatestVersionDialog;
import com.altedex.yunyou.ui.versionupdate.VersionUpdateFragmentDialog;

import java.lang.management.ManagementFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Server codes that end or interrupt a session, whatever screen asked: 403 and -2 (where the screen
 * checks it) send the user to login, -8 shows the notice, -9 the version prompt.
 */
public class SessionTest extends JobTestBase {

    /**
     * Each MessageActivity case serves this path before opening the screen, so its answer is the
     * one carrying the session code under test.
     */
    private static final String NOTICES = "wander/message/newNotices";


    /**
     * A 403 can start login from outside any screen, so this polls the application's own queue of
     * started activities rather than one activity's, then takes the intent off the queue so it is
     * not seen twice.
     */
    private static Intent startedByTheApp() {
        waitFor("a screen started by the app",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertLoginOnAClearedTask(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with CLEAR_TASK checks that flag alone, so any other flags on the intent don't
        // affect the result.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // An empty user id is what logging out leaves in PreManager.
        assertEquals("", PreManager.instance(App.getContext()).getUserId());
    }

    @Test
    public void minus2And403SendTheUserToLogin() {
        // -2: the screen itself logs out
        loggedIn("7", "t7");
        serve("wander/home/share", "{\"code\":-2,\"msg\":\"登录已失效\"}");
        Intent article = new Intent(App.getContext(), SchoolContentActivity.class)
                .putExtra("title", "旅游攻略").putExtra("content", "<p>攻略</p>").putExtra("id", "9");
        SchoolContentActivity school = open(SchoolContentActivity.class, article);
        // The right-hand icon opens the share dialog, and its tv_wx button sends the share request
        // that receives the -2.
        click(school.findViewById(R.id.iv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx));
        request("wander/home/share");
        assertLoginOnAClearedTask(started(school));
        // The server's msg is what the user sees as the toast.
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(school.isFinishing());

        // 403: the app logs out, whichever screen asked
        loggedIn("7", "t7");
        serve(NOTICES, "{\"code\":403,\"msg\":\"登录过期\"}");
        open(MessageActivity.class);
        assertLoginOnAClearedTask(startedByTheApp());
    }

    @Test
    public void minus8ShowsTheNoticeOnceOverTheScreen() {
        loggedIn("7", "t7");
        serve(NOTICES, "{\"code\":-8,\"msg\":\"系统维护\"}");
        MessageActivity messages = open(MessageActivity.class);
        waitFor("notice", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // reported by the interceptor and by the subscriber, shown once
        long later = ManagementFactory.getRuntimeMXBean().getUptime() + 500;
        waitFor("both reports", () -> ManagementFactory.getRuntimeMXBean().getUptime() > later);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        click(notice.findViewById(R.id.btn_close));
        assertTrue(messages.isFinishing());
    }

    @Test
    public void minus9AsksForTheVersionAndPromptsTheUpdate() {
        loggedIn("7", "t7");
        serve(NOTICES, "{\"code\":-9,\"msg\":\"请更新\"}");
        // A null data means no newer version, which gives the latest-version dialog with its fixed
        // text.
        serve("wander/api/version/1.0/0/version", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        open(MessageActivity.class);
        waitFor("latest version", () -> ShadowDialog.getLatestDialog() instanceof LatestVersionDialog);
        assertEquals("已经是最新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content))
                .getText().toString());

        // With data present and versionType 1, the update comes as a non-cancelable fragment
        // dialog tagged version, and quitting it finishes the screen under it.
        serve("wander/api/version/1.0/0/version", "{\"code\":0,\"msg\":\"\",\"data\":{\"versionName\":\"2.0\","
                + "\"versionType\":1,\"versionUrl\":\"http://127.0.0.1:1/app.apk\"}}");
        MessageActivity messages = open(MessageActivity.class);
        waitFor("update", () -> messages.getSupportFragmentManager().findFragmentByTag("version") != null);
        Fragment update = messages.getSupportFragmentManager().findFragmentByTag("version");
        assertTrue(update instanceof VersionUpdateFragmentDialog);
        assertFalse(((DialogFragment) update).isCancelable());
        click(update.getView().findViewById(R.id.btn_quit));
        assertTrue(messages.isFinishing());
    }
}
