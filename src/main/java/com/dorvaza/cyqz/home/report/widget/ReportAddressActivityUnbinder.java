/*
 * Undoes ReportAddressActivity's bindings once. It nulls the toolbar, the map, the address label
 * and both buttons, and detaches the listeners from the confirm and center views. Both of those
 * views must be set before unbind is called. A second call throws IllegalStateException.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

import butterknife.Unbinder;

public class ReportAddressActivityUnbinder<T extends ReportAddressActivity> implements Unbinder {
  private T activity;

  View confirmBtnView;

  View centerBtnView;

  protected ReportAddressActivityUnbinder(T activity) {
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
    confirmBtnView.setOnClickListener(null);
    activity.mConfirmBtn = null;
    activity.mapView = null;
    activity.mAddressTV = null;
    centerBtnView.setOnClickListener(null);
    activity.mCenterBtn = null;
  }
}
