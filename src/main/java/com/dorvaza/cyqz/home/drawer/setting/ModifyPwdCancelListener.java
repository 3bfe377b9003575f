/*
 * Cancel callback for a password-screen dialog. Its body is empty, so cancelling only closes the
 * dialog.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.content.DialogInterface;

class ModifyPwdCancelListener implements DialogInterface.OnCancelListener {
    final ModifyPwdActivity activity;

    ModifyPwdCancelListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
