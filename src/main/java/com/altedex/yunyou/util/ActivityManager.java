/*
 * Tracks live activities in one static list, fed by lifecycle callbacks: an activity is added on
 * create, moved to the end on resume and removed on destroy. The end of the list is therefore the
 * most recently resumed activity, which getTopActivity returns, or null when none exist.
 */
package com.altedex.yunyou.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (App registers it) so that they can be closed together, and knows the
 * one on top.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final List<Activity> activities = new ArrayList<>();

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishAllActivity() {
        // The loop runs over a copy so that changes to the list during finishing cannot break the
        // iteration; the list is then cleared at once.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static void finishActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Only the exact class matches, not subclasses; finished activities leave the list
            // later, in onActivityDestroyed.
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // the resumed one is on top
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
