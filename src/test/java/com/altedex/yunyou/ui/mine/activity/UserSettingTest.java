/*
 * Checks the settings screen reached from the Mine tab: the version check with no reply, with no
 * newer version and with a newer one, then clearing the cache, the four legal pages, and logging
 * out. Every test starts from fromMineTab, which logs in and opens settings through the rl_set
 * row. The version request's path contains the shown version "1.0". A newer version is offered in
 * a confirm dialog, and confirming it adds an update fragment to the screen.
 */
package com.altedex.yunyou.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.versionupdate.VersionUpdateFragmentDialog;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, opened from the Mine tab: version check, clearing the cache, the legal pages and
 * logging out.
 */
public class UserSettingTest extends JobTestBase {

    private static final String VERSION = "wander/api/version/1.0/0/version";


    /**
     * Waits for rl_set to be present and shown before clicking it, then checks that the started
     * intent targets UserSettingActivity before opening it.
     */
    private UserSettingActivity fromMineTab() {
        loggedIn("7", "t7");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        waitFor("mine tab", () -> main.findViewById(R.id.rl_set) != null && main.findViewById(R.id.rl_set).isShown());
        click(main.findViewById(R.id.rl_set));
        Intent next = started(main);
        assertEquals(UserSettingActivity.class.getName(), next.getComponent().getClassName());
        return open(UserSettingActivity.class, next);
    }

    @Test
    public void aFailedVersionCheckIsNotReportedAsTheLatest() {
        UserSettingActivity settings = fromMineTab();
        click(settings.findViewById(R.id.check_layout));
        request(VERSION);
        waitFor("failure", () -> "检测更新失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checksTheVersionAndOffersTheUpdate() {
        // A code 0 reply with null data counts as no newer version.
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        UserSettingActivity settings = fromMineTab();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_versionCode)).getText().toString());
        click(settings.findViewById(R.id.check_layout));
        request(VERSION);
        waitFor("latest", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A version 1.1 reply leads to the confirm dialog. Its confirm button adds a
        // VersionUpdateFragmentDialog, the first fragment on the screen, showing 1.1.
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":{\"versionName\":\"1.1\",\"versionType\":0,"
                + "\"versionUrl\":\"http://127.0.0.1:1/app.apk\"}}");
        click(settings.findViewById(R.id.check_layout));
        waitFor("update offer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本，是否立即升级？", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        click(offer.findViewById(R.id.btn_confirm));
        waitFor("update dialog", () -> !settings.getSupportFragmentManager().getFragments().isEmpty());
        Fragment update = settings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(update instanceof VersionUpdateFragmentDialog);
        assertEquals("1.1", ((TextView) update.getView().findViewById(R.id.tv_version_name)).getText().toString());
    }

    @Test
    public void clearsTheCacheOpensTheLegalPagesAndLogsOut() throws IOException {
        UserSettingActivity settings = fromMineTab();
        // A file created in the cache directory must be gone after the clear row is tapped.
        File cached = new File(App.getContext().getCacheDir(), "picture.jpg");
        assertTrue(cached.createNewFile());
        click(settings.findViewById(R.id.rl_clear));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // rows and types are paired by index: each row opens WebActivity with the type at the same
        // position.
        int[] rows = {R.id.rl_user, R.id.rl_private, R.id.rl_disclaimer, R.id.rl_about};
        int[] types = {3, 11, 34, 5};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            // started(settings) takes each intent off the queue, so every pass of the loop reads
            // the intent from its own tap.
            Intent page = started(settings);
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getIntExtra("type", 0));
        }

        // Quitting asks for confirmation. btn_apply starts LoginActivity with exactly
        // NEW_TASK|CLEAR_TASK, stores an empty user id and finishes settings.
        click(settings.findViewById(R.id.btn_quit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_apply));
        Intent login = started(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", PreManager.instance(settings).getUserId());
        assertTrue(settings.isFinishing());
    }
}
