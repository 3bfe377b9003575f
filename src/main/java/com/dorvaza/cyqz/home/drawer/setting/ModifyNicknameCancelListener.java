/*
 * Cancel callback for a nickname-screen dialog. Its body is empty, so cancelling takes no action
 * beyond the dialog closing.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.content.DialogInterface;

class ModifyNicknameCancelListener implements DialogInterface.OnCancelListener {
    final ModifyNicknameActivity activity;

    ModifyNicknameCancelListener(ModifyNicknameActivity nicknameActivity) {
        this.activity = nicknameActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
