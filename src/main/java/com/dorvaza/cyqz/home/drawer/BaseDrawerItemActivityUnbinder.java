/*
 * Clears the five view fields that the binder set, one time only: unbind nulls its own target
 * afterwards, so a second call throws IllegalStateException.
 */
package com.dorvaza.cyqz.home.drawer;

import butterknife.Unbinder;

public class BaseDrawerItemActivityUnbinder<T extends BaseDrawerItemActivity> implements Unbinder {
  private T target;

  protected BaseDrawerItemActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target);
    target = null;
  }

  protected void clearFields(T target) {
    target.mToolbar = null;
    target.mRecycleView = null;
    target.mLoadMoreView = null;
    target.mTitleTv = null;
    target.mEmptyView = null;
  }
}
