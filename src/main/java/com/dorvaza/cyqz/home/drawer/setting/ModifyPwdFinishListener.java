/*
 * Closes the password screen when its view is clicked. No result is set.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

class ModifyPwdFinishListener implements View.OnClickListener {
    final ModifyPwdActivity activity;

    ModifyPwdFinishListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
