/*
 * Closes the forgot-password screen when the attached view is clicked.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

class ForgotPwdCloseListener implements View.OnClickListener {

    final ForgotPwdActvity activity;

    ForgotPwdCloseListener(ForgotPwdActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
