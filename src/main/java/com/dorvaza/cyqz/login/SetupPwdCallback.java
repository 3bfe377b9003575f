package com.dorvaza.cyqz.login;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.MainThreadUtils;
import com.dorvaza.cyqz.entity.UserInfo;

/**
 * Handles the register request: the new user is signed in, an error means the phone is already
 * registered.
 */
class SetupPwdCallback extends UserReplyCallback {

    final SetupPwdActivity activity;

    SetupPwdCallback(SetupPwdActivity activity, String password) {
        super(password);
        this.activity = activity;
    }

    @Override
    void onUser(UserInfo user) {
        // Handed to the main thread through SetupPwdLoginRunnable, which receives both the
        // activity and the new user.
        MainThreadUtils.postOnMainThread(new SetupPwdLoginRunnable(activity, user));
    }

    @Override
    void onFailed(String result) {
        // "error" means the phone is already registered; null or any other result shows the
        // general failure.
        activity.showErrorMessage("error".equals(result) ? R.string.account_exist : R.string.account_register_failed);
    }
}
