package com.altedex.yunyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import apiserver.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.util.SignUtil;
import com.callarex.ad.RewardVideoAd;
import com.callarex.ad.util.AdManager;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the job tests: the API stand-in on a free port with the test's own data (set before the
 * app starts, so the app and its ad library talk to it), and the few steps every job test takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTestBase {

    protected static ApiServer server;
    private static File data;
    /** Paths served for the whole class (from a @BeforeClass): the app may read them as it starts. */
    private static final java.util.Set<String> classPaths = new java.util.HashSet<>();

    @BeforeClass
    public static void startServer() throws IOException {
        data = Files.createTempDirectory("apidata").toFile();
        server = new ApiServer(0, data).start();
        System.setProperty("api.base.url", server.getBaseUrl());
        System.setProperty("ad.base.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        classPaths.clear();
    }

    @Before
    public void clearData() throws IOException {
        for (File f : data.listFiles()) {
            delete(f, f.getName());
        }
        server.clear();
        // PreManager keeps the preferences of the first test's app: each test starts from its own
        try {
            Field preManager = PreManager.class.getDeclaredField("preManager");
            preManager.setAccessible(true);
            preManager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        App.is_h5 = null;
        // the ad library keeps its config, and ignores a second splash or reward load within 3 s of
        // the last one, which a previous test may have made
        AdManager.getInstance().config.clear();
        try {
            for (String stamp : new String[]{"lastClickTime_splash", "lastClickTime"}) {
                Field f = RewardVideoAd.class.getDeclaredField(stamp);
                f.setAccessible(true);
                f.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // EventBus's default bus would keep the previous tests' screens subscribed
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // ButterKnife lets one click through per frame and re-enables clicks from a message that a
        // previous test's looper may have dropped
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps a view as a user does, and lets the frame end. */
    protected static void click(View view) {
        assertTrue("can click " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void delete(File f, String rel) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) {
                delete(c, rel + "/" + c.getName());
            }
        }
        if (!classPaths.contains(rel.replaceFirst("\\.json$", ""))) {
            f.delete();
        }
    }

    /** Serves path for every test of the class, from before the app starts (call it in a @BeforeClass). */
    protected static void serveForClass(String path, String json) {
        classPaths.add(path);
        serve(path, json);
    }

    /** The stand-in answers path (no leading '/') with json. */
    protected static void serve(String path, String json) {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A logged-in user, as UserData stores one. */
    protected void loggedIn(String userId, String token) {
        PreManager pm = PreManager.instance(App.getContext());
        pm.saveUserId(userId);
        pm.saveToken(token);
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(App.getContext(), cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper (network answers arrive there) until done, for at most 15 s; the
     * looper's clock moves on with the real one, so the app's delays and timeouts pass too.
     */
    protected static void waitFor(String what, BooleanSupplier done) {
        // the JVM's uptime is the real clock here: the sandbox's clock and sleeps are Robolectric's,
        // while the app's network threads and timers run in real time
        long end = uptime() + 15000;
        while (!done.getAsBoolean() && uptime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    private static long uptime() {
        return ManagementFactory.getRuntimeMXBean().getUptime();
    }

    /** What a screen keeps in a field: an answer that shows nothing writes it, the next tap reads it. */
    protected static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the app's request to path and returns it. */
    protected static ApiServer.Request request(String path) {
        waitFor("request " + path, () -> server.lastRequest(path) != null);
        return server.lastRequest(path);
    }

    /** The request's Sign is the signature of the path it went to, with an empty body text. */
    protected static void assertSignedOnItsPath(ApiServer.Request request, String secret) {
        assertEquals(SignUtil.sign("", Long.parseLong(request.header("Timestamp")), secret, request.path),
                request.header("Sign"));
    }

    /**
     * Waits for the activity to start another screen and returns that intent (permission requests
     * are passed over).
     */
    protected static Intent started(Activity activity) {
        waitFor("an activity started by " + activity.getClass().getSimpleName(), () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
