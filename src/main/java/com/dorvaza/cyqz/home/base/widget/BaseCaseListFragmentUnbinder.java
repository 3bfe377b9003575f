/*
 * Clears the fragment's bound view fields so its views are no longer held after unbinding. A
 * second unbind call throws, because the target has already been released.
 */
package com.dorvaza.cyqz.home.base.widget;

import butterknife.Unbinder;

public class BaseCaseListFragmentUnbinder<T extends BaseCaseListFragment> implements Unbinder {
  private T target;

  protected BaseCaseListFragmentUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindFields(target);
    target = null;
  }

  protected void unbindFields(T target) {
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mLoadMoreView = null;
  }
}
