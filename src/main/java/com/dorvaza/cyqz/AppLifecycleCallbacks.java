/*
 * Keeps ActivityHolder pointing at the latest activity that was created or resumed, so the holder
 * follows the one in front; the other lifecycle events leave it unchanged.
 */
package com.dorvaza.cyqz;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录当前显示的Activity（ActivityHolder）
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * The application argument is not kept.
     */
    AppLifecycleCallbacks(MyApplication application) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityHolder.getInstance().setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming sets it again, so returning to an activity that was already created makes it
        // current once more.
        ActivityHolder.getInstance().setActivity(activity);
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
