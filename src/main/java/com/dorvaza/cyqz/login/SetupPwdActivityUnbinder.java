/*
 * Clears the set-password screen's toolbar and title bindings. A second unbind throws, since
 * target is nulled after the first.
 */
package com.dorvaza.cyqz.login;

import butterknife.Unbinder;

public class SetupPwdActivityUnbinder<T extends SetupPwdActivity> implements Unbinder {
    private T target;

    protected SetupPwdActivityUnbinder(T target) {
        this.target = target;
    }

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearBindings(target);
        target = null;
    }

    protected void clearBindings(T target) {
        target.mToolbar = null;
        target.mTitleTv = null;
    }


}
