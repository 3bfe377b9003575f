/*
 * Forwards a debounced click on the nickname row to MySettingsActivity.goNicknameActivity. That
 * method opens the nickname editor and awaits its result.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NicknameClickListener extends DebouncingOnClickListener {
    final MySettingsActivity$$ViewBinder binder;
    final MySettingsActivity activity;

    NicknameClickListener(MySettingsActivity$$ViewBinder binder, MySettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.goNicknameActivity();
    }
}
