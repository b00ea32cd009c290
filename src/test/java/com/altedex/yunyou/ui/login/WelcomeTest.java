/*
 * Drives WelcomeActivity under Robolectric against canned server answers and checks which dialog
 * appears, which screen starts next and whether the launcher finishes. The version answer is
 * served before each open, because the launcher asks for it on start. The privacy dialog follows
 * only on a first run, so the returning-user test saves the first-run flag as false first.
 * App.is_h5 is static and the product link sets it, so it is cleared after every test to keep it
 * from leaking into later tests.
 */
package com.altedex.yunyou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.WebActivity;
import com.altedex.yunyou.ui.mall.activity.CommodityDetailsActivity;


import io.reactivex.plugins.RxJavaPlugins;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher's branches beyond the plain start (StartTest): optional and forced updates, the
 * privacy dialog's legal pages and refusal, a returning user, and the product link.
 */
public class WelcomeTest extends JobTestBase {


    /**
     * Every test serves this path. With data null, the launcher goes on without an update dialog,
     * as the later tests rely on.
     */
    private static final String VERSION = "wander/api/version/1.0/0/version";

    @After
    public void forgetProductLink() {
        // Static fields survive between tests in one JVM, so without this the value set by the
        // product link would be seen by the next test.
        App.is_h5 = null;
    }

    /**
     * Serves a version 1.1 answer with the given versionType. The first test shows that 0 gives an
     * update that can be declined and 1 gives a forced one whose refusal closes the launcher.
     */
    private void newVersion(int type) {
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":{\"versionName\":\"1.1\",\"versionType\":" + type
                + ",\"versionUrl\":\"http://127.0.0.1:1/app.apk\",\"versionInstruction\":\"修复问题\"}}");
    }

    /**
     * The dialog appears once the version answer is handled, which may be after open returns, so
     * its appearance is polled.
     */
    private static AlertDialog updateDialog() {
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void optionalUpdateCancelledGoesOnForcedUpdateCancelledCloses() {
        newVersion(0);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        AlertDialog update = updateDialog();
        assertEquals("发现新版本1.1", shadowOf(update).getTitle().toString());
        assertEquals("修复问题", shadowOf(update).getMessage().toString());
        click(update.getButton(DialogInterface.BUTTON_NEGATIVE));
        // first run: the privacy dialog follows
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The identity check tells the privacy dialog apart from the dismissed update dialog.
        assertTrue(privacy != update && privacy.isShowing());
        assertFalse(welcome.isFinishing());

        // Clears the latest alert so updateDialog waits for the second launcher's dialog instead
        // of returning the first one.
        ShadowAlertDialog.reset();
        newVersion(1);
        welcome = open(WelcomeActivity.class);
        update = updateDialog();
        assertEquals("发现新版本（重要更新）1.1", shadowOf(update).getTitle().toString());
        click(update.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(welcome.isFinishing());
        // A refused forced update finishes the launcher without starting any next screen.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void privacyDialogOpensBothLegalPagesAndRefusalCloses() {
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        serve("wander/public/indexSetList/3", "{\"code\":0,\"data\":[{\"title\":\"用户协议\",\"content\":\"<p>协议</p>\"}]}");
        WelcomeActivity welcome = open(WelcomeActivity.class);
        waitFor("privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();

        click(privacy.findViewById(R.id.tv1));
        Intent page = started(welcome);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Type 3 matches the indexSetList/3 answer served above, which the web page loads for its
        // title.
        assertEquals(3, page.getIntExtra("type", 0));
        WebActivity web = open(WebActivity.class, page);
        TextView title = web.findViewById(R.id.tv_title);
        waitFor("agreement title", () -> "用户协议".contentEquals(title.getText()));

        click(privacy.findViewById(R.id.tv2));
        // The second legal link starts the same web page with type 11; it is only checked as
        // started, not opened.
        assertEquals(11, started(welcome).getIntExtra("type", 0));
        assertEquals("wander/public/indexSetList/3", request("wander/public/indexSetList/3").path);

        click(privacy.findViewById(R.id.btn_cancel));
        assertTrue(welcome.isFinishing());
        // Refusing leaves the first-run flag true, so the dialog shows again on the next start.
        assertTrue(PreManager.instance(welcome).getFristApp());
    }

    @Test
    public void returningUserGoesToMainAndProductLinkOpensTheProduct() {
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        // With the first run marked done and a login, the launcher skips the privacy dialog and
        // starts MainActivity.
        PreManager.instance(App.getContext()).saveFristApp(false);
        loggedIn("7", "t7");
        WelcomeActivity welcome = open(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), started(welcome).getComponent().getClassName());

        // a link from a browser resolves to the launcher through the manifest's filter
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yunyou://goods?id=55")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = welcome.getPackageManager().resolveActivity(link, 0);
        assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);
        welcome = open(WelcomeActivity.class, link.setClassName(welcome, target.activityInfo.name));
        Intent product = started(welcome);
        assertEquals(CommodityDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The link leaves App.is_h5 at "10003"; forgetProductLink clears it.
        assertEquals("10003", App.is_h5);
        open(CommodityDetailsActivity.class, product);
        // The id 55 from the link's query reaches the details request as goodsId=55.
        assertEquals("goodsId=55", request("shop/cityUser/api/mall/goods/v2/info").query);
    }

    @Test
    public void leavingBeforeTheVersionArrivesIsQuiet() {
        serve(VERSION, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        List<Throwable> errors = new ArrayList<>();
        // RxJava passes errors it cannot deliver to this handler; collecting them lets the test
        // assert that none arose.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Robolectric.buildActivity(WelcomeActivity.class).create().destroy();
            // the request may be cancelled before it is sent: the answer's time is waited for
            long later = ManagementFactory.getRuntimeMXBean().getUptime() + 1000;
            waitFor("the answer", () -> !errors.isEmpty() || ManagementFactory.getRuntimeMXBean().getUptime() > later);
        } finally {
            // Restores the default handler even if the wait throws, so later tests are unaffected.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing with an empty list prints any collected errors in the failure message.
        assertEquals(new ArrayList<Throwable>(), errors);
    }
}
