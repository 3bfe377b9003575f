/*
 * Forwards a debounced click on the update row to MySettingsActivity.downLoadNew. That method
 * requests storage permission before the version check.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateClickListener extends DebouncingOnClickListener {
    final MySettingsActivity$$ViewBinder binder;
    final MySettingsActivity activity;

    UpdateClickListener(MySettingsActivity$$ViewBinder binder, MySettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.downLoadNew();
    }
}
