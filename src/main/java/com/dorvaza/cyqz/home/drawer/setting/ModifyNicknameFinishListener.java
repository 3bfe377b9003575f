/*
 * Closes the nickname screen on click without setting OK. MySettingsActivity only updates the
 * nickname on RESULT_OK, so it keeps its label.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

class ModifyNicknameFinishListener implements View.OnClickListener {
    final ModifyNicknameActivity activity;

    ModifyNicknameFinishListener(ModifyNicknameActivity nicknameActivity) {
        this.activity = nicknameActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
