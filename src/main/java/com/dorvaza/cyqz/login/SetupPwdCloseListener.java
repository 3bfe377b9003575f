/*
 * Closes the set-password screen when the attached view is clicked.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

class SetupPwdCloseListener implements View.OnClickListener {

    final SetupPwdActivity activity;

    SetupPwdCloseListener(SetupPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
