/*
 * Adds the banner and the recycler view to what the base unbinder clears, and runs the base
 * clearing first.
 */
package com.dorvaza.cyqz.home.news.widget;

import com.dorvaza.cyqz.home.base.widget.BaseCaseListFragmentUnbinder;

public class KeyCaseListFragmentUnbinder<T extends KeyCaseListFragment> extends BaseCaseListFragmentUnbinder<T> {
  protected KeyCaseListFragmentUnbinder(T target) {
    super(target);
  }

  @Override protected void unbindFields(T target) {
    super.unbindFields(target);
    target.mSimpleBanner = null;
    target.mRecyclerView = null;
  }
}
