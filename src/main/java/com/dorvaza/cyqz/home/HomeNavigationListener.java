/*
 * Click handler for HomeActivity: each instance is tied to one screen class, and a tap closes the
 * drawer before opening that class.
 */
package com.dorvaza.cyqz.home;

import android.view.View;

import com.dorvaza.cyqz.common.ActivityNavigator;

/**
 * Closes the drawer and opens the target screen.
 */
class HomeNavigationListener implements View.OnClickListener {

    final HomeActivity activity;

    final Class<?> target;

    HomeNavigationListener(HomeActivity activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        activity.mDrawerLayout.closeDrawers();
        // Only the class is passed; the activity itself is not handed to the navigator.
        ActivityNavigator.openActivity(target);
    }
}
