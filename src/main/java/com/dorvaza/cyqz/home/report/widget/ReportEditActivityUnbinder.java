/*
 * On the first unbind, clears the four fields set by ReportEditActivity$$ViewBinder; any later
 * call throws IllegalStateException. No listeners are detached, because that binder sets none.
 */
package com.dorvaza.cyqz.home.report.widget;

import butterknife.Unbinder;

public class ReportEditActivityUnbinder<T extends ReportEditActivity> implements Unbinder {
  private T activity;

  protected ReportEditActivityUnbinder(T activity) {
    this.activity = activity;
  }

  @Override
  public final void unbind() {
    if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(this.activity);
    this.activity = null;
  }

  protected void clearFields(T activity) {
    activity.mToolbar = null;
    activity.mTitleTV = null;
    activity.mVideoListView = null;
    activity.mAnonymousSwitch = null;
  }
}
