package com.dorvaza.cyqz.home.report.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the four annotated views by id. findRequiredView fails if any of them is absent from the
 * layout.
 */
public class ReportEditActivity$$ViewBinder<T extends ReportEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and later clears the same four fields.
    ReportEditActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbar = finder.castView(finder.findRequiredView(source, 2131624053, "field 'mToolbar'"), 2131624053, "field 'mToolbar'");
    target.mTitleTV = finder.castView(finder.findRequiredView(source, 2131624088, "field 'mTitleTV'"), 2131624088, "field 'mTitleTV'");
    target.mVideoListView = finder.castView(finder.findRequiredView(source, 2131624275, "field 'mVideoListView'"), 2131624275, "field 'mVideoListView'");
    target.mAnonymousSwitch = finder.castView(finder.findRequiredView(source, 2131624279, "field 'mAnonymousSwitch'"), 2131624279, "field 'mAnonymousSwitch'");
    return unbinder;
  }

  protected ReportEditActivityUnbinder<T> createUnbinder(T target) {
    return new ReportEditActivityUnbinder<>(target);
  }
}
