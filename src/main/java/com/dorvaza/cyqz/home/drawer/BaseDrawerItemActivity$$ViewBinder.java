/*
 * Binds five views of the target activity to its fields and returns an unbinder that can clear
 * them again. bind looks each view up in source by id, casts it to the field's type and assigns
 * it; a missing or mismatched view fails inside Finder, with the quoted field name in the message.
 */
package com.dorvaza.cyqz.home.drawer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

public class BaseDrawerItemActivity$$ViewBinder<T extends BaseDrawerItemActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BaseDrawerItemActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecycleView'"), R.id.recycler_view, "field 'mRecycleView'");
    target.mLoadMoreView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'mLoadMoreView'"), R.id.refresh_view, "field 'mLoadMoreView'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'mTitleTv'"), R.id.txt_toolbar_title, "field 'mTitleTv'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.imgv_empty, "field 'mEmptyView'"), R.id.imgv_empty, "field 'mEmptyView'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return their own unbinder that clears extra fields.
   */
  protected BaseDrawerItemActivityUnbinder<T> createUnbinder(T target) {
    return new BaseDrawerItemActivityUnbinder<T>(target);
  }
}
