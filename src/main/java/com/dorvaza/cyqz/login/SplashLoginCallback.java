package com.dorvaza.cyqz.login;

import com.dorvaza.cyqz.entity.UserInfo;

/**
 * Handles the splash screen's automatic login: a user goes home, anything else to the login screen.
 */
class SplashLoginCallback extends UserReplyCallback {

    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity, String password) {
        super(password);
        this.activity = activity;
    }

    @Override
    void onUser(UserInfo user) {
        activity.onAutoLoginSuccess(user);
    }

    @Override
    void onFailed(String result) {
        // Any failure, including a network error or an unreadable reply, falls back to the login
        // screen.
        activity.onAutoLoginFailed();
    }
}
