package com.altedex.yunyou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.altedex.yunyou.App;
import com.altedex.yunyou.JobTestBase;
import com.altedex.yunyou.R;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.ui.home.fragment.HomeFragment;
import com.altedex.yunyou.ui.mall.fragment.MallFragment;
import com.altedex.yunyou.ui.mine.fragment.MineFragment;
import com.altedex.yunyou.ui.travel.TravelFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: four tabs switched by the bar, the tab the goType extra asks for, and back
 * (the travel tab hands it to MainActivity's press-twice-to-exit).
 */
public class MainActivityTest extends JobTestBase {

    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /**
     * PreManager keeps the preferences of the first app of the process (an earlier test's): start
     * from this test's own, which are empty.
     */
    public static void forgetStoredUser() {
        try {
            Field instance = PreManager.class.getDeclaredField("preManager");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Each test starts from its own empty preferences and leaves none behind. */
    @Before
    @After
    public void freshPreferences() {
        forgetStoredUser();
    }

    private MainActivity main(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * A screen left registered would take the next test's back event as a second press (and
     * exit the VM).
     */
    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndBackOnTravelAsksForASecondPress() {
        loggedIn("7", "t7");
        MainActivity main = main(new Intent(App.getContext(), MainActivity.class));
        BottomNavigationView bar = main.findViewById(R.id.bnve);
        assertTrue(shown(main) instanceof HomeFragment);

        click(bar.findViewById(R.id.tab_mine));
        assertTrue(shown(main) instanceof MineFragment);
        click(bar.findViewById(R.id.tab_mall));
        assertTrue(shown(main) instanceof MallFragment);
        click(bar.findViewById(R.id.tab_travel));
        assertTrue(shown(main) instanceof TravelFragment);
        assertEquals(R.id.tab_travel, bar.getSelectedItemId());

        main.onBackPressed();
        waitFor("exit hint", () -> ShadowToast.showedToast("再按一次退出程序"));
        assertFalse(main.isFinishing());

        // back to the home tab: its fragment was kept and is shown again
        click(bar.findViewById(R.id.tab_home));
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void goTypePicksTheFirstTab() {
        loggedIn("7", "t7");
        String[] types = {"mine", "mall", "travel", "other"};
        int[] tabs = {R.id.tab_mine, R.id.tab_mall, R.id.tab_travel, R.id.tab_home};
        Class<?>[] fragments = {MineFragment.class, MallFragment.class, TravelFragment.class, HomeFragment.class};
        for (int i = 0; i < types.length; i++) {
            MainActivity main = main(new Intent(App.getContext(), MainActivity.class).putExtra("goType", types[i]));
            assertEquals(types[i], tabs[i], ((BottomNavigationView) main.findViewById(R.id.bnve)).getSelectedItemId());
            assertTrue(types[i], fragments[i].isInstance(shown(main)));
        }
    }

    @Test
    public void firstBackOnHomeOnlyWarns() {
        loggedIn("7", "t7");
        MainActivity main = main(new Intent(App.getContext(), MainActivity.class));
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
