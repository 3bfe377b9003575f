/*
 * Forwards a debounced click on the change-password row to MySettingsActivity.goModifyPwdActivity.
 * That method opens the password screen without waiting for a result.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPwdClickListener extends DebouncingOnClickListener {
    final MySettingsActivity$$ViewBinder binder;
    final MySettingsActivity activity;

    ModifyPwdClickListener(MySettingsActivity$$ViewBinder binder, MySettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.goModifyPwdActivity();
    }
}
