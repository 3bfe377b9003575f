/*
 * Closes the register screen when the attached view is clicked.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterCloseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
