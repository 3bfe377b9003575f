/*
 * Listens for a cancelled dialog on the register screen. Cancelling leaves the activity as it is.
 */
package com.dorvaza.cyqz.login;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnCancelListener {

    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
