/*
 * Closes the settings screen. initToolbar sets it as the toolbar's navigation click listener.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

class SettingsFinishListener implements View.OnClickListener {
    final MySettingsActivity activity;

    SettingsFinishListener(MySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
