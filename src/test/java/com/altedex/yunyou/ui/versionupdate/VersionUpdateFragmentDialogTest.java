/*
 * Exercises the version check from the settings page and from a server reply. checkVersion serves
 * the version answer, taps check_layout and waits for the request. prompt then clicks through the
 * confirm dialog and returns the VersionUpdateFragmentDialog. The download test serves the file
 * from the test server and resets FileProvider's cached roots before the update tap. It then
 * checks the saved bytes and the installer intent. Other tests cover a forced update, a null
 * answer, code -9 on the task center request, and the forced prompt surviving activity recreation.
 */
package com.altedex.yunyou.ui.versionupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.MainActivityTest;
import com.altedex.yunyou.currency.CurrencyDialog;
import com.altedex.yunyou.ui.mine.activity.UserSettingActivity;
import com.altedex.yunyou.ui.taskcenter.activity.TaskCenterActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The version check of the settings page: the confirm dialog, the update prompt, the APK download
 * and its installation; "already latest"; and the server's code -9 asking for an update.
 */
public class VersionUpdateFragmentDialogTest extends JobTestBase {

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        MainActivityTest.forgetStoredUser();
    }

    /**
     * Version path used by both the settings check and the check triggered by code -9.
     */
    private static final String VERSION = "wander/api/version/1.0/0/version";

    /**
     * Logs in, serves the given answer on the version path, opens settings and taps check_layout.
     * It then waits for the version request before returning the page.
     */
    private UserSettingActivity checkVersion(String answer) {
        loggedIn("7", "t7");
        serve(VERSION, answer);
        UserSettingActivity settings = open(UserSettingActivity.class, new Intent(App.getContext(), UserSettingActivity.class));
        click(settings.findViewById(R.id.check_layout));
        request(VERSION);
        return settings;
    }

    /**
     * Requires the confirm dialog's fixed text and that confirming closes it. The update dialog is
     * then picked out of the page's fragments and must be showing.
     */
    private static VersionUpdateFragmentDialog prompt(UserSettingActivity settings) {
        waitFor("confirm", () -> ShadowDialog.getLatestDialog() instanceof CurrencyDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本，是否立即升级？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.btn_confirm));
        assertFalse(confirm.isShowing());
        VersionUpdateFragmentDialog update = (VersionUpdateFragmentDialog) settings.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof VersionUpdateFragmentDialog).findFirst().get();
        assertTrue(update.getDialog().isShowing());
        return update;
    }

    /** FileProvider keeps the roots of the first app (an earlier test's data dir) for the process. */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The private static sCache map is read through reflection and emptied. The next
        // FileProvider lookup then builds roots for the current test's app.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The download URL points at the test server, so the APK-BYTES stub is what gets
        // downloaded.
        String url = server.getBaseUrl() + "download/yunyou-2.0";
        UserSettingActivity settings = checkVersion("{\"code\":0,\"msg\":\"\",\"data\":{\"versionName\":\"2.0.0\","
                + "\"versionUrl\":\"" + url + "\",\"versionType\":0}}");
        serve("download/yunyou-2.0", "APK-BYTES");
        VersionUpdateFragmentDialog update = prompt(settings);
        Dialog dialog = update.getDialog();
        assertEquals("2.0.0", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        // Cleared right before the update tap, so the install step does not reuse roots from an
        // earlier test's data dir.
        forgetFileProviderRoots();

        click(dialog.findViewById(R.id.btn_update));
        request("download/yunyou-2.0");
        Application app = (Application) App.getContext();
        // The installer is started on the application context, so the test waits on the
        // application shadow, not on the settings activity.
        waitFor("installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded body is written to the file at LinDownloadAPk.APK_UPGRADE and must match
        // the stub byte for byte.
        assertEquals("APK-BYTES", new String(Files.readAllBytes(new File(LinDownloadAPk.APK_UPGRADE).toPath()), StandardCharsets.UTF_8));
        // Once the download has run, the update button is left disabled.
        assertFalse(dialog.findViewById(R.id.btn_update).isEnabled());

        // an optional update can be put off
        click(dialog.findViewById(R.id.btn_quit));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        // versionType 1 is the forced case, against 0 in the optional download test.
        UserSettingActivity settings = checkVersion("{\"code\":0,\"msg\":\"\",\"data\":{\"versionName\":\"3.0.0\","
                + "\"versionUrl\":\"http://127.0.0.1:1/x.apk\",\"versionType\":1}}");
        VersionUpdateFragmentDialog update = prompt(settings);
        assertFalse(update.isCancelable());
        // For a forced update, quitting finishes the settings activity instead of just closing the
        // dialog.
        click(update.getDialog().findViewById(R.id.btn_quit));
        // quitting closes the app's screens
        assertTrue(settings.isFinishing());
    }

    @Test
    public void alreadyTheLatestVersion() {
        // The toast text comes from the app, not from the server's msg, which differs from it.
        checkVersion("{\"code\":0,\"msg\":\"已是最新版本\",\"data\":null}");
        waitFor("latest", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serverAskingForAnUpdateShowsThePrompt() {
        loggedIn("7", "t7");
        // Code -9 on the task center's request makes the app run the version check. The prompt
        // shows as a fragment tagged "version".
        serve("wander/home/missionCente", "{\"code\":-9,\"msg\":\"请更新\"}");
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":{\"versionName\":\"2.0.0\",\"versionUrl\":\"http://127.0.0.1:1/x.apk\",\"versionType\":1}}");
        TaskCenterActivity center = open(TaskCenterActivity.class, new Intent(App.getContext(), TaskCenterActivity.class));
        request(VERSION);
        waitFor("prompt", () -> center.getSupportFragmentManager().findFragmentByTag("version") instanceof VersionUpdateFragmentDialog);

        // no newer version: "already latest"
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        open(TaskCenterActivity.class, new Intent(App.getContext(), TaskCenterActivity.class));
        waitFor("latest", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LatestVersionDialog
                && d.isShowing()));
        Dialog latest = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LatestVersionDialog).findFirst().get();
        assertEquals("已经是最新版本", ((TextView) latest.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theForcedPromptStaysAfterARotation() {
        loggedIn("7", "t7");
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":{\"versionName\":\"3.0.0\","
                + "\"versionUrl\":\"http://127.0.0.1:1/x.apk\",\"versionType\":1}}");
        ActivityController<UserSettingActivity> settings = Robolectric.buildActivity(UserSettingActivity.class,
                new Intent(App.getContext(), UserSettingActivity.class)).setup();
        click(settings.get().findViewById(R.id.check_layout));
        request(VERSION);
        prompt(settings.get());

        // recreate rebuilds the activity, so the update fragment is looked up again in the new
        // fragment manager. It must still show, stay non-cancelable and keep version 3.0.0.
        settings.recreate();
        VersionUpdateFragmentDialog update = (VersionUpdateFragmentDialog) settings.get().getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof VersionUpdateFragmentDialog).findFirst().get();
        assertTrue(update.getDialog().isShowing());
        assertFalse(update.isCancelable());
        assertEquals("3.0.0", ((TextView) update.getDialog().findViewById(R.id.tv_version_name)).getText().toString());
    }
}
