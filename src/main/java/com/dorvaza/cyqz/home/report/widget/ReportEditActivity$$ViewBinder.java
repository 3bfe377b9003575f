/*
 * Binds ReportEditActivity's toolbar, title label, video grid and anonymous switch by id, and
 * returns an unbinder that nulls the same four fields. Every view here is required.
 * findRequiredView throws when the id is absent from source, and castView throws when the view has
 * the wrong type; both name the field in the message.
 */
package com.dorvaza.cyqz.home.report.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorvaza.cyqz.R;

public class ReportEditActivity$$ViewBinder<T extends ReportEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. createUnbinder is protected so that a subclass
    // binder can return a subclass unbinder.
    ReportEditActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTV'"), R.id.title_tv, "field 'mTitleTV'");
    target.mVideoListView = finder.castView(finder.findRequiredView(source, R.id.video_listview, "field 'mVideoListView'"), R.id.video_listview, "field 'mVideoListView'");
    target.mAnonymousSwitch = finder.castView(finder.findRequiredView(source, R.id.anonymous_switch, "field 'mAnonymousSwitch'"), R.id.anonymous_switch, "field 'mAnonymousSwitch'");
    return unbinder;
  }

  protected ReportEditActivityUnbinder<T> createUnbinder(T target) {
    return new ReportEditActivityUnbinder<>(target);
  }
}
