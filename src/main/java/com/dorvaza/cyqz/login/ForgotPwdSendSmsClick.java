/*
 * Debounced click on the send-code button; asks the forgot-password activity to send the SMS
 * verification code.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdSendSmsClick extends DebouncingOnClickListener {

    final ForgotPwdActvity$$ViewBinder binder;

    final ForgotPwdActvity activity;

    ForgotPwdSendSmsClick(ForgotPwdActvity$$ViewBinder binder, ForgotPwdActvity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity. sendSMS();

    }
}
