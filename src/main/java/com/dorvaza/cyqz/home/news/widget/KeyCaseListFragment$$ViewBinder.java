/*
 * Extends the base case-list binder. super.bind binds the base fields and returns the unbinder,
 * and then the banner and the recycler view are bound on top. createUnbinder is overridden so that
 * the unbinder also clears these two fields.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.base.widget.BaseCaseListFragment$$ViewBinder;

public class KeyCaseListFragment$$ViewBinder<T extends KeyCaseListFragment> extends BaseCaseListFragment$$ViewBinder<T>  {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // This cast succeeds only if the unbinder from super.bind was built by the createUnbinder
    // override below. Otherwise it throws ClassCastException.
    KeyCaseListFragmentUnbinder<T> unbinder = (KeyCaseListFragmentUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.simple_banner, "field 'mSimpleBanner'");
    target.mSimpleBanner = finder.castView(view, R.id.simple_banner, "field 'mSimpleBanner'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  @Override protected KeyCaseListFragmentUnbinder<T> createUnbinder(T target) {
    return new KeyCaseListFragmentUnbinder<T>(target);
  }
}
