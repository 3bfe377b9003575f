/*
 * Keeps one process-wide weak reference to an Activity. setActivity replaces it, and getActivity
 * returns null until one is set or once the referenced activity has been garbage-collected.
 */
package com.dorvaza.cyqz;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 用来存放当前显示的Activity
 *
 */
public class ActivityHolder {
    private static ActivityHolder instance = new ActivityHolder();
    private WeakReference<Activity> activityRef;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return instance;
    }

    public Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

}
