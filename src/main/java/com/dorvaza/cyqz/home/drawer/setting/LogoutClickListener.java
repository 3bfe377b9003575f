/*
 * Forwards a debounced click on the logout button to MySettingsActivity.logout, which leaves the
 * screen and clears the signed-in state.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
    final MySettingsActivity$$ViewBinder binder;
    final MySettingsActivity activity;

    LogoutClickListener(MySettingsActivity$$ViewBinder binder, MySettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.logout();
    }
}
