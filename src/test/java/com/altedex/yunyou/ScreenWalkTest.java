/*
 * Walks the screens near the app's start on a 360 by 740 dp phone with stubbed API answers. Each
 * step reaches the next screen by a touch dispatched through the window at the control's middle,
 * and then checks every screen it opens. The check asserts that no visible control is 0 px, off
 * the screen, wordless or covered. The overridden open, touch and check share one order: settle
 * the looper, check the whole window, then act.
 */
package com.altedex.yunyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.altedex.yunyou.ui.MainActivity;
import com.altedex.yunyou.ui.login.LoginActivity;
import com.altedex.yunyou.ui.login.WelcomeActivity;
import com.altedex.yunyou.ui.mine.activity.ForGetPasswordActivity;
import com.altedex.yunyou.ui.mine.activity.RegisterActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens within three touches of the start, on a 360 by 740 dp phone: each is reached by a
 * touch at the control's place, and none of their controls is 0 px, off the screen, covered or
 * without a word.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends JobTestBase {

    @Test
    public void everyControlNearTheStartCanBeSeenAndTouched() {
        serve("wander/api/version/1.0/0/version", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        serve("wander/user/login", "{\"code\":0,\"msg\":\"\",\"data\":{\"userId\":7,\"token\":\"t7\","
                + "\"account\":\"13800000000\",\"appCode\":\"\",\"authStatus\":0,\"inviteCode\":\"A1\"}}");
        serve("wander/user/appCode", "{\"code\":0,\"msg\":\"\"}");

        WelcomeActivity welcome = open(WelcomeActivity.class);
        // The privacy dialog can appear after the welcome screen opens, so the looper runs until a
        // dialog is showing.
        waitFor("privacy dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog's own decor view is the root, so its controls are checked and hit-tested in
        // its window, not in the activity's.
        touch(privacy.getWindow().getDecorView(), privacy.findViewById(R.id.btn_apply));
        LoginActivity login = open(LoginActivity.class, next(welcome, LoginActivity.class));

        // The register and forgot-password screens are only opened and checked; the test keeps
        // touching the login activity afterwards.
        touch(login, R.id.btn_register);
        open(RegisterActivity.class, next(login, RegisterActivity.class));
        touch(login, R.id.tv_forGetPassWord);
        open(ForGetPasswordActivity.class, next(login, ForGetPasswordActivity.class));

        ((TextView) login.findViewById(R.id.edit_userName)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_passWord)).setText("secret1");
        // The cb box is touched before the login button, and the test then expects MainActivity to
        // start.
        touch(login, R.id.cb);
        touch(login, R.id.btn_login);
        MainActivity main = open(MainActivity.class, next(login, MainActivity.class));
        BottomNavigationView bar = main.findViewById(R.id.bnve);
        for (int tab : new int[]{R.id.tab_travel, R.id.tab_mall, R.id.tab_mine}) {
            touch(main, tab);
            // A tab that was touched must become the bar's selected item before its screen is
            // checked.
            assertEquals(tab, bar.getSelectedItemId());
            check(main.getWindow().getDecorView());
        }
    }

    /**
     * Waits for the started intent and fails unless it targets the expected class.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = started(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Override
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = super.open(cls, intent);
        // Idling first lets posted layout and startup work run, so the check sees the laid-out
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        check(activity.getWindow().getDecorView());
        return activity;
    }

    private static void touch(Activity activity, int id) {
        touch(activity.getWindow().getDecorView(), activity.findViewById(id));
    }

    /** Touches the middle of the view through the window, as a finger does. */
    private static void touch(View root, View view) {
        // The whole window is checked before each touch, so a covered or misplaced target fails
        // here.
        check(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view at (20, 100) that is 200 by 48 px is touched at (120, 124).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching through the root lets the window's own hit testing choose the receiver, so a
        // covering view would take the tap.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each control shown under root: not 0 px, on the screen, with a word or image, and on top at its middle. */
    private static void check(View root) {
        List<String> faults = new ArrayList<>();
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // A control is anything with a click listener, an edit field, a checkable or a button.
            boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton || v instanceof Button;
            if (!control || !v.isShown()) {
                continue;
            }
            String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // The checks run in order, so each view reports at most its first fault.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!scrolls(v) && (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight())) {
                faults.add(name + " is off the screen");
            } else if (v instanceof TextView && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() == null
                    && v.getBackground() == null) {
                faults.add(name + " has no word");
            } else if (!scrolls(v)) {
                View top = hit(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
                boolean reached = false;
                // Walks up from the hit view; v counts as reached if it is that view or one of its
                // ancestors, so a clickable child on top of v still passes.
                for (View p = top; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                    reached |= p == v;
                }
                if (!reached) {
                    faults.add(name + " is covered");
                }
            }
        }
        // All faults are gathered first and reported in one failure message.
        assertTrue(faults.toString(), faults.isEmpty());
    }

    /** The view a touch at (x, y) of the window lands on: the last drawn child that holds it. */
    private static View hit(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched from last to first because later children draw on top.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int[] at = new int[2];
                c.getLocationInWindow(at);
                // Only visible children whose window bounds hold the point are searched further.
                if (c.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1] && x < at[0] + c.getWidth() && y < at[1] + c.getHeight()) {
                    View found = hit(c, x, y);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // A non-clickable view gives null so the search goes on to earlier siblings; a null
        // overall means the control counts as covered.
        return v.isClickable() ? v : null;
    }

    private static boolean scrolls(View v) {
        // Any ancestor that is a ScrollView, NestedScrollView, RecyclerView or
        // HorizontalScrollView counts.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof android.widget.HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View v, List<View> out) {
        // Parents are added before their children, and the root itself is included.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
