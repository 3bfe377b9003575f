/*
 * Clears the register screen's toolbar and title bindings. unbind may run once only; a second call
 * throws.
 */
package com.dorvaza.cyqz.login;

import butterknife.Unbinder;

public class RegisterActivityUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    protected RegisterActivityUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearBindings(target);
        // Nulling target is what lets the check above detect a repeated unbind.
        target = null;
    }

    protected void clearBindings(T target) {
        target.mToolbar = null;
        target.mTitleTv = null;
    }
}
