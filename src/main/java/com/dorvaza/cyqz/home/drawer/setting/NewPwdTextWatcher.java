package com.dorvaza.cyqz.home.drawer.setting;

/**
 * Watches the new-password field: its own clear button, the submit button as for the old one.
 */
class NewPwdTextWatcher extends PasswordTextWatcher {

    NewPwdTextWatcher(ModifyPwdActivity activity) {
        // activity.clearNewButton must already be set, or the parent watcher receives null.
        super(activity, activity.clearNewButton);
    }
}
