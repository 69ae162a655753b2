/*
 * Lifecycle callback that adds an activity to the helper's shared activities list when it starts
 * and removes it when it stops; the other callbacks do nothing. Android starts the next activity
 * before stopping the previous one, so moving from A to B goes [A], then [A, B], then [B]. The
 * list is therefore empty only while no screen is visible.
 */
package com.aldador.golf.easemob.applib.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AppHelper.activities to the started screens, so it is empty while the app is in the
 * background.
 */
class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final AppHelper helper;

    ActivityTracker(AppHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        helper.activities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        helper.activities.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
