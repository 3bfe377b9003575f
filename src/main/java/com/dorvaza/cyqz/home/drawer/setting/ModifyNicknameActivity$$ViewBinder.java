/*
 * A Butter Knife binder that fills ModifyNicknameActivity's toolbar and title fields with views
 * found in the source, then returns an unbinder made for the same target.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class ModifyNicknameActivity$$ViewBinder<T extends ModifyNicknameActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ModifyNicknameActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing from the layout, and castView casts the
        // view to the field's type; the fields are assigned directly, so they cannot be private.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can supply a different unbinder for the target.
     */
    protected ModifyNicknameActivityUnbinder<T> createUnbinder(T target) {
        return new ModifyNicknameActivityUnbinder<>(target);
    }
}
