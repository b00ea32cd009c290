/*
 * Checks that WelcomeActivity, for a user past first run and logged in, shows the house splash
 * named by the ad config, reports its display, then starts MainActivity and finishes. adConfig
 * registers the config reply once for the whole class; the test starts the ad library itself and
 * waits for that config before opening the splash screen.
 */
package com.altedex.yunyou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.MainActivity;
import com.callarex.ad.RewardVideoAd;
import com.callarex.ad.util.AdManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The launch splash through the ad library when the ad server has a house splash: it is shown,
 * reported, and ends in the next screen when its time is up.
 */
public class SplashTest extends JobTestBase {

    @BeforeClass
    public static void adConfig() {
        // ad_load_list names the "fm" entry, whose splash image is served from the test server
        // with splash_duration 1 and id s1; splash_load_list is empty.
        serveForClass("ad/config", "{\"code\":0,\"msg\":\"\",\"data\":{\"ad_load_list\":\"fm\",\"splash_load_list\":\"\","
                + "\"fm\":{\"splash_image\":\"" + server.getBaseUrl() + "splash.png\",\"splash_duration\":1,\"splash_id\":\"s1\"}}}");
    }

    @Test
    public void houseSplashShowsThenOpensMain() {
        serve("wander/api/version/1.0/0/version", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        // First run is switched off so that no privacy dialog comes before the splash.
        PreManager.instance(App.getContext()).saveFristApp(false);
        loggedIn("7", "t7");
        // the ad library's start as App makes it, now that each test starts without a config
        RewardVideoAd.getInstance().init(App.getContext(), App.getContext().getString(R.string.app_name),
                "YOUR_CUSTOMER_ID", "YOUR_POSID_LIST");
        waitFor("the ad config", () -> AdManager.getInstance().config.containsKey("fm"));

        WelcomeActivity welcome = open(WelcomeActivity.class);
        ViewGroup container = welcome.findViewById(R.id.container);
        // The splash counts as shown once a text starting with 跳过 appears in the container.
        waitFor("the splash", () -> findText(container, "跳过") != null);
        // The show report's body carries the splash id s1.
        assertTrue(request("ad/report/splash_show").body.contains("s1"));

        Intent next = started(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /**
     * Depth-first search for the first TextView at or under v whose text starts with prefix, or
     * null.
     */
    private static TextView findText(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), prefix);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
