package com.altedex.yunyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README), once RunApp has started the API stand-in: the manifest's launcher
 * activity; follows each activity the app starts until the screens settle, prints them and writes
 * target/screenshots/app.png of the last. -Dapp.click=id1,id2 taps those views, in turn, once each shows.
 * Not a test of the suite: RunApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Class<?> first = Class.forName(found.get(0).activityInfo.name);
        Activity current = start(first, launcher);
        List<String> clicks = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("app.click", "").split(",")));
        clicks.remove("");
        // counted in real 20 ms sleeps (TimeUnit's; the sandbox's Thread.sleep and clock are
        // Robolectric's): settled after 8 s without a new screen or tap, at most 60 s
        int quiet = 0;
        for (int step = 0; step < 3000 && quiet < 400; step++, quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // each id is tapped once, in the given order
            if (!clicks.isEmpty() && click(current, clicks.get(0))) {
                clicks.remove(0);
                quiet = 0;
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(Class.forName(next.getComponent().getClassName()), next);
                quiet = 0;
            }
            java.util.concurrent.TimeUnit.MILLISECONDS.sleep(20);
        }
        File out = new File("target/screenshots/app.png");
        out.getParentFile().mkdirs();
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("last screen: " + current.getClass().getName() + ", screenshot: " + out.getAbsolutePath());
    }

    private static Activity start(Class<?> cls, Intent intent) {
        System.out.println("reached: " + cls.getName());
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        return activity;
    }

    /** Taps the view with that id name in the latest dialog or the activity, once it is shown. */
    private static boolean click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view != null && view.isShown()) {
            System.out.println("click: " + idName);
            return view.performClick();
        }
        return false;
    }
}
