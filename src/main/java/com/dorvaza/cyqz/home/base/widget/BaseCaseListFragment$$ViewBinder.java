/*
 * Binds the three views of BaseCaseListFragment from the inflated layout into its package-private
 * fields and returns an Unbinder that clears them. Each lookup is required, so a layout missing
 * any of these ids fails at bind time with the quoted field name in the error message.
 */
package com.dorvaza.cyqz.home.base.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

public class BaseCaseListFragment$$ViewBinder<T extends BaseCaseListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BaseCaseListFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mRefreshView = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshView'"), R.id.swipe_refresh_layout, 
        "field 'mRefreshView'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLoadMoreView = finder.castView(finder.findRequiredView(source, R.id.load_more_layout, "field 'mLoadMoreView'"), R.id.load_more_layout, 
        "field 'mLoadMoreView'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that also clears its own
   * fields.
   */
  protected BaseCaseListFragmentUnbinder<T> createUnbinder(T target) {
    return new BaseCaseListFragmentUnbinder<T>(target);
  }
}
