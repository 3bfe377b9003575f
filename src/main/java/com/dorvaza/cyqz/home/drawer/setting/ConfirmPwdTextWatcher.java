package com.dorvaza.cyqz.home.drawer.setting;

/**
 * Watches the confirm-password field: its own clear button, the submit button as for the old one.
 */
class ConfirmPwdTextWatcher extends PasswordTextWatcher {

    ConfirmPwdTextWatcher(ModifyPwdActivity activity) {
        // activity.clearConfirmButton must already be set, or the parent watcher receives null.
        super(activity, activity.clearConfirmButton);
    }
}
