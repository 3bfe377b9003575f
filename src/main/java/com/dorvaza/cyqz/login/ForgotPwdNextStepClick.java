/*
 * Debounced click on the next-step button; moves the forgot-password flow to its following screen
 * through the activity.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdNextStepClick extends DebouncingOnClickListener {

    final ForgotPwdActvity$$ViewBinder binder;

    final ForgotPwdActvity activity;

    ForgotPwdNextStepClick(ForgotPwdActvity$$ViewBinder binder, ForgotPwdActvity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goStepActivity();

    }
}
