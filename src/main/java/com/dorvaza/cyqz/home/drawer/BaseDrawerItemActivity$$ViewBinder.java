package com.dorvaza.cyqz.home.drawer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.customview.refreshlayout.RefreshView;

/**
 * Looks up each bound view by id; findRequiredView fails if the layout lacks one, so activity_list
 * must hold all five ids.
 */
public class BaseDrawerItemActivity$$ViewBinder<T extends BaseDrawerItemActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BaseDrawerItemActivityUnbinder<T> unbinder = createUnbinder(target);
    // Each cast checks the view is of the declared field type and names the field in any error.
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecycleView'"), R.id.recycler_view, "field 'mRecycleView'");
    target.mLoadMoreView = (RefreshView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'mLoadMoreView'"), R.id.refresh_view, "field 'mLoadMoreView'");
    target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'mTitleTv'"), R.id.txt_toolbar_title, "field 'mTitleTv'");
    target.mEmptyView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgv_empty, "field 'mEmptyView'"), R.id.imgv_empty, "field 'mEmptyView'");
    return unbinder;
  }

  protected BaseDrawerItemActivityUnbinder<T> createUnbinder(T target) {
    return new BaseDrawerItemActivityUnbinder<T>(target);
  }
}
