package com.dorvaza.cyqz.login;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.entity.UserInfo;

/**
 * Handles the login request: the user on success, a wrong phone or password otherwise.
 */
class LoginCallback extends UserReplyCallback {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity, String password) {
        super(password);
        this.activity = activity;
    }

    @Override
    void onUser(UserInfo user) {
        activity.onLoginSuccess(user);
    }

    @Override
    void onFailed(String result) {
        // A null result means no reply could be read; any other result means the phone or password
        // was wrong.
        activity.showErrorMessage(result == null ? R.string.account_login_failed : R.string.account_login_error);
    }
}
