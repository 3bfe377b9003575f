/*
 * Undoes the view bindings on the forgot-password screen. It drops the target's view fields and
 * detaches the click listeners held in sendCodeView and nextStepView.
 */
package com.dorvaza.cyqz.login;

import android.view.View;

import butterknife.Unbinder;

public class ForgotPwdActivityUnbinder<T extends ForgotPwdActvity> implements Unbinder {
    /**
     * Both views must be assigned before unbind, since clearBindings calls methods on them.
     */
    View sendCodeView;
    View nextStepView;
    private T target;

    protected ForgotPwdActivityUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearBindings(target);
        target = null;
    }

    protected void clearBindings(T target) {
        target.phoneET = null;
        target.smsCodeET = null;
        sendCodeView.setOnClickListener(null);
        target.sendCodeBtn = null;
        nextStepView.setOnClickListener(null);
        target.nextStepBtn = null;
        target.mToolbar = null;
        target.mTitleTv = null;
    }
}
