/*
 * Listens for a cancelled dialog on the set-password screen. Cancelling changes nothing in the
 * activity.
 */
package com.dorvaza.cyqz.login;

import android.content.DialogInterface;

class SetupPwdCancelListener implements DialogInterface.OnCancelListener {

    final SetupPwdActivity activity;

    SetupPwdCancelListener(SetupPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }
}
