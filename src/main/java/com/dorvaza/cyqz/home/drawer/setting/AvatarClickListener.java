/*
 * Forwards a click on the avatar row to MySettingsActivity.showAvatarPopView. ButterKnife's
 * debouncing base ignores taps that arrive before the debounce resets.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
    final MySettingsActivity$$ViewBinder binder;
    final MySettingsActivity activity;

    AvatarClickListener(MySettingsActivity$$ViewBinder binder, MySettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.showAvatarPopView();
    }
}
