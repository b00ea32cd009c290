package com.altedex.yunyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import apiserver.ApiServer;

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
 * The app's start (README): the API stand-in with its sample data, then the manifest's launcher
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
        ApiServer server = new ApiServer(0, new File(System.getProperty("app.data", "stubs/apiserver/data"))).start();
        System.setProperty("api.base.url", server.getBaseUrl());
        System.setProperty("ad.base.url", server.getBaseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Class<?> first = Class.forName(found.get(0).activityInfo.name);
        Activity current = start(first, launcher);
        List<String> clicks = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("app.click", "").split(",")));
        clicks.remove("");
        long settle = System.currentTimeMillis() + 8000;
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < Math.min(settle, end)) {
            shadowOf(Looper.getMainLooper()).idle();
            // each id is tapped once, in the given order
            if (!clicks.isEmpty() && click(current, clicks.get(0))) {
                clicks.remove(0);
                settle = System.currentTimeMillis() + 8000;
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(Class.forName(next.getComponent().getClassName()), next);
                settle = System.currentTimeMillis() + 8000;
            }
            Thread.sleep(20);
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
        server.stop();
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
